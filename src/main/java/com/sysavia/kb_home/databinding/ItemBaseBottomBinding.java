/*
 * Declares typed handles to an image, a text and a plain View in the item_base_bottom layout, plus
 * static inflate entry points. The constructor hands the component, root and field count to
 * ViewDataBinding and keeps the three views a subclass passes in. Every overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_base_bottom, the shorter ones adding
 * DataBindingUtil's default component or a detached null root.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class ItemBaseBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView describeImage;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView describeText;
    /**
     * The view parameter is typed as View, not a widget subclass, so only View methods are
     * available through that field.
     */
    public ItemBaseBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView describeImage, View lineView, TextView describeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.describeImage = describeImage;
        this.lineView = lineView;
        this.describeText = describeText;
    }
    @NonNull
    public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Falls back to DataBindingUtil's default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflater adds the result to the given parent.
        return ViewDataBinding.<ItemBaseBottomBinding>inflateInternal(inflater, R.layout.item_base_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates detached; the two-argument overload passes a null parent and false.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBaseBottomBinding>inflateInternal(inflater, R.layout.item_base_bottom, null, false, component);
    }
}
