/*
 * Draws bars whose heights follow the loudness of an audio session. setMediaPlayerId attaches an
 * Android Visualizer. Each waveform capture turns barCount samples into heights in volumes and
 * requests a redraw, and onDraw then hands the canvas to the subclass's drawBars. stopVisualize
 * releases the Visualizer and flattens the bars, and setMediaPlayerId calls it first, so at most
 * one Visualizer is held.
 */
package com.sysavia.kb_home.voicerecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Bars that follow a sound: each bar's volume comes from a Visualizer on a player's audio session, and the
 * subclass draws them.
 */
public abstract class AudioVisualizeView extends View {
    protected final Paint paint = new Paint();
    protected final Rect bounds = new Rect();
    protected int barCount = 10;
    protected float barSpacing = 5f;
    protected float barWidth;
    protected float amplitude = 1f;
    /**
     * The array is sized from barCount at construction, which is why barCount is declared before
     * it.
     */
    protected final float[] volumes = new float[barCount];
    /** False after stopVisualize until the next player: levels set meanwhile are dropped. */
    protected boolean active = true;
    private Visualizer visualizer;

    public AudioVisualizeView(Context context) {
        this(context, null);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[0], defStyleAttr, 0);
        // The array is recycled right after this call, so a subclass must copy out what it needs
        // rather than keep it.
        applyAttributes(a);
        a.recycle();
    }

    public abstract void setVolumeNum(int volumeNum);

    public abstract void drawBars(Canvas canvas);

    public abstract void applyAttributes(TypedArray a);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This height scales every bar; before the first size change it is zero, so every captured
        // level comes out as zero.
        bounds.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
    }

    /** Follows the sound of the player with this audio session id. */
    public void setMediaPlayerId(int audioSessionId) {
        stopVisualize();
        active = true;
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(128);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                // Each bar reads one evenly spaced sample: with 128 bytes and 10 bars the indices
                // are 0, 12, 25 … 115. A sample of 192 in a 200-pixel-tall view gives 64 / 128 ×
                // 100 = 50. An empty capture leaves the previous levels in place.
                for (int i = 0; i < barCount && waveform.length > 0; i++) {
                    // 8-bit unsigned samples around 128: the distance from the middle is the loudness
                    volumes[i] = Math.abs((waveform[i * waveform.length / barCount] & 0xff) - 128) / 128f * bounds.height() / 2f;
                }
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void stopVisualize() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        active = false;
        Arrays.fill(volumes, 0f);
        postInvalidate();
    }
}
