/*
 * View subclass with no behavior of its own; it measures and draws exactly as View does.
 */
package com.sysavia.kb_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
