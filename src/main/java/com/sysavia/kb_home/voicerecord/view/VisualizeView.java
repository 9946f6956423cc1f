/*
 * Draws every bar at one shared height taken from the last accepted volume number, mirrored above
 * and below the vertical centre. Volume updates are taken only while the base view's active flag
 * is set, and each accepted update triggers a redraw. Each draw also logs the current volume.
 */
package com.sysavia.kb_home.voicerecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.audio.AudioLog;

public class VisualizeView extends AudioVisualizeView{
    /**
     * Last accepted volume, applied to every bar alike.
     */
    public int mVolumeNum = 0;

    public VisualizeView(Context context) {
        super(context);
    }

    @Override
    public void setVolumeNum(int volumeNum) {
        // Updates are dropped while inactive, so the bars keep their last height.
        if (!active) return;
        mVolumeNum = volumeNum;
        invalidate();
    }

    public VisualizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawBars(Canvas canvas) {
        AudioLog.debug("mVolumeNum--"+mVolumeNum);
        barWidth = ((float) bounds.width() - (barCount - 1) * barSpacing) / barCount * 1.0f;  // 柱子的宽度=(自身宽度-间隔总宽度)/有几个柱子
        paint.setStrokeWidth(barWidth); // 设置画笔粗细
        paint.setStyle(Paint.Style.FILL); // FILL填充, STROKE描边, FILL_AND_STROKE填充和描边
        for (int i = 0; i < barCount; i++) {
            // Example: height 100, volume 10, amplitude 3 gives lines from 50 up to 22 and down to
            // 82.
            canvas.drawLine(bounds.width() * (float) i / barCount, bounds.height() / 2.0f, bounds.width() * (float) i / barCount, bounds.height() / 2.0f + 2.0f -  mVolumeNum * amplitude, paint);
            canvas.drawLine(bounds.width() * (float) i / barCount, bounds.height() / 2.0f, bounds.width() * (float) i / barCount, bounds.height() / 2.0f + 2.0f +  mVolumeNum * amplitude, paint);
        }
    }

    @Override
    public void applyAttributes(TypedArray a) {

    }
}
