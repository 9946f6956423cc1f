/*
 * Sets each ViewPager page's vertical scale from its position: pages at or below 0 and above 0.66
 * stay at 0.80 of full height, and pages between grow linearly to full height near one third, then
 * shrink back to 0.80 near two thirds.
 */
package com.sysavia.kb_home.widget;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

//调整高度
public class BigMidleTwoSmallSideTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.80f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(@NonNull View view, float pos) {
        // Example: pos 0.1665 gives 0.80 + 0.20 × (0.1665 / 0.333) = 0.90, and pos 0.4995 gives
        // 1.0 − 0.20 × 0.5 = 0.90.
        if (pos <= 0.0F) {
            view.setScaleY(MIN_SCALE);
            Log.d("yanxl", "pos1--" + pos + "SCALE" + MIN_SCALE);
        } else if (pos <= 0.33f) {
            //线性放大到最大
            view.setScaleY(MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (pos / 0.333f));

            Log.d("yanxl", "pos2--" + pos + "SCALE" + MIN_SCALE);
        } else if (pos <= 0.66f) {
            //线性缩小到最小
            view.setScaleY(MAX_SCALE - (MAX_SCALE - MIN_SCALE) * ((pos - 0.333f) / 0.333f));
            Log.d("yanxl", "pos3--" + pos + "SCALE" + MIN_SCALE);
        } else {
            view.setScaleY(MIN_SCALE);
            Log.d("yanxl", "pos4--" + pos + "SCALE" + MIN_SCALE);
        }
    }


}
