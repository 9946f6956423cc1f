/*
 * Gives typed access to the dialog_choose_wav layout, exposing its close ImageView and its
 * RecyclerView wavList as public final fields. Static inflate methods create the layout, and bind
 * wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one, so each path
 * reaches ViewDataBinding with R.layout.dialog_choose_wav. The fields are assigned once in the
 * constructor and never change afterwards.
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

public abstract class DialogChooseWavBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView wavList;

  /**
   * DialogChooseWavBindingImpl supplies shareClose from slot 2 and wavList from slot 1 of its
   * bindings array.
   */
  protected DialogChooseWavBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView shareClose, androidx.recyclerview.widget.RecyclerView wavList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareClose = shareClose;
    this.wavList = wavList;
  }

  @NonNull
  public static DialogChooseWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params; the caller must still add the
   * returned root to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogChooseWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseWavBinding>inflateInternal(inflater, R.layout.dialog_choose_wav, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseWavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout params from the XML root apply only once the view is added
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static DialogChooseWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseWavBinding>inflateInternal(inflater, R.layout.dialog_choose_wav, null, false, component);
  }

  public static DialogChooseWavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a dialog_choose_wav layout for the result to be a
   * DialogChooseWavBinding.
   */
  @Deprecated
  public static DialogChooseWavBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseWavBinding)bind(component, view, R.layout.dialog_choose_wav);
  }
}
