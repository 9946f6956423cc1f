/*
 * Text view that centers a left compound drawable and its text together by shifting the canvas
 * before the normal drawing. The shift is half of the view width minus the combined text, drawable
 * and padding widths; with no left drawable nothing moves.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DrawableCenterTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // 获取绘制的图片
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null) {
            Drawable drawableLeft = compoundDrawables[0];
            if (drawableLeft != null) {
                // The whole text is measured as one run. For example, 100px of text with a 24px
                // drawable and 8px padding in a 300px view shifts by (300 - 132) / 2 = 84px.
                float contentWith = getPaint().measureText(getText().toString());

                //第二步 获取绘制图片的宽
                int width = drawableLeft.getIntrinsicWidth();

                //第三步 获取drawable与文字的间距
                int drawablePadding = getCompoundDrawablePadding();
                // 文字内容宽 + 图片宽度 +间距
                float allWith = contentWith + width + drawablePadding;

                // 第五步 translate(dx,dy) 的 dx/dy 值为向x/y轴的位移大小
                canvas.translate((this.getWidth() - allWith) / 2, 0);
            }
        }
        //绘制之前对画布进行移位使文字居中显示
        super.onDraw(canvas);
    }
}
