/*
 * Holds typed references to the seven views with ids in the dialog_pay_item layout: the two
 * ConstraintLayout rows clZFB and clWX with their icons zfbIcon and wxIcon, the shareClose image,
 * and the cancel and sure texts. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_pay_item, and DialogPayItemBindingImpl fills the fields. The fields are final,
 * so a binding keeps the same views for its whole life.
 */
package com.sysavia.kb_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.R;

public abstract class DialogPayItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWX;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clZFB;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.TextView sure;

  @NonNull
  public final android.widget.ImageView wxIcon;

  @NonNull
  public final android.widget.ImageView zfbIcon;

  /**
   * Only a subclass constructor calls this, passing views already found in the inflated tree. A
   * local field count of zero means no observable fields are tracked.
   */
  protected DialogPayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, androidx.constraintlayout.widget.ConstraintLayout clWX, androidx.constraintlayout.widget.ConstraintLayout clZFB, android.widget.ImageView shareClose, android.widget.TextView sure, android.widget.ImageView wxIcon, android.widget.ImageView zfbIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clWX = clWX;
    this.clZFB = clZFB;
    this.shareClose = shareClose;
    this.sure = sure;
    this.wxIcon = wxIcon;
    this.zfbIcon = zfbIcon;
  }

  @NonNull
  public static DialogPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, the layout
    // root's layout_ parameters are not applied to any parent.
    return ViewDataBinding.<DialogPayItemBinding>inflateInternal(inflater, R.layout.dialog_pay_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogPayItemBinding>inflateInternal(inflater, R.layout.dialog_pay_item, null, false, component);
  }

  public static DialogPayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from dialog_pay_item. The existing
    // views are read from it and nothing new is inflated.
    return (DialogPayItemBinding)bind(component, view, R.layout.dialog_pay_item);
  }
}
