/*
 * Holds the views of the fragment_me_create layout: a SmartRefreshLayout named refresh and two
 * RecyclerViews, rlv and noData. Static factories either inflate the layout or wrap a view that is
 * already inflated. Each factory without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated partner. That partner calls
 * ViewDataBinding.inflateInternal, or ViewDataBinding.bind, with R.layout.fragment_me_create.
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

public abstract class FragmentMeCreateBinding extends ViewDataBinding {
  /**
   * noData is a RecyclerView, the same type as rlv, so do not confuse the two when changing the
   * constructor order.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView noData;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  /**
   * The parameters come in the order noData, refresh, rlv, and the subclass must pass its slots in
   * that same order. _localFieldCount goes to the base class.
   */
  protected FragmentMeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView noData, com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, androidx.recyclerview.widget.RecyclerView rlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.refresh = refresh;
    this.rlv = rlv;
  }

  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root. When root is given, it
    // also supplies layout parameters.
    return ViewDataBinding.<FragmentMeCreateBinding>inflateInternal(inflater, R.layout.fragment_me_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return ViewDataBinding.<FragmentMeCreateBinding>inflateInternal(inflater, R.layout.fragment_me_create, null, false, component);
  }

  public static FragmentMeCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.fragment_me_create.
    return (FragmentMeCreateBinding)bind(component, view, R.layout.fragment_me_create);
  }
}
