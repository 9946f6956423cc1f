/*
 * Exposes the title, content text and cancel and confirm buttons of the basic_normal_dialog layout
 * as final typed fields. It offers static ways to inflate that layout or to bind to a view already
 * built from it. Each short overload fills in DataBindingUtil's default component and calls its
 * long twin. The long inflate forms hand R.layout.basic_normal_dialog to
 * ViewDataBinding.inflateInternal, which builds the concrete subclass that sets the fields.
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

public abstract class BasicNormalDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.jalvalin.btn.YxButton basicNormalDialogCancel;

  @NonNull
  public final com.jalvalin.btn.YxButton basicNormalDialogConfirm;

  @NonNull
  public final android.widget.TextView basicNormalDialogContent;

  @NonNull
  public final android.widget.TextView basicNormalDialogTitle;

  /**
   * Each view must go into the slot named for it. cancel and confirm share the YxButton type, as
   * content and title share TextView, so swapped arguments would not be caught at compile time.
   */
  protected BasicNormalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jalvalin.btn.YxButton basicNormalDialogCancel, com.jalvalin.btn.YxButton basicNormalDialogConfirm, android.widget.TextView basicNormalDialogContent, android.widget.TextView basicNormalDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicNormalDialogCancel = basicNormalDialogCancel;
    this.basicNormalDialogConfirm = basicNormalDialogConfirm;
    this.basicNormalDialogContent = basicNormalDialogContent;
    this.basicNormalDialogTitle = basicNormalDialogTitle;
  }

  @NonNull
  public static BasicNormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicNormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasicNormalDialogBinding>inflateInternal(inflater, R.layout.basic_normal_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BasicNormalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicNormalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasicNormalDialogBinding>inflateInternal(inflater, R.layout.basic_normal_dialog, null, false, component);
  }

  public static BasicNormalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasicNormalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds for the view, so the view is
    // expected to be the root of basic_normal_dialog.
    return (BasicNormalDialogBinding)bind(component, view, R.layout.basic_normal_dialog);
  }
}
