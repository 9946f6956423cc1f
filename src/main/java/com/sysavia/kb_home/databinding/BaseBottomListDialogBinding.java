/*
 * Exposes the close ImageView and the RecyclerView of the base_bottom_list_dialog layout, plus
 * static factories that inflate the layout into a binding of this type. Subclasses locate the two
 * views and pass them to the constructor, which keeps them in final fields.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public abstract class BaseBottomListDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView rlvBottom;
    public BaseBottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , RecyclerView rlvBottom
    ) {
        // _localFieldCount is only forwarded to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.rlvBottom = rlvBottom;
    }

    @NonNull
    public static BaseBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root and attachToRoot pass unchanged to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseBottomListDialogBinding>inflateInternal(inflater, R.layout.base_bottom_list_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static BaseBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBottomListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<BaseBottomListDialogBinding>inflateInternal(inflater, R.layout.base_bottom_list_dialog, null, false, component);
    }
}
