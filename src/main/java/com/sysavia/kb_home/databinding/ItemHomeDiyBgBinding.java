/*
 * Declares the parts of the item_home_diy_bg layout: the binding of an included item_home_change
 * layout and a YxEditTextImagine view. The static inflate methods inflate that layout with
 * ViewDataBinding.inflateInternal, supplying DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.edit.imagine.YxEditTextImagine;

public abstract class ItemHomeDiyBgBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding rather than a view, so its views are reached through
   * it, for example changeBinding.tip.
   */
  @NonNull
  public final ItemHomeChangeBinding changeBinding;

  @NonNull
  public final YxEditTextImagine editImagine;

  public ItemHomeDiyBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHomeChangeBinding changeBinding, YxEditTextImagine editImagine) {
    // The implementation passes 1 here because it observes the included binding as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBinding = changeBinding;
    this.editImagine = editImagine;
  }

  @NonNull
  public static ItemHomeDiyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeDiyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached.
    return ViewDataBinding.<ItemHomeDiyBgBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_diy_bg, null, false, component);
  }

  @NonNull
  public static ItemHomeDiyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeDiyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeDiyBgBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_diy_bg, root, attachToRoot, component);
  }
}
