/*
 * Holds the views of the fragment_new_me layout: five image views, a TabLayout, a ViewPager2, and
 * two members, layoutRole and layoutVip, typed as bindings from another package. Static factories
 * create an instance by inflating the layout or by wrapping an inflated view. Each factory without
 * a component argument supplies DataBindingUtil's default component and forwards to its deprecated
 * partner. That partner passes R.layout.fragment_new_me to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class FragmentNewMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView floatButton;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.ImageView ivRed;

  @NonNull
  public final android.widget.ImageView ivSet;

  @NonNull
  public final android.widget.ImageView ivWallet;

  /**
   * This member is a binding object rather than a view, so its inner views are reached through its
   * own fields.
   */
  @NonNull
  public final com.jalvalin.databinding.LayoutRoleBinding layoutRole;

  @NonNull
  public final com.jalvalin.databinding.LayoutVipBinding layoutVip;

  /**
   * The tab strip is kept next to searchVp2. Nothing in this class links the two.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout meTbl;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 searchVp2;

  /**
   * The nine members arrive already resolved, in alphabetical order, and a subclass must pass them
   * in exactly this order. Several share the ImageView type, so a swapped argument still compiles.
   * _localFieldCount goes to the base class.
   */
  protected FragmentNewMeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView floatButton, android.widget.ImageView ivGift, android.widget.ImageView ivRed, android.widget.ImageView ivSet, android.widget.ImageView ivWallet, com.jalvalin.databinding.LayoutRoleBinding layoutRole, com.jalvalin.databinding.LayoutVipBinding layoutVip, com.google.android.material.tabs.TabLayout meTbl, androidx.viewpager2.widget.ViewPager2 searchVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatButton = floatButton;
    this.ivGift = ivGift;
    this.ivRed = ivRed;
    this.ivSet = ivSet;
    this.ivWallet = ivWallet;
    this.layoutRole = layoutRole;
    this.layoutVip = layoutVip;
    this.meTbl = meTbl;
    this.searchVp2 = searchVp2;
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root. When root is given, it also
    // supplies layout parameters for the top view.
    return ViewDataBinding.<FragmentNewMeBinding>inflateInternal(inflater, R.layout.fragment_new_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentNewMeBinding>inflateInternal(inflater, R.layout.fragment_new_me, null, false, component);
  }

  public static FragmentNewMeBinding bind(@NonNull View view) {
    // Uses the default component, then follows the same path as the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_new_me.
    return (FragmentNewMeBinding)bind(component, view, R.layout.fragment_new_me);
  }
}
