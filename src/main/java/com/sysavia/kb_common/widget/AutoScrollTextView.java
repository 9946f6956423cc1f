/*
 * Text view that scrolls vertically by the amount its lines overflow the view height, once text is
 * set through setTextWithAutoScroll. A Scroller drives the offset: autoScroll starts it and
 * invalidates, then computeScroll applies the current offset on each redraw and posts another
 * redraw until the scroller finishes.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

public class AutoScrollTextView extends androidx.appcompat.widget.AppCompatTextView {

    public Scroller scroller;


    public AutoScrollTextView(Context context) {
        super(context);
        init();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        scroller = new Scroller(getContext());
        // Ellipsizing is cleared so the text is not cut short with an ellipsis.
        setEllipsize(null);
    }

    public void setTextWithAutoScroll(CharSequence text) {
        setText(text);
        autoScroll();
    }

    /**
     * Before layout the line count and height are 0, so nothing scrolls. Example: 10 lines of 40px
     * in a 300px view gives a 100px overflow, scrolled by 100 over 3 seconds.
     */
    public final void autoScroll() {
        int lineCount = getLineCount();
        int lineHeight = getLineHeight();
        int contentHeight = lineCount * lineHeight;
        int viewHeight = getHeight();
        if (contentHeight > viewHeight) {
            // The scroll always starts from y 0 rather than from the current offset.
            scroller.startScroll(0, 0, 0, contentHeight - viewHeight, 3000);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // computeScrollOffset returns false once the 3000 ms run ends, which stops the
            // postInvalidate loop.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

}
