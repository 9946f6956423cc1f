/*
 * Exposes the views of the fragment_agent layout as typed final fields and offers static inflate
 * helpers that always build a binding for that layout. The constructor only stores views that a
 * subclass has already located. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_agent, so callers never pass a layout id. Callers inflate first and then
 * read the fields directly; nothing here binds data.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_common.widget.VpSwipeRefreshLayout;
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.widget.WrapContentHeightViewPager;

public abstract class FragmentAgentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView indicatorRecycler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final VpSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textStr;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * each view argument is stored as given, so the caller must pass them in this parameter order.
   */
  public FragmentAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, RecyclerView indicatorRecycler, LinearLayout contentLayout,
      VpSwipeRefreshLayout swipeRefresh, TextView textStr, WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.indicatorRecycler = indicatorRecycler;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.textStr = textStr;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component set through DataBindingUtil, which may be null, and shares the same
    // inflation path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentAgentBinding>inflateInternal(inflater, R.layout.fragment_agent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params on the layout root are not applied, and the view must
    // be added to a container by the caller.
    return ViewDataBinding.<FragmentAgentBinding>inflateInternal(inflater, R.layout.fragment_agent, null, false, component);
  }
}
