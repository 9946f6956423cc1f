/*
 * Gives typed access to the web layout's four views with ids, a YxToolbar, a progress bar and two
 * frame layouts, and the entry points that inflate or bind that layout. Inflate overloads without
 * a component use DataBindingUtil's default component and go through inflateInternal with
 * R.layout.activity_web. bind wraps an already inflated view, which the web module's
 * DataBinderMapperImpl accepts only when its root tag is "layout/activity_web_0".
 */
package com.sysavia.kb_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_web.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.ProgressBar pb;

  @NonNull
  public final com.jalvalin.toolbar.YxToolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  /**
   * Fields are passed in alphabetical order, and ActivityWebBindingImpl relies on it by sending
   * bindings[3] first as frameContainer.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameContainer, android.widget.ProgressBar pb, com.jalvalin.toolbar.YxToolbar toolbar, android.widget.FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.pb = pb;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached for the caller to place.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // A view with no tag makes the mapper throw a RuntimeException instead of returning a binding.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
