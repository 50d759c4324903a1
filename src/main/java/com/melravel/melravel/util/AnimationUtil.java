package com.melravel.melravel.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the back-to-top button.
 */
public class AnimationUtil {

    /**
     * Slides the view from its place down by its own height.
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Slides the view up from one own height below into its place.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        return animation;
    }
}
