/*
 * Holds final, typed references to the twenty views of the fragment_me layout: eleven
 * LinearLayouts, two ImageViews, five TextViews, one RecyclerView and one plain View. Static
 * factories build the binding by inflating fragment_me, optionally against a parent, or by
 * wrapping a view already inflated from it; the overloads without a component look up the default
 * component and delegate to the deprecated overloads that name R.layout.fragment_me.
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

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout afterService;

  @NonNull
  public final android.widget.LinearLayout evaluate;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivSet;

  @NonNull
  public final android.widget.LinearLayout lyEmpty;

  @NonNull
  public final android.widget.LinearLayout lyNoRole;

  @NonNull
  public final android.widget.LinearLayout msg;

  /**
   * A plain View rather than an ImageView or TextView, so it offers only generic View calls such
   * as setVisibility.
   */
  @NonNull
  public final android.view.View msgDot;

  @NonNull
  public final android.widget.LinearLayout needCollect;

  @NonNull
  public final android.widget.LinearLayout needPay;

  @NonNull
  public final android.widget.LinearLayout needSend;

  @NonNull
  public final android.widget.LinearLayout order;

  @NonNull
  public final android.widget.LinearLayout orderAll;

  /**
   * This is the only list view here; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRole;

  @NonNull
  public final android.widget.TextView tvChatCount;

  @NonNull
  public final android.widget.TextView tvFansCount;

  @NonNull
  public final android.widget.TextView tvFollowCount;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvUserNo;

  @NonNull
  public final android.widget.LinearLayout wallet;

  /**
   * The twenty views arrive positionally in field declaration order; eleven share the LinearLayout
   * type and five the TextView type, so swapping two of the same type compiles but wires a field
   * to the wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout afterService, android.widget.LinearLayout evaluate, android.widget.ImageView ivHead, android.widget.ImageView ivSet, android.widget.LinearLayout lyEmpty, android.widget.LinearLayout lyNoRole, android.widget.LinearLayout msg, android.view.View msgDot, android.widget.LinearLayout needCollect, android.widget.LinearLayout needPay, android.widget.LinearLayout needSend, android.widget.LinearLayout order, android.widget.LinearLayout orderAll, androidx.recyclerview.widget.RecyclerView rvRole, android.widget.TextView tvChatCount, android.widget.TextView tvFansCount, android.widget.TextView tvFollowCount, android.widget.TextView tvUserName, android.widget.TextView tvUserNo, android.widget.LinearLayout wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterService = afterService;
    this.evaluate = evaluate;
    this.ivHead = ivHead;
    this.ivSet = ivSet;
    this.lyEmpty = lyEmpty;
    this.lyNoRole = lyNoRole;
    this.msg = msg;
    this.msgDot = msgDot;
    this.needCollect = needCollect;
    this.needPay = needPay;
    this.needSend = needSend;
    this.order = order;
    this.orderAll = orderAll;
    this.rvRole = rvRole;
    this.tvChatCount = tvChatCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
    this.wallet = wallet;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at call time, so a component set later through DataBindingUtil
    // applies to bindings created after that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only borrows its layout
    // parameters.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_me rather than inflating again.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
