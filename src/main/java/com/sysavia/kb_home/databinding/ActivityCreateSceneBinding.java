/*
 * Declares typed, non-null fields for five views of the scene-creation layout, a tab strip with a
 * pager plus header views, stored once by the constructor. The inflate overloads resolve the
 * default component and call ViewDataBinding.inflateInternal with R.layout.activity_create_scene,
 * either under a given parent or detached.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysavia.kb_home.R;

/**
 * Instances come from inflate or DataBindingUtil, which go through the library rather than this
 * constructor.
 */
public abstract class ActivityCreateSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views must arrive in this parameter order, since each is stored by position.
   */
  public ActivityCreateSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBack, TextView textView, RelativeLayout relativeLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves layout params unresolved, and the tree is attached only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library built for this layout ID, typed through the explicit type
    // argument.
    return ViewDataBinding.<ActivityCreateSceneBinding>inflateInternal(inflater, R.layout.activity_create_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent, so the caller attaches the returned root, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateSceneBinding>inflateInternal(inflater, R.layout.activity_create_scene, null, false, component);
  }
}
