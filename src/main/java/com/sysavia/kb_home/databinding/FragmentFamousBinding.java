/*
 * Holds the views of the fragment_famous layout: a RecyclerView and a SwipeRefreshLayout, kept as
 * public final fields. Static factories inflate the layout or recover a binding from an inflated
 * view. Each factory without a component argument supplies DataBindingUtil's default component and
 * forwards to its deprecated partner. That partner calls ViewDataBinding.inflateInternal, or
 * ViewDataBinding.bind, with R.layout.fragment_famous.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class FragmentFamousBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass constructor resolves both views before calling this. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected FragmentFamousBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree joins root. When root is given, it also
    // provides layout parameters for the top view.
    return ViewDataBinding.<FragmentFamousBinding>inflateInternal(inflater, R.layout.fragment_famous, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFamousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentFamousBinding>inflateInternal(inflater, R.layout.fragment_famous, null, false, component);
  }

  public static FragmentFamousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamousBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_famous.
    return (FragmentFamousBinding)bind(component, view, R.layout.fragment_famous);
  }
}
