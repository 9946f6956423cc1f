/*
 * Gives typed, non-null handles to the views in the activity_open_member layout: several
 * ConstraintLayouts and RelativeLayouts, an EditText, two ImageViews, two TextViews and a
 * RecyclerView. Code gets an instance either from an inflate method, which inflates the layout and
 * builds its binding through ViewDataBinding, or from bind on a view tree already inflated from
 * that layout. The constructor stores each view once in a final field.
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

/**
 * Abstract: a subclass finds the views and passes them to the constructor in field order.
 */
public abstract class ActivityOpenMemberBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order of their ids, and the constructor parameters follow the same
   * order.
   */
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.TextView cityWordCodeHint;

  @NonNull
  public final android.widget.TextView cityWordCodeTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout couponLayout;

  @NonNull
  public final android.widget.EditText etCityWordCode;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.RelativeLayout rlAiPay;

  @NonNull
  public final android.widget.RelativeLayout rlWxPay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMember;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected ActivityOpenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, android.widget.TextView cityWordCodeHint, android.widget.TextView cityWordCodeTitle, androidx.constraintlayout.widget.ConstraintLayout clBuy, androidx.constraintlayout.widget.ConstraintLayout couponLayout, android.widget.EditText etCityWordCode, android.widget.ImageView ivCheck, android.widget.RelativeLayout rlAiPay, android.widget.RelativeLayout rlWxPay, androidx.recyclerview.widget.RecyclerView rvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.cityWordCodeHint = cityWordCodeHint;
    this.cityWordCodeTitle = cityWordCodeTitle;
    this.clBuy = clBuy;
    this.couponLayout = couponLayout;
    this.etCityWordCode = etCityWordCode;
    this.ivCheck = ivCheck;
    this.rlAiPay = rlAiPay;
    this.rlWxPay = rlWxPay;
    this.rvMember = rvMember;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_open_member through inflateInternal. It attaches the result to root
   * only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, R.layout.activity_open_member, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, R.layout.activity_open_member, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_open_member. It delegates to the overload below
   * with the default component.
   */
  public static ActivityOpenMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (ActivityOpenMemberBinding)bind(component, view, R.layout.activity_open_member);
  }
}
