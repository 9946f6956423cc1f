/*
 * Declares the views of the item_home_change layout: two YxTextView_14 views named change and tip,
 * and three YxTextViewColor views named operationsOne to operationsThree. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() first.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.textview.YxTextViewColor;
import com.jalvalin.textview.YxTextView_14;

public abstract class ItemHomeChangeBinding extends ViewDataBinding {
  @NonNull
  public final YxTextView_14 change;

  @NonNull
  public final YxTextViewColor operationsOne;

  @NonNull
  public final YxTextViewColor operationsThree;

  @NonNull
  public final YxTextViewColor operationsTwo;

  @NonNull
  public final YxTextView_14 tip;

  /**
   * The parameter order is alphabetical by field name, so operationsThree comes before
   * operationsTwo. The implementation's super call must pass views in this same order.
   */
  public ItemHomeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YxTextView_14 change, YxTextViewColor operationsOne, YxTextViewColor operationsThree,
      YxTextViewColor operationsTwo, YxTextView_14 tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.operationsOne = operationsOne;
    this.operationsThree = operationsThree;
    this.operationsTwo = operationsTwo;
    this.tip = tip;
  }

  @NonNull
  public static ItemHomeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both short forms end in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is not yet in any view group.
    return ViewDataBinding.<ItemHomeChangeBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_change, null, false, component);
  }

  @NonNull
  public static ItemHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeChangeBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_change, root, attachToRoot, component);
  }
}
