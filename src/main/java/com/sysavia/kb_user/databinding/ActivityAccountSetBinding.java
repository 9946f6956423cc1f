/*
 * Holds typed references to the views of the account settings screen and offers the static inflate
 * entry points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_account_set. The concrete subclass ActivityAccountSetBindingImpl casts
 * the mapped views and passes them to the constructor here, which stores each one in a final
 * field. Callers read those fields after inflation, and nothing in this class reassigns them.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.edit.label.YxEditTextLabel;
import com.jalvalin.toolbar.YxToolbar;

/**
 * Declares only the view fields and the inflate methods. The dirty-flag lifecycle lives in
 * ActivityAccountSetBindingImpl.
 */
public abstract class ActivityAccountSetBinding extends ViewDataBinding {
  /**
   * Receives the layout root itself (slot 0 of the mapped views), not a child of it.
   */
  @NonNull
  public final ConstraintLayout accountSetCl;

  @NonNull
  public final YxButton btnSubmit;

  @NonNull
  public final YxEditTextLabel etUserName;

  /**
   * Filled from the view whose id is ivCamera, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final YxToolbar toolBar;

  @NonNull
  public final YxEditTextLabel userSex;

  /**
   * Argument order must match the casts the subclass passes. etUserName and userSex share a
   * type, so swapping them still compiles but binds the wrong view.
   */
  public ActivityAccountSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountSetCl, YxButton btnSubmit, YxEditTextLabel etUserName,
      ImageView cameraImage, ImageView ivHead, ScrollView scrollView, YxToolbar toolBar,
      YxEditTextLabel userSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSetCl = accountSetCl;
    this.btnSubmit = btnSubmit;
    this.etUserName = etUserName;
    this.cameraImage = cameraImage;
    this.ivHead = ivHead;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.userSex = userSex;
  }

  /**
   * Uses the default binding component. root supplies layout params, and when attachToRoot is true
   * the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal as given, so a null here means no custom component.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSetBinding>inflateInternal(inflater, R.layout.activity_account_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must put binding.getRoot() on screen
   * itself, e.g. through setContentView.
   */
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSetBinding>inflateInternal(inflater, R.layout.activity_account_set, null, false, component);
  }
}
