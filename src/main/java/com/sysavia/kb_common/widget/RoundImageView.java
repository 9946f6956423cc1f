/*
 * Image view that rounds its corners and draws an optional border. Each frame the image is drawn
 * into an offscreen bitmap. A rounded rectangle in a second bitmap masks it with DST_IN, which
 * keeps image pixels only where the mask is opaque. The border is stroked on top, and the result
 * is copied to the real canvas. Radii, border width and color come from XML attributes.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.sysavia.kb_common.R;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    public Paint bitmapPaint;
    public Paint maskPaint;
    public Bitmap resultBitmap;
    public Bitmap maskBitmap;
    public Paint borderPaint;
    public Canvas resultCanvas;
    public Canvas maskCanvas;

    public float cornerX;
    public float cornerY;
    public float borderWidth;
    public int borderColor;
    public RectF rectF;
    public RectF borderRectF;

    /**
     * This is the only constructor, so the view is created with an attribute set, as in layout
     * inflation. Defaults are a transparent border, zero width and zero radii.
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        borderColor = typedArray.getColor(R.styleable.RoundImageView_border_color, Color.argb(0, 0, 0, 0));
        cornerX = typedArray.getDimension(R.styleable.RoundImageView_corner_x, 0f);
        cornerY = typedArray.getDimension(R.styleable.RoundImageView_corner_y, 0f);
        borderWidth = typedArray.getDimension(R.styleable.RoundImageView_border_width, 0f);
        typedArray.recycle();
        initPaints();
    }

    public final void initPaints() {
        // Null checks keep existing paints on a repeat call; the border paint takes the color and
        // width current when it is created.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
        }
        if (maskPaint == null) {
            maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskPaint.setAntiAlias(true);
        }
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setAntiAlias(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The buffers are created at the current view size and reused until that size changes.
        if (resultBitmap == null || resultBitmap.getWidth() != getWidth() || resultBitmap.getHeight() != getHeight()) {
            // The cached rectangles depend on the size, so they are rebuilt with the buffers;
            // Bitmap.createBitmap throws for a zero width or height.
            rectF = null;
            borderRectF = null;
            resultBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            resultCanvas = new Canvas(resultBitmap);
            maskCanvas = new Canvas(maskBitmap);
        }

        // Clearing both buffers drops the previous frame's pixels.
        resultBitmap.eraseColor(Color.TRANSPARENT);
        maskBitmap.eraseColor(Color.TRANSPARENT);
        super.onDraw(resultCanvas);

        if (rectF == null) {
            // The mask is inset by the border width: for a 200px square with a 4px border it spans
            // 4 to 196.
            rectF = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        }
        maskCanvas.drawRoundRect(rectF, cornerX, cornerY, bitmapPaint);
        resultCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        if (borderRectF == null) {
            // Inset by half the width, 2 to 198 in that example, so the 4px stroke covers 0 to 4
            // outside the mask; drawing it after masking keeps it from being cut.
            borderRectF = new RectF(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        }
        resultCanvas.drawRoundRect(borderRectF, cornerX, cornerY, borderPaint);

        canvas.drawBitmap(resultBitmap, 0, 0, bitmapPaint);
    }
}
