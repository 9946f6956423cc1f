/*
 * Holds the views of the fragment_cultivate layout: a RecyclerView named indicatorList, a
 * ViewPager, a SwipeRefreshLayout, and pagerLayout, the binding of an included layout. Static
 * inflate and bind factories create or recover an instance. Each variant without a component
 * argument supplies DataBindingUtil's default component and forwards to the deprecated variant.
 * That variant passes R.layout.fragment_cultivate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class FragmentCultivateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView indicatorList;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  /**
   * This is the binding of the included layout_latest_plays layout, not a view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final LayoutLatestPlaysBinding pagerLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The subclass constructor resolves all four members before calling this. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected FragmentCultivateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView indicatorList, androidx.viewpager.widget.ViewPager pager, LayoutLatestPlaysBinding pagerLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorList = indicatorList;
    this.pager = pager;
    this.pagerLayout = pagerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentCultivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCultivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When root is given, it also
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCultivateBinding>inflateInternal(inflater, R.layout.fragment_cultivate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCultivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCultivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach. The caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentCultivateBinding>inflateInternal(inflater, R.layout.fragment_cultivate, null, false, component);
  }

  public static FragmentCultivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCultivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from R.layout.fragment_cultivate.
    return (FragmentCultivateBinding)bind(component, view, R.layout.fragment_cultivate);
  }
}
