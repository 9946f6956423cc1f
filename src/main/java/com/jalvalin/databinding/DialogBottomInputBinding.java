/*
 * Gives final, typed access to the close icon and the YxEditTextImagine input of the
 * dialog_bottom_input layout. It also has static ways to inflate that layout or to bind a view
 * already inflated from it. Overloads without a component supply DataBindingUtil's default one and
 * forward to the deprecated forms, and only those forms pass R.layout.dialog_bottom_input to
 * ViewDataBinding.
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

public abstract class DialogBottomInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.jalvalin.edit.imagine.YxEditTextImagine contentInput;

  protected DialogBottomInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, com.jalvalin.edit.imagine.YxEditTextImagine contentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentInput = contentInput;
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInputBinding>inflateInternal(inflater, R.layout.dialog_bottom_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInputBinding>inflateInternal(inflater, R.layout.dialog_bottom_input, null, false, component);
  }

  public static DialogBottomInputBinding bind(@NonNull View view) {
    // The view must come from dialog_bottom_input, because the two-argument form uses that layout
    // id to build the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomInputBinding)bind(component, view, R.layout.dialog_bottom_input);
  }
}
