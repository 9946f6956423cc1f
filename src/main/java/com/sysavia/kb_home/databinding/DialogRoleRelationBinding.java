/*
 * Gives typed access to three views of dialog_role_relation: the LinearLayout contentLayout, the
 * RecyclerView relationList and the ImageView shareClose. Callers get an instance from the static
 * inflate or bind factories and then use the public fields. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_role_relation. When
 * no component is passed, the factories take the default one from DataBindingUtil.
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

public abstract class DialogRoleRelationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Nothing in this binding sets an adapter or layout manager on this list. It only holds the
   * reference.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relationList;

  @NonNull
  public final android.widget.ImageView shareClose;

  /**
   * Arguments are in field-name order. DialogRoleRelationBindingImpl feeds slots 1, 3 and 2 into
   * them.
   */
  protected DialogRoleRelationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView relationList, android.widget.ImageView shareClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.relationList = relationList;
    this.shareClose = shareClose;
  }

  @NonNull
  public static DialogRoleRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes layout parameters from root but is not
    // added to it.
    return ViewDataBinding.<DialogRoleRelationBinding>inflateInternal(inflater, R.layout.dialog_role_relation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is created without layout parameters from a container.
    return ViewDataBinding.<DialogRoleRelationBinding>inflateInternal(inflater, R.layout.dialog_role_relation, null, false, component);
  }

  public static DialogRoleRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoleRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_role_relation, since the cast assumes that layout's
    // binding type.
    return (DialogRoleRelationBinding)bind(component, view, R.layout.dialog_role_relation);
  }
}
