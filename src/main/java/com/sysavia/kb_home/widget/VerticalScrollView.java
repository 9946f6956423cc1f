/*
 * A ScrollView that leaves mostly horizontal drags to its children. onInterceptTouchEvent saves
 * the touch point on ACTION_DOWN. On ACTION_MOVE it compares horizontal with vertical travel from
 * that point and declines to intercept when horizontal is larger. Every other case goes to
 * ScrollView's own interception.
 */
package com.sysavia.kb_home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * @describe:垂直滑动的VerticalScrollView
 */
public class VerticalScrollView extends ScrollView {
    // 按下时的坐标
    private float mDownPosX = 0, mDownPosY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evt) {
        final float x = evt.getX();
        final float y = evt.getY();
        final int action = evt.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Saved only on ACTION_DOWN, so every later MOVE in the gesture is measured from
                // the first touch point.
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100), move to (140,120): 40 > 20, so the child keeps the
                // event; at (110,130), 10 < 30 and ScrollView decides. Equal travel also goes to
                // ScrollView.
                if (Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY)) {//当在水平滑动时
                    return false;//不拦截触摸事件
                }
        }
        return super.onInterceptTouchEvent(evt);
    }

}
