/*
 * Holds typed references to the views of the layout_vip layout and offers static factories that
 * either inflate that layout or bind a view that is already inflated. Each factory path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_vip, and the base
 * class builds the concrete subclass. That subclass finds the views and hands them to the
 * protected constructor, which stores them in the public final fields.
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

public abstract class LayoutVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnRenew;

  @NonNull
  public final android.widget.TextView btnVip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hasVip;

  @NonNull
  public final android.widget.ImageView ivVipIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noVip;

  @NonNull
  public final android.widget.TextView tvVipTime;

  @NonNull
  public final android.widget.TextView tvVipTitle;

  /**
   * Views arrive in the alphabetical order of the field names, btnRenew first and tvVipTitle last,
   * so a subclass must pass them in that order. The local field count goes to the base class
   * unchanged.
   */
  protected LayoutVipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnRenew, android.widget.TextView btnVip, androidx.constraintlayout.widget.ConstraintLayout hasVip, android.widget.ImageView ivVipIcon, androidx.constraintlayout.widget.ConstraintLayout noVip, android.widget.TextView tvVipTime, android.widget.TextView tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRenew = btnRenew;
    this.btnVip = btnVip;
    this.hasVip = hasVip;
    this.ivVipIcon = ivVipIcon;
    this.noVip = noVip;
    this.tvVipTime = tvVipTime;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the process-wide default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipBinding>inflateInternal(inflater, R.layout.layout_vip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed to false and the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<LayoutVipBinding>inflateInternal(inflater, R.layout.layout_vip, null, false, component);
  }

  public static LayoutVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.layout_vip and casts the result to this type.
    return (LayoutVipBinding)bind(component, view, R.layout.layout_vip);
  }
}
