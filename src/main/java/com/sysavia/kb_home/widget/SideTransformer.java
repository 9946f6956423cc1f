/*
 * Shifts each ViewPager page down by an amount that depends on its position. Pages at or below 0,
 * or past twice the item width, sit at the MIN_Y offset. Between those points the offset falls
 * linearly to MAX_Y at one item width, then rises back.
 */
package com.sysavia.kb_home.widget;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import io.rong.imkit.widget.refresh.util.SmartUtil;

public class SideTransformer implements ViewPager.PageTransformer {
    /**
     * Both offsets come from SmartUtil.dp2px. MIN_Y is the larger downward shift (30) and MAX_Y
     * the smaller one (2).
     */
    private static final float MIN_Y = SmartUtil.dp2px(30);
    private static final float MAX_Y = SmartUtil.dp2px(2);
    /**
     * Must be in the same units as the pos passed to transformPage, because it is compared with
     * pos directly.
     */
    private float mItemWidth;

    public SideTransformer(float itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    public void transformPage(@NonNull View view, float pos) {
        if (pos <= 0.0F) {
            float SCALE = MIN_Y;
            view.setTranslationY(SCALE);
            Log.d("scale", "pos1--" + pos + "SCALE" + SCALE);
        } else if (pos <= mItemWidth) {
            //线性上移
            float SCALE = MIN_Y + (MAX_Y - MIN_Y) * (pos / mItemWidth);
            view.setTranslationY(SCALE);

            Log.d("scale", "pos2--" + pos + "SCALE" + SCALE);
        } else if (pos <= 2*mItemWidth) {
            //线性下移
            float SCALE = MAX_Y - (MAX_Y - MIN_Y) * ((pos - mItemWidth) / mItemWidth);
            view.setTranslationY(SCALE);
            Log.d("scale", "pos3--" + pos + "SCALE" + SCALE);
        } else {
            float SCALE = MIN_Y;
            view.setTranslationY(MIN_Y);
            Log.d("scale", "pos4--" + pos + "SCALE" + SCALE);
        }
    }
}
