package com.sysavia.kb_home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view of row [i], after laying the list out at a phone's size (the test window has no real layout pass). */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}
