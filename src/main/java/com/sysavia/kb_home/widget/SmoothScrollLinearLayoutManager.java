/*
 * A LinearLayoutManager whose smooth scrolls bring the target item to the top of the list.
 */
package com.sysavia.kb_home.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        // A new scroller is created for each call. Only the vertical snap is overridden, so
        // horizontal alignment keeps the default.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //指定position滚动到顶部还是底部还是居中  -1是顶部，1是底部，0是居中
            @Override
            public int getVerticalSnapPreference() {
                // −1 is LinearSmoothScroller.SNAP_TO_START, so the target's top edge lines up with
                // the list's top edge, even if the item is already partly visible.
                return -1;
            }

        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
