/*
 * Exposes the continue and upload YxButton views of the bottom button bar as public final fields
 * that the protected constructor sets once. The inflate overloads build the tree from
 * R.layout.layout_bottom_buttons and the bind overloads wrap an already inflated bar. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin, which does the work through ViewDataBinding.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class LayoutBottomButtonsBinding extends ViewDataBinding {
  @NonNull
  public final com.jalvalin.btn.YxButton btnContinue;

  @NonNull
  public final com.jalvalin.btn.YxButton btnUpload;

  /**
   * Both buttons are passed in alphabetical field order, already cast by the subclass.
   */
  protected LayoutBottomButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jalvalin.btn.YxButton btnContinue, com.jalvalin.btn.YxButton btnUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnUpload = btnUpload;
  }

  @NonNull
  public static LayoutBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the bar to root; false uses root only for layout parameters and
    // leaves adding the view to the caller.
    return ViewDataBinding.<LayoutBottomButtonsBinding>inflateInternal(inflater, R.layout.layout_bottom_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the bar's parent-dependent layout attributes are not applied at
    // inflation.
    return ViewDataBinding.<LayoutBottomButtonsBinding>inflateInternal(inflater, R.layout.layout_bottom_buttons, null, false, component);
  }

  public static LayoutBottomButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_bottom_buttons.
    return (LayoutBottomButtonsBinding)bind(component, view, R.layout.layout_bottom_buttons);
  }
}
