/*
 * Gives typed access to the dialog_create_role layout: two ConstraintLayouts and three ImageViews,
 * held in public final fields set once by the constructor. The static inflate and bind methods
 * create instances through ViewDataBinding using R.layout.dialog_create_role. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take
 * one. Callers drive the dialog through these fields, because the layout offers no variables to
 * set.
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

public abstract class DialogCreateRoleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLock;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUnLock;

  @NonNull
  public final android.widget.ImageView gkIcon;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.ImageView syIcon;

  /**
   * Three parameters share the ImageView type and two share ConstraintLayout, so the compiler
   * cannot catch arguments passed in the wrong order. DialogCreateRoleBindingImpl passes slots 2,
   * 4, 5, 1, 3 in that order.
   */
  protected DialogCreateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clLock, androidx.constraintlayout.widget.ConstraintLayout clUnLock, android.widget.ImageView gkIcon, android.widget.ImageView shareClose, android.widget.ImageView syIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLock = clLock;
    this.clUnLock = clUnLock;
    this.gkIcon = gkIcon;
    this.shareClose = shareClose;
    this.syIcon = syIcon;
  }

  @NonNull
  public static DialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root receives the inflated view. When it is false, root only shapes
   * the layout params.
   */
  @NonNull
  @Deprecated
  public static DialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateRoleBinding>inflateInternal(inflater, R.layout.dialog_create_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller is responsible for adding getRoot() to the view tree.
   */
  @NonNull
  @Deprecated
  public static DialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateRoleBinding>inflateInternal(inflater, R.layout.dialog_create_role, null, false, component);
  }

  public static DialogCreateRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if view is the root of an inflated dialog_create_role layout.
   */
  @Deprecated
  public static DialogCreateRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateRoleBinding)bind(component, view, R.layout.dialog_create_role);
  }
}
