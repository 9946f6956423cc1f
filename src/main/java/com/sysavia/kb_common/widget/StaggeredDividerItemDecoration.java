/*
 * Item decoration for a staggered grid that gives odd spans a left gap and every item a bottom gap
 * of spacingDp. context and spacingDp must be set before layout.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Context context;
    public int spacingDp;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取 item 在 StaggeredGridLayoutManager 中的位置 (spanIndex)
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // 将 dp 转换为像素
        int spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.getResources().getDisplayMetrics());
        if (spanIndex % 2 == 0) {
            outRect.left = 0;  // 左列不左边距
        } else {
            outRect.left = spacingPx;  // 右列左边距
        }
        outRect.bottom = spacingPx;  // 所有列都有底部间距
    }
}
