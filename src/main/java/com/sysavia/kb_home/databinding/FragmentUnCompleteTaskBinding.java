/*
 * Declares the typed view fields of the unfinished-task fragment's layout and the static ways to
 * inflate it. Each inflate overload ends in ViewDataBinding.inflateInternal with this fragment's
 * layout id.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavia.kb_common.databinding.NoContentBinding;
import com.sysavia.kb_home.R;

/**
 * Binding for R.layout.fragment_un_complete_task. noContent is the binding of an included layout, not
 * a plain view.
 */
public abstract class FragmentUnCompleteTaskBinding extends ViewDataBinding {
  @NonNull
  public final NoContentBinding noContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount is how many observables the subclass watches; the three views are set once
   * here and are final.
   */
  public FragmentUnCompleteTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoContentBinding noContent, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContent = noContent;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentUnCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, and then the inflated view is added to
    // root.
    return ViewDataBinding.<FragmentUnCompleteTaskBinding>inflateInternal(inflater, R.layout.fragment_un_complete_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and its layout params are not resolved
    // against a parent; the caller adds it itself.
    return ViewDataBinding.<FragmentUnCompleteTaskBinding>inflateInternal(inflater, R.layout.fragment_un_complete_task, null, false, component);
  }
}
