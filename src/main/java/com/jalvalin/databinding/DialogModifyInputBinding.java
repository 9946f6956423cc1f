/*
 * Offers final typed fields for the close icon, the EditText input, the LinearLayout contentLayout
 * and the startImagine button of the dialog_modify_input layout. It also has static ways to
 * inflate that layout or to bind a view already built from it. Short overloads supply
 * DataBindingUtil's default component to their deprecated twins, which pass
 * R.layout.dialog_modify_input to ViewDataBinding. A concrete subclass fills the fields once,
 * through the constructor.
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

public abstract class DialogModifyInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.EditText contentInput;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final com.jalvalin.btn.YxButton startImagine;

  protected DialogModifyInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.EditText contentInput, android.widget.LinearLayout contentLayout, com.jalvalin.btn.YxButton startImagine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentInput = contentInput;
    this.contentLayout = contentLayout;
    this.startImagine = startImagine;
  }

  @NonNull
  public static DialogModifyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers never pass one; root and
    // attachToRoot go on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyInputBinding>inflateInternal(inflater, R.layout.dialog_modify_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyInputBinding>inflateInternal(inflater, R.layout.dialog_modify_input, null, false, component);
  }

  public static DialogModifyInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyInputBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding builds the binding that matches dialog_modify_input's id, so the view should
    // be the root of that layout.
    return (DialogModifyInputBinding)bind(component, view, R.layout.dialog_modify_input);
  }
}
