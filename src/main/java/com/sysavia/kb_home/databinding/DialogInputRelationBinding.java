/*
 * Gives typed access to the three views of the dialog_input_relation layout: the EditText etPwd,
 * the ImageView shareClose and the TextView sure. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_input_relation. The
 * factory returns the binding built for that layout, whose public fields the protected constructor
 * filled once. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogInputRelationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPwd;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.TextView sure;

  /**
   * Arguments follow field-name order (etPwd, shareClose, sure), which differs from the slot order
   * in DialogInputRelationBindingImpl. Callers must match parameter positions, not slot numbers.
   */
  protected DialogInputRelationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etPwd, android.widget.ImageView shareClose, android.widget.TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.shareClose = shareClose;
    this.sure = sure;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only lends layout
   * parameters. If root is null, nothing is attached.
   */
  @NonNull
  public static DialogInputRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputRelationBinding>inflateInternal(inflater, R.layout.dialog_input_relation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInputRelationBinding>inflateInternal(inflater, R.layout.dialog_input_relation, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_input_relation, since the cast assumes that layout's
   * binding type.
   */
  public static DialogInputRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputRelationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputRelationBinding)bind(component, view, R.layout.dialog_input_relation);
  }
}
