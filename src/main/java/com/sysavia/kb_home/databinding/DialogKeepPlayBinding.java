/*
 * Holds typed references to the twelve views of the dialog_keep_play layout and offers static
 * factories that inflate that layout and return the binding. The two overloads that take a
 * component call ViewDataBinding.inflateInternal with the layout id, and the other two only add
 * DataBindingUtil.getDefaultComponent() and delegate to them. The final view fields are set once
 * through the constructor by a concrete subclass.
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

public abstract class DialogKeepPlayBinding extends ViewDataBinding {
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
  public final TextView lock;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView unLock;

  /**
   * Parameters follow the view ids in alphabetical order. A subclass must pass each view in
   * exactly this position: swapping two TextViews such as cancel and sure still compiles but wires
   * the wrong views.
   */
  public DialogKeepPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout clDel, ConstraintLayout clLock,
      ConstraintLayout clUnLock, TextView del, TextView delTitle, ImageView ivDel, ImageView ivLock,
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
    this.lock = lock;
    this.shareClose = shareClose;
    this.sure = sure;
    this.unLock = unLock;
  }

  /**
   * Delegates to the four-argument overload with the default component. A non-null root with
   * attachToRoot false still supplies layout parameters to the inflated view.
   */
  @NonNull
  public static DialogKeepPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeepPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_keep_play and returns the binding created for it,
    // typed as this abstract class.
    return ViewDataBinding.<DialogKeepPlayBinding>inflateInternal(inflater, R.layout.dialog_keep_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKeepPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeepPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns the root view detached, so its layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<DialogKeepPlayBinding>inflateInternal(inflater, R.layout.dialog_keep_play, null, false, component);
  }
}
