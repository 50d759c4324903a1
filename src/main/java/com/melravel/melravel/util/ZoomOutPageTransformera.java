package com.melravel.melravel.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink to 90% almost at once while being swiped.
 */
public class ZoomOutPageTransformera implements ViewPager.PageTransformer {
    private static float MIN_ALPHA = 1f;
    private static float defaultScale = 0.9f;
    private static final float MIN_SCALE = 0.90f;

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
        } else if (position <= 1) { // a页滑动至b页    a页从 0.0 -1    b页从1 ～ 0.0
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            //调整位移
            if (position < 0) {
                page.setTranslationX(scaleFactor*2);
            } else {
                page.setTranslationX(-scaleFactor*2);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
        }
    }
}
