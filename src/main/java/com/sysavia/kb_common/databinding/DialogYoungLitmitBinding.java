/*
 * Holds the three TextViews of the dialog_young_litmit layout: close, des and forgetPw. Each
 * inflate or bind overload calls ViewDataBinding with R.layout.dialog_young_litmit, and
 * DialogYoungLitmitBindingImpl assigns the fields. The fields are final, so a binding instance
 * always refers to one tree.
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

public abstract class DialogYoungLitmitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView close;

  @NonNull
  public final android.widget.TextView des;

  @NonNull
  public final android.widget.TextView forgetPw;

  /**
   * Used by the subclass constructor. A local field count of zero means nothing is observed for
   * changes.
   */
  protected DialogYoungLitmitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView close, android.widget.TextView des, android.widget.TextView forgetPw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.des = des;
    this.forgetPw = forgetPw;
  }

  @NonNull
  public static DialogYoungLitmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYoungLitmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. A null root means the layout root's
    // layout_ parameters are not applied to any parent.
    return ViewDataBinding.<DialogYoungLitmitBinding>inflateInternal(inflater, R.layout.dialog_young_litmit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoungLitmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYoungLitmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached anywhere; the caller places getRoot() in a dialog or container.
    return ViewDataBinding.<DialogYoungLitmitBinding>inflateInternal(inflater, R.layout.dialog_young_litmit, null, false, component);
  }

  public static DialogYoungLitmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYoungLitmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing dialog_young_litmit tree. The cast assumes view was inflated from that
    // layout.
    return (DialogYoungLitmitBinding)bind(component, view, R.layout.dialog_young_litmit);
  }
}
