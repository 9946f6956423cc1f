/*
 * Holds typed references to the seven views of the tip-off layout, which are two lists, their
 * header texts, an info text, a toolbar and a submit button, and offers static inflate overloads.
 * A concrete subclass passes the views to the constructor, which stores them in final fields for
 * direct use. The inflate methods all reach inflateInternal with R.layout.activity_tip_off and
 * substitute the default component when none is given.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.toolbar.YxToolbar;

public abstract class ActivityTipOffBinding extends ViewDataBinding {

    @NonNull
    public final YxButton btnSubmit;

    @NonNull
    public final RecyclerView ryContent;

    @NonNull
    public final RecyclerView ryReason;

    @NonNull
    public final TextView tipContent;

    @NonNull
    public final TextView tipReason;

    @NonNull
    public final YxToolbar toolBar;

    @NonNull
    public final TextView tvInfo;

    /**
     * Argument order is alphabetical by id. ryContent and ryReason share a type, as do the three
     * TextViews, so swapping any of them compiles but wires the wrong views.
     */
    public ActivityTipOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
        YxButton btnSubmit, RecyclerView ryContent, RecyclerView ryReason, TextView tipContent,
        TextView tipReason, YxToolbar toolBar, TextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ryContent = ryContent;
        this.ryReason = ryReason;
        this.tipContent = tipContent;
        this.tipReason = tipReason;
        this.toolBar = toolBar;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated root.
        return ViewDataBinding.<ActivityTipOffBinding>inflateInternal(inflater, R.layout.activity_tip_off, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the returned root is detached and its layout params are not resolved
        // against a container.
        return ViewDataBinding.<ActivityTipOffBinding>inflateInternal(inflater, R.layout.activity_tip_off, null, false, component);
    }
}
