/*
 * Abstract view binding for the fragment_home_explore layout, exposing its search ImageView,
 * TabLayout and ViewPager2 as final fields that are set once in the constructor. The inflate
 * overloads inflate the layout and bind it in one step. The bind overloads attach to a view tree
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one. A concrete subclass finds the views in the
 * inflated tree and hands them to the constructor.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_navigation.R;

public abstract class FragmentHomeExploreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView exploreSearch;

  @NonNull
  public final com.google.android.material.tabs.TabLayout exploreTabs;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 exploreViewPager;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount is the number of
   * observable fields the binding watches for changes.
   */
  protected FragmentHomeExploreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView exploreSearch, com.google.android.material.tabs.TabLayout exploreTabs, androidx.viewpager2.widget.ViewPager2 exploreViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreSearch = exploreSearch;
    this.exploreTabs = exploreTabs;
    this.exploreViewPager = exploreViewPager;
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentHomeExploreBinding>inflateInternal(inflater, R.layout.fragment_home_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root view is detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<FragmentHomeExploreBinding>inflateInternal(inflater, R.layout.fragment_home_explore, null, false, component);
  }

  public static FragmentHomeExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for fragment_home_explore over the given view, and the
    // result is cast back to this type.
    return (FragmentHomeExploreBinding)bind(component, view, R.layout.fragment_home_explore);
  }
}
