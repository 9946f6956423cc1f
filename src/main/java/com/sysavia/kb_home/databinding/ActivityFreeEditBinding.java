/*
 * Gives typed access to the free-edit layout's back image and its two text views, log and
 * logNumView. The inflate overloads end in inflateInternal with R.layout.activity_free_edit, and
 * the bind overloads end in ViewDataBinding.bind, returning the subclass that found these views.
 * The forms without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityFreeEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.TextView log;

  @NonNull
  public final android.widget.TextView logNumView;

  /**
   * Here the parameter order matches the subclass's slot order (chatBack, log, logNumView), so the
   * views arrive as slots 1, 2 and 3.
   */
  protected ActivityFreeEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, android.widget.TextView log, android.widget.TextView logNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.log = log;
    this.logNumView = logNumView;
  }

  @NonNull
  public static ActivityFreeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; the other forms reach them with the default
    // component.
    return ViewDataBinding.<ActivityFreeEditBinding>inflateInternal(inflater, R.layout.activity_free_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityFreeEditBinding>inflateInternal(inflater, R.layout.activity_free_edit, null, false, component);
  }

  /**
   * Needs a view inflated from activity_free_edit.
   */
  public static ActivityFreeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFreeEditBinding)bind(component, view, R.layout.activity_free_edit);
  }
}
