/*
 * Holds typed references to the submit text, back image, check image, RecyclerView and note text
 * of the activity_recharge_member layout, and provides static factories that build the binding by
 * inflating that layout or by attaching to an existing view from it. The overloads without a
 * component argument look up the default binding component and delegate to the deprecated
 * overloads, which pass R.layout.activity_recharge_member to ViewDataBinding.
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

public abstract class ActivityRechargeMemberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSubmit;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvNote;

  /**
   * Parameters are positional: btnSubmit, chatBack, ivCheck, recyclerView, tvNote. The two
   * ImageView arguments share a type, so swapping them would still compile yet point chatBack at
   * the check image.
   */
  protected ActivityRechargeMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSubmit, android.widget.ImageView chatBack, android.widget.ImageView ivCheck, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chatBack = chatBack;
    this.ivCheck = ivCheck;
    this.recyclerView = recyclerView;
    this.tvNote = tvNote;
  }

  @NonNull
  public static ActivityRechargeMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityRechargeMemberBinding>inflateInternal(inflater, R.layout.activity_recharge_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeMemberBinding>inflateInternal(inflater, R.layout.activity_recharge_member, null, false, component);
  }

  /**
   * Wraps an already inflated activity_recharge_member hierarchy without inflating it again.
   */
  public static ActivityRechargeMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeMemberBinding)bind(component, view, R.layout.activity_recharge_member);
  }
}
