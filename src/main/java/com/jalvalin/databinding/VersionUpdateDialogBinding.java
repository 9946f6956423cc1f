/*
 * Exposes the title, content, cancel and confirm views of the version_update_dialog layout as
 * public final fields. Inflate overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated ones. Those call ViewDataBinding.inflateInternal with
 * R.layout.version_update_dialog, while bind does the same lookup for a view that is already
 * inflated.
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

public abstract class VersionUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  /**
   * The confirm view has the app's own YxButton type, so the view with this id must be a YxButton
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final com.jalvalin.btn.YxButton confirm;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow the sorted field names, cancel, confirm, content, title; the subclass passes
   * its views in exactly this order.
   */
  protected VersionUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, com.jalvalin.btn.YxButton confirm, android.widget.TextView content, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for the layout id, typed as this class.
    return ViewDataBinding.<VersionUpdateDialogBinding>inflateInternal(inflater, R.layout.version_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VersionUpdateDialogBinding>inflateInternal(inflater, R.layout.version_update_dialog, null, false, component);
  }

  public static VersionUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VersionUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (VersionUpdateDialogBinding)bind(component, view, R.layout.version_update_dialog);
  }
}
