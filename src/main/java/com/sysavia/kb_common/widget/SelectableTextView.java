/*
 * Text view with selectable text and an emptied context menu; the one- and two-argument
 * constructors chain to the three-argument one with the default text view style.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;

public class SelectableTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     *
     * @param context  上下文对象
     * @param attrs    属性集合
     * @param defStyleAttr style的值
     */
    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);//可以复制
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        // Clearing after super removes every item super added, so the context menu shows nothing.
        menu.clear();
    }
}
