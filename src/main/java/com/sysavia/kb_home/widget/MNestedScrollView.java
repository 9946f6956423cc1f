/*
 * A NestedScrollView that measures its child with exactly the measure specs it was given itself.
 */
package com.sysavia.kb_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class MNestedScrollView extends NestedScrollView {
    public MNestedScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing the parent specs through unchanged ignores margins, padding, widthUsed and
     * heightUsed. It also replaces the unspecified height the base class gives the child with the
     * scroll view's own height constraint.
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childWidthMeasureSpec = parentWidthMeasureSpec;
        final int childHeightMeasureSpec = parentHeightMeasureSpec;

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

    }
}
