/*
 * Holds final references to the close icon and the man and woman text views of the
 * dialog_bottom_gender layout. It offers static ways to inflate that layout or to bind an existing
 * view of it. The overloads without a component pass DataBindingUtil's default one to those with
 * it, which pass the layout id to ViewDataBinding. The fields are set once by the constructor that
 * a concrete subclass calls.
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

public abstract class DialogBottomGenderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView man;

  @NonNull
  public final android.widget.TextView woman;

  /**
   * man and woman are both TextView, so passing them in swapped order compiles but points each
   * field at the other view.
   */
  protected DialogBottomGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.TextView man, android.widget.TextView woman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.man = man;
    this.woman = woman;
  }

  @NonNull
  public static DialogBottomGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomGenderBinding>inflateInternal(inflater, R.layout.dialog_bottom_gender, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<DialogBottomGenderBinding>inflateInternal(inflater, R.layout.dialog_bottom_gender, null, false, component);
  }

  public static DialogBottomGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomGenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomGenderBinding)bind(component, view, R.layout.dialog_bottom_gender);
  }
}
