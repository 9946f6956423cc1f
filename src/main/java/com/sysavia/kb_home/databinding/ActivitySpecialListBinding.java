/*
 * Holds typed references to the three views of the special list layout, the toolbar, list and
 * dialog button, and offers static inflate overloads for it. A concrete subclass locates the views
 * and passes them to the constructor, which stores them in final fields, and callers then use the
 * fields directly. Every inflate variant ends in inflateInternal with
 * R.layout.activity_special_list and supplies the default component when the caller gives none.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.recyclerview.YxRecyclerView;
import com.jalvalin.toolbar.YxToolbar;

public abstract class ActivitySpecialListBinding extends ViewDataBinding {

    @NonNull
    public final YxButton btnDialog;

    @NonNull
    public final YxRecyclerView ry;

    @NonNull
    public final YxToolbar toolBar;

    /**
     * Views arrive in alphabetical order of their ids: btnDialog, ry, toolBar.
     */
    public ActivitySpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        YxButton btnDialog, YxRecyclerView ry, YxToolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialog = btnDialog;
        this.ry = ry;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpecialListBinding>inflateInternal(inflater, R.layout.activity_special_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root view itself.
        return ViewDataBinding.<ActivitySpecialListBinding>inflateInternal(inflater, R.layout.activity_special_list, null, false, component);
    }
}
