/*
 * Exposes the searchText view of the yx_home_search layout. Overloads without a component pass
 * DataBindingUtil's default. Every path reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.yx_home_search, where the base class creates the concrete
 * subclass that hands searchText to the protected constructor.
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

public abstract class YxHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView searchText;

  /**
   * The local field count goes straight to the base class, and only searchText is stored here.
   */
  protected YxHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  @NonNull
  public static YxHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YxHomeSearchBinding>inflateInternal(inflater, R.layout.yx_home_search, root, attachToRoot, component);
  }

  @NonNull
  public static YxHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot set to false leaves placing the root view to the caller.
    return ViewDataBinding.<YxHomeSearchBinding>inflateInternal(inflater, R.layout.yx_home_search, null, false, component);
  }

  public static YxHomeSearchBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YxHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (YxHomeSearchBinding)bind(component, view, R.layout.yx_home_search);
  }
}
