/*
 * Gives typed, non-null handles to the six id-bearing views of the activity_start_chat layout,
 * including a ViewPager2 and a ConstraintLayout. The static inflate methods inflate the layout
 * through ViewDataBinding and return its binding. bind wraps a view tree already inflated from it.
 * The constructor stores each view once in a final field.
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
 * Abstract: a subclass finds the views and passes them in field order.
 */
public abstract class ActivityStartChatBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by id, and the constructor parameters follow that order. The
   * layout's own order does not matter here.
   */
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSend;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.LinearLayout lyLookOther;

  /**
   * A ViewPager2 from the androidx viewpager2 library, which the app must depend on.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-field table. The views
   * are stored as given.
   */
  protected ActivityStartChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, androidx.constraintlayout.widget.ConstraintLayout clSend, android.widget.ImageView ivLeft, android.widget.ImageView ivRight, android.widget.LinearLayout lyLookOther, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.clSend = clSend;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lyLookOther = lyLookOther;
    this.viewPager = viewPager;
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true. It uses the default
   * component.
   */
  @NonNull
  public static ActivityStartChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_start_chat and returns the binding built for it
    // with the given component.
    return ViewDataBinding.<ActivityStartChatBinding>inflateInternal(inflater, R.layout.activity_start_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityStartChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartChatBinding>inflateInternal(inflater, R.layout.activity_start_chat, null, false, component);
  }

  /**
   * For a view already inflated from activity_start_chat. It forwards with the default component.
   */
  public static ActivityStartChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (ActivityStartChatBinding)bind(component, view, R.layout.activity_start_chat);
  }
}
