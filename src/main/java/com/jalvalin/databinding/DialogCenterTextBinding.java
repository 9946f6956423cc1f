/*
 * Holds final references to the close button image and the content text of the dialog_center_text
 * layout. It offers static ways to inflate that layout or to bind to a view built from it. The
 * short inflate and bind forms fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass the layout id to ViewDataBinding to obtain the concrete subclass.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class DialogCenterTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView contentText;

  /**
   * closeButton and contentText differ in type, so a subclass that swaps them fails to compile
   * instead of binding the wrong view.
   */
  protected DialogCenterTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentText = contentText;
  }

  @NonNull
  public static DialogCenterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCenterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCenterTextBinding>inflateInternal(inflater, R.layout.dialog_center_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCenterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without layout params from any
    // container.
    return ViewDataBinding.<DialogCenterTextBinding>inflateInternal(inflater, R.layout.dialog_center_text, null, false, component);
  }

  public static DialogCenterTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCenterTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCenterTextBinding)bind(component, view, R.layout.dialog_center_text);
  }
}
