/*
 * Holds the ten views of the dialog_role layout, delTitle, shareClose, cancel, sure, and lock and
 * unlock rows each with a ConstraintLayout, an ImageView and a TextView, and provides inflate
 * factories for it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward. Those with a component call inflateInternal
 * on R.layout.dialog_role.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class DialogRoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clUnLock;

  @NonNull
  public final TextView delTitle;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final TextView lock;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView unLock;

  /**
   * Parameters are alphabetical by id. A subclass must keep this order, since the three ImageViews
   * and five TextViews can be swapped without a compile error.
   */
  public DialogRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout clLock, ConstraintLayout clUnLock, TextView delTitle,
      ImageView ivLock, ImageView ivUnLock, TextView lock, ImageView shareClose, TextView sure,
      TextView unLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clLock = clLock;
    this.clUnLock = clUnLock;
    this.delTitle = delTitle;
    this.ivLock = ivLock;
    this.ivUnLock = ivUnLock;
    this.lock = lock;
    this.shareClose = shareClose;
    this.sure = sure;
    this.unLock = unLock;
  }

  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_role and returns its binding as this type.
    return ViewDataBinding.<DialogRoleBinding>inflateInternal(inflater, R.layout.dialog_role, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachment leave the view unattached.
    return ViewDataBinding.<DialogRoleBinding>inflateInternal(inflater, R.layout.dialog_role, null, false, component);
  }
}
