/*
 * Holds typed references to a ConstraintLayout and two TextViews of the item_charge layout, and
 * provides static factories that create the binding by inflating item_charge or by wrapping a view
 * already inflated from it. Overloads without a component fetch the default binding component and
 * delegate to deprecated overloads that pass R.layout.item_charge to ViewDataBinding.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ItemChargeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clYz;

  @NonNull
  public final android.widget.TextView money;

  @NonNull
  public final android.widget.TextView yzNum;

  /**
   * The two TextViews are positional: money comes before yzNum, and since they share a type,
   * swapping them still compiles but swaps the texts.
   */
  protected ItemChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clYz, android.widget.TextView money, android.widget.TextView yzNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clYz = clYz;
    this.money = money;
    this.yzNum = yzNum;
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is passed with attachToRoot false, the view takes that parent's layout
    // parameters without being added to it.
    return ViewDataBinding.<ItemChargeBinding>inflateInternal(inflater, R.layout.item_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargeBinding>inflateInternal(inflater, R.layout.item_charge, null, false, component);
  }

  public static ItemChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargeBinding)bind(component, view, R.layout.item_charge);
  }
}
