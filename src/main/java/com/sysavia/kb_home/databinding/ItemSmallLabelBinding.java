/*
 * Base binding type for the item_small_label layout, exposing one tracked view, the TextView
 * label. ItemSmallLabelBindingImpl supplies label through the protected constructor. Callers get
 * an instance from the inflate overloads, which inflate R.layout.item_small_label through
 * ViewDataBinding, or from bind, which attaches to a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSmallLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  /**
   * label arrives already found in the tree; this constructor does no lookup of its own.
   */
  protected ItemSmallLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ItemSmallLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemSmallLabelBinding>inflateInternal(inflater, R.layout.item_small_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSmallLabelBinding>inflateInternal(inflater, R.layout.item_small_label, null, false, component);
  }

  public static ItemSmallLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_small_label.
    return (ItemSmallLabelBinding)bind(component, view, R.layout.item_small_label);
  }
}
