/*
 * Base binding type for the layout_latest_plays layout, exposing its ViewPager2 carousel.
 * LayoutLatestPlaysBindingImpl passes the carousel in through the protected constructor. Callers
 * obtain an instance from the inflate overloads, which hand R.layout.layout_latest_plays to
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLatestPlaysBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 carousel;

  /**
   * carousel is found by the subclass before this runs and is stored as given.
   */
  protected LayoutLatestPlaysBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }

  @NonNull
  public static LayoutLatestPlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLatestPlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<LayoutLatestPlaysBinding>inflateInternal(inflater, R.layout.layout_latest_plays, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLatestPlaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLatestPlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so no container layout params apply.
    return ViewDataBinding.<LayoutLatestPlaysBinding>inflateInternal(inflater, R.layout.layout_latest_plays, null, false, component);
  }

  public static LayoutLatestPlaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLatestPlaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from layout_latest_plays.
    return (LayoutLatestPlaysBinding)bind(component, view, R.layout.layout_latest_plays);
  }
}
