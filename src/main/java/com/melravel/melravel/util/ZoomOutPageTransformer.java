package com.melravel.melravel.util;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Shrinks pages to 95% as they move away from the centre and nudges them inward by about 2 px.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.95f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 1) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)));
            view.setScaleX(scaleFactor);
            if (position > 0) {
                // The offset is about 2 px toward the centre, since scaleFactor lies between 0.95
                // and 1 in the visible range.
                ViewHelper.setTranslationX(view, -scaleFactor*2);
            } else if (position < 0) {
               ViewHelper.setTranslationX(view, scaleFactor*2);
            }
            ViewHelper.setScaleY(view,scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            ViewHelper.setScaleX(view,MIN_SCALE);
            ViewHelper.setScaleY(view,MIN_SCALE);
        }
    }
}
