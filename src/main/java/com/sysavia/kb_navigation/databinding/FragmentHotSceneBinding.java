/*
 * Abstract view binding for the fragment_hot_scene layout, holding two RecyclerViews and a
 * VpSwipeRefreshLayout as final fields assigned in the constructor. The inflate overloads inflate
 * the layout and bind it together. The bind overloads wrap an existing view tree. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one. A subclass locates the three views and supplies them to the
 * constructor.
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

public abstract class FragmentHotSceneBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.sysavia.kb_common.widget.VpSwipeRefreshLayout swipeRefresh;

  /**
   * The two RecyclerView parameters have the same type, so a subclass that swaps labelRecyclerView
   * and recyclerView compiles but wires the wrong lists.
   */
  protected FragmentHotSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView labelRecyclerView, androidx.recyclerview.widget.RecyclerView recyclerView, com.sysavia.kb_common.widget.VpSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelRecyclerView = labelRecyclerView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_hot_scene under root; attachToRoot decides whether the new view
    // is added to root or only takes its layout parameters.
    return ViewDataBinding.<FragmentHotSceneBinding>inflateInternal(inflater, R.layout.fragment_hot_scene, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentHotSceneBinding>inflateInternal(inflater, R.layout.fragment_hot_scene, null, false, component);
  }

  public static FragmentHotSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_hot_scene tree and casts the base result to this type.
    return (FragmentHotSceneBinding)bind(component, view, R.layout.fragment_hot_scene);
  }
}
