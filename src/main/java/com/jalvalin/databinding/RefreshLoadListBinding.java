/*
 * Holds typed references to the refresh container and the rlv list in the refresh_load_list
 * layout. Each inflate and bind overload resolves to R.layout.refresh_load_list, and the base
 * class builds the concrete subclass, whose constructor passes both views to the protected
 * constructor here.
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

public abstract class RefreshLoadListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  /**
   * refresh comes before rlv, matching the alphabetical order of the field names; the concrete
   * subclass relies on that order.
   */
  protected RefreshLoadListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, androidx.recyclerview.widget.RecyclerView rlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rlv = rlv;
  }

  @NonNull
  public static RefreshLoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshLoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot go to inflateInternal unchanged, so with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<RefreshLoadListBinding>inflateInternal(inflater, R.layout.refresh_load_list, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshLoadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshLoadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, attachToRoot must be false, and the caller adds the root view itself.
    return ViewDataBinding.<RefreshLoadListBinding>inflateInternal(inflater, R.layout.refresh_load_list, null, false, component);
  }

  public static RefreshLoadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshLoadListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefreshLoadListBinding)bind(component, view, R.layout.refresh_load_list);
  }
}
