/*
 * A ViewPager2 transformer that shrinks pages vertically as they move away from the centre, with
 * 90% height as the floor.
 */
package com.sysavia.kb_home.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        // Example: position −0.05 gives 0.95. At |position| of 0.1 or more the 0.9 floor applies,
        // so the two middle branches match the outer ones there.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

        if (position < -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position <= 0) {
            page.setScaleY(scaleFactor);
        } else if (position <= 1) {
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleY(MIN_SCALE);
        }
    }
}
