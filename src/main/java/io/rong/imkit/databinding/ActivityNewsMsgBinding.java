/*
 * Gives typed access to the three views of the activity_news_msg layout: a RecyclerView, the
 * SwipeRefreshLayout around it and a toolbar. The inflate methods create the view tree and its
 * binding in one step, while bind attaches to a tree already inflated from this layout. Each
 * overload without a component argument passes DataBindingUtil's default one, so all paths end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_news_msg.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.imkit.R;

public abstract class ActivityNewsMsgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ryNews;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swp;

  @NonNull
  public final com.jalvalin.toolbar.YxToolbar toolbar;

  /**
   * The views arrive already located, so the constructor only stores them; _localFieldCount is how
   * many observable fields the base class watches.
   */
  protected ActivityNewsMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView ryNews, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swp, com.jalvalin.toolbar.YxToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryNews = ryNews;
    this.swp = swp;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNewsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the top view its layout params even when attachToRoot is false, which
    // keeps the width and height set in the XML.
    return ViewDataBinding.<ActivityNewsMsgBinding>inflateInternal(inflater, R.layout.activity_news_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the top view has no layout params until it is added to a container.
    return ViewDataBinding.<ActivityNewsMsgBinding>inflateInternal(inflater, R.layout.activity_news_msg, null, false, component);
  }

  public static ActivityNewsMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsMsgBinding)bind(component, view, R.layout.activity_news_msg);
  }
}
