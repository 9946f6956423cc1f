/*
 * Holds the thirteen views of the dialog_role_edit layout: the lock and unlock rows with their
 * icons, a delete row of clDel, ivDel and del, delTitle, shareClose, cancel and sure. It also
 * offers inflate factories for it. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() on. The component-taking ones call inflateInternal with
 * R.layout.dialog_role_edit.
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

public abstract class DialogRoleEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clUnLock;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView delTitle;

  @NonNull
  public final ImageView ivDel;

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
   * Views are taken alphabetically by id. The four ImageViews and six TextViews are
   * interchangeable to the compiler, so a subclass must keep each in its exact position.
   */
  public DialogRoleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout clDel, ConstraintLayout clLock, ConstraintLayout clUnLock,
      TextView del, TextView delTitle, ImageView ivDel, ImageView ivLock, ImageView ivUnLock,
      TextView lock, ImageView shareClose, TextView sure, TextView unLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clDel = clDel;
    this.clLock = clLock;
    this.clUnLock = clUnLock;
    this.del = del;
    this.delTitle = delTitle;
    this.ivDel = ivDel;
    this.ivLock = ivLock;
    this.ivUnLock = ivUnLock;
    this.lock = lock;
    this.shareClose = shareClose;
    this.sure = sure;
    this.unLock = unLock;
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_role_edit and returns the matching binding.
    return ViewDataBinding.<DialogRoleEditBinding>inflateInternal(inflater, R.layout.dialog_role_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent.
    return ViewDataBinding.<DialogRoleEditBinding>inflateInternal(inflater, R.layout.dialog_role_edit, null, false, component);
  }
}
