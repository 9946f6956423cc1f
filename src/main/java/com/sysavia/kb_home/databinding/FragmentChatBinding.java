/*
 * Holds the views of the fragment_chat layout: a nested binding for the included develop_expire
 * layout and the flChat frame view. It also provides static factories that inflate the layout or
 * wrap an existing view. Each factory without a component argument passes DataBindingUtil's
 * default component to its deprecated partner. That partner calls ViewDataBinding.inflateInternal,
 * or ViewDataBinding.bind, with R.layout.fragment_chat.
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

public abstract class FragmentChatBinding extends ViewDataBinding {
  /**
   * This field is a binding object rather than a view, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final com.sysavia.kb_common.databinding.DevelopExpireBinding experienceExpire;

  @NonNull
  public final com.sysavia.kb_home.widget.MyFrameLayout flChat;

  /**
   * Both members arrive already resolved from the subclass constructor. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sysavia.kb_common.databinding.DevelopExpireBinding experienceExpire, com.sysavia.kb_home.widget.MyFrameLayout flChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceExpire = experienceExpire;
    this.flChat = flChat;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the result is attached to root depends on attachToRoot. When root is given, it also
    // provides layout parameters for the inflated top view.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
