/*
 * Abstract view binding for the fragment_ugc_list layout, exposing a search ConstraintLayout, a
 * YxDataEmptyView, a RecyclerView and a VpSwipeRefreshLayout as final fields set in the
 * constructor. The inflate overloads inflate the layout and bind it at once. The bind overloads
 * wrap a view tree that already exists. Overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads that take one. A concrete
 * subclass finds the four views and passes them to the constructor.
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

public abstract class FragmentUgcListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearch;

  @NonNull
  public final com.jalvalin.nodata.YxDataEmptyView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.sysavia.kb_common.widget.VpSwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses must supply the views in this order; every field is final, so the views cannot be
   * replaced after construction.
   */
  protected FragmentUgcListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clSearch, com.jalvalin.nodata.YxDataEmptyView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, com.sysavia.kb_common.widget.VpSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentUgcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUgcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ugc_list and binds it; attachToRoot true adds the view to root, false only
    // borrows root's layout parameters.
    return ViewDataBinding.<FragmentUgcListBinding>inflateInternal(inflater, R.layout.fragment_ugc_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUgcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUgcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the returned root is detached and must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<FragmentUgcListBinding>inflateInternal(inflater, R.layout.fragment_ugc_list, null, false, component);
  }

  public static FragmentUgcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUgcListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding chosen for fragment_ugc_list over the given view, and the
    // result is cast back to this type.
    return (FragmentUgcListBinding)bind(component, view, R.layout.fragment_ugc_list);
  }
}
