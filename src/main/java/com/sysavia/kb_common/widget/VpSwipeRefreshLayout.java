/*
 * Swipe-refresh layout that stops intercepting a gesture once it is judged horizontal, leaving it
 * to a horizontally scrolling child such as a pager. Every other case, and each gesture up to that
 * point, goes to SwipeRefreshLayout's own interception.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * @description: 兼容ViewPager和SwipeRefreshLayout的嵌套滑动
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    //收集瞬间滑动的距离
    public float downY;
    public float downX;
    /**
     * Set at most once per gesture and cleared on down, up and cancel.
     */
    public boolean isHorizontalSwipe;
    public final int touchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe) return false;
                //滑动时收集手指滑动距离
                float curY = ev.getY();
                float dx = ev.getX() - downX;
                float dy = curY - downY;
                // The move must pass the scaled touch slop and beat the vertical distance: with a
                // slop of 24, dx 30 and dy 10 count as horizontal, but dx 30 and dy 40 do not.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isHorizontalSwipe = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalSwipe = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
