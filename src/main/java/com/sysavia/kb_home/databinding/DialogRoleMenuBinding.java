/*
 * Gives typed access to the seven id-bearing views of dialog_role_menu: two plain View dividers,
 * four TextViews and the ImageView shareClose. The static inflate and bind factories all delegate
 * to ViewDataBinding with R.layout.dialog_role_menu and return the binding created for that
 * layout. They use DataBindingUtil.getDefaultComponent() when no component is given. Views reach
 * the public final fields only through the protected constructor, which a concrete subclass calls
 * once.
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

public abstract class DialogRoleMenuBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so the dividers expose only View methods without a cast.
   */
  @NonNull
  public final android.view.View firstDivider;

  @NonNull
  public final android.widget.TextView roleClear;

  @NonNull
  public final android.widget.TextView roleEdit;

  @NonNull
  public final android.widget.TextView roleTip;

  @NonNull
  public final android.view.View secondDivider;

  @NonNull
  public final android.widget.TextView share;

  @NonNull
  public final android.widget.ImageView shareClose;

  /**
   * Parameters are in field-name order: firstDivider, roleClear, roleEdit, roleTip, secondDivider,
   * share, shareClose. DialogRoleMenuBindingImpl passes slots 3, 4, 2, 7, 5, 6 and 1 in that
   * order.
   */
  protected DialogRoleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View firstDivider, android.widget.TextView roleClear, android.widget.TextView roleEdit, android.widget.TextView roleTip, android.view.View secondDivider, android.widget.TextView share, android.widget.ImageView shareClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.roleClear = roleClear;
    this.roleEdit = roleEdit;
    this.roleTip = roleTip;
    this.secondDivider = secondDivider;
    this.share = share;
    this.shareClose = shareClose;
  }

  @NonNull
  public static DialogRoleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_role_menu and adds it to root only if attachToRoot is true.
    return ViewDataBinding.<DialogRoleMenuBinding>inflateInternal(inflater, R.layout.dialog_role_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result stands alone until it is added to a container.
    return ViewDataBinding.<DialogRoleMenuBinding>inflateInternal(inflater, R.layout.dialog_role_menu, null, false, component);
  }

  public static DialogRoleMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoleMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_role_menu.
    return (DialogRoleMenuBinding)bind(component, view, R.layout.dialog_role_menu);
  }
}
