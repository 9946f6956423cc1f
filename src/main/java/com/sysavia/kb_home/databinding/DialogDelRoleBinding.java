/*
 * Gives typed access to the dialog_del_role layout through static inflate and bind methods that
 * return a DialogDelRoleBinding. The methods without a component use
 * DataBindingUtil.getDefaultComponent() and forward to those that take one, so every path reaches
 * ViewDataBinding with R.layout.dialog_del_role. No view fields are exposed, so the layout is
 * reached only through getRoot().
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

public abstract class DialogDelRoleBinding extends ViewDataBinding {
  /**
   * Receives 0 as the local field count from DialogDelRoleBindingImpl, since nothing in this
   * layout is observed.
   */
  protected DialogDelRoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDelRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the caller must add the returned root to a parent; with true, root
   * receives it directly.
   */
  @NonNull
  @Deprecated
  public static DialogDelRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDelRoleBinding>inflateInternal(inflater, R.layout.dialog_del_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDelRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the XML root's layout params are not applied until the view is placed in
   * one.
   */
  @NonNull
  @Deprecated
  public static DialogDelRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDelRoleBinding>inflateInternal(inflater, R.layout.dialog_del_role, null, false, component);
  }

  public static DialogDelRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated dialog_del_role layout for this cast to be valid.
   */
  @Deprecated
  public static DialogDelRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDelRoleBinding)bind(component, view, R.layout.dialog_del_role);
  }
}
