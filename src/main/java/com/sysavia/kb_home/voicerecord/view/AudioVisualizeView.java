package com.sysavia.kb_home.voicerecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base of the voice level bars (VisualizeView, ReflectVisualizeView): the bar geometry and paint
 * the subclasses draw with; each subclass draws its bars and takes the level its own way.
 */
public abstract class AudioVisualizeView extends View {
    protected boolean active = true;
    protected final Rect bounds = new Rect();
    protected final Paint paint = new Paint();
    protected int barCount = 10;
    protected float barSpacing = 5f;
    protected float barWidth;
    protected float amplitude = 3f;
    protected int[] volumes = new int[barCount];

    public AudioVisualizeView(Context context) {
        this(context, null);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setVolumeNum(int volumeNum);

    public abstract void drawBars(Canvas canvas);

    public abstract void applyAttributes(TypedArray a);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        drawBars(canvas);
    }
}
