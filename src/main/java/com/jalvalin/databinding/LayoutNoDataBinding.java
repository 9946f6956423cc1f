/*
 * Holds typed references to the three views of layout_no_data: the ImageView ivBg, the TextView
 * msg and the ConstraintLayout root. Each inflate overload ends in inflateInternal with
 * R.layout.layout_no_data. The constructor stores views that LayoutNoDataBindingImpl finds.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class LayoutNoDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The views arrive by position as ivBg, msg and then the root. Their types differ, so a wrong
   * order would fail to compile or fail the casts in the subclass.
   */
  public LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView msg, ConstraintLayout rootLayout) {
    // The superclass receives the component, the root and the observed-field count, which is 0
    // here, before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.msg = msg;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root, if non-null, only supplies
    // layout params.
    return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the top view no parent layout params.
    return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data, null, false, component);
  }
}
