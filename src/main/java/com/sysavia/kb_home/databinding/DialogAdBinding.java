/*
 * Gives typed access to the two YxButton views and the close ImageView of the dialog_ad layout,
 * and inflates that layout through ViewDataBinding. The constructor stores the views as passed,
 * and every factory resolves to inflateInternal with R.layout.dialog_ad.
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

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;

public abstract class DialogAdBinding extends ViewDataBinding {
    @NonNull
    public final YxButton ad;
    @NonNull
    public final YxButton member;
    @NonNull
    public final ImageView shareClose;
    /**
     * ad and member share the YxButton type, so passing them in swapped order compiles yet leaves
     * each field pointing at the other button.
     */
    public DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YxButton ad
        , YxButton member
        , ImageView shareClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad = ad;
        this.member = member;
        this.shareClose = shareClose;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, null, false, component);
    }
}
