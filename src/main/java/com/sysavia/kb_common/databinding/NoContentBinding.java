/*
 * Gives typed access to the no_content layout, whose only bound view is its root LinearLayout,
 * emptyLayout. Every inflate and bind overload passes R.layout.no_content to ViewDataBinding, and
 * NoContentBindingImpl provides the view. Because the bound view is the root, emptyLayout and
 * getRoot() refer to the same LinearLayout.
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

public abstract class NoContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  /**
   * Called from the subclass with the root view as emptyLayout. No observable fields are tracked.
   */
  protected NoContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. A null root means the layout root's layout_
    // parameters are not applied to any parent.
    return ViewDataBinding.<NoContentBinding>inflateInternal(inflater, R.layout.no_content, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree has no parent until the caller adds it.
    return ViewDataBinding.<NoContentBinding>inflateInternal(inflater, R.layout.no_content, null, false, component);
  }

  public static NoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing no_content tree. The cast assumes view came from that layout.
    return (NoContentBinding)bind(component, view, R.layout.no_content);
  }
}
