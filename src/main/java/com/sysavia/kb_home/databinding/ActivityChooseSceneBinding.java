/*
 * Gives typed access to the three views of the activity_choose_scene layout: a back image, a list
 * and the pull-to-refresh container around it. Every inflate overload ends in inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind, so callers get the concrete
 * subclass that fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityChooseSceneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the views that a subclass found in the inflated tree; _localFieldCount is how many
   * observable fields that subclass watches.
   */
  protected ActivityChooseSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseSceneBinding>inflateInternal(inflater, R.layout.activity_choose_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityChooseSceneBinding>inflateInternal(inflater, R.layout.activity_choose_scene, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_choose_scene.
   */
  public static ActivityChooseSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseSceneBinding)bind(component, view, R.layout.activity_choose_scene);
  }
}
