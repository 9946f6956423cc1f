/*
 * Gives typed access to the draft layout's back image, title text and FrameLayout container. The
 * inflate overloads lead into inflateInternal with R.layout.activity_draft, and the bind overloads
 * lead into ViewDataBinding.bind, so what comes back is the subclass that looked up these views.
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

public abstract class ActivityDraftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow field name order (chatBack, container, tvTitle), not the slot order the
   * subclass maps the views in, so a subclass must match each argument to its parameter by name.
   */
  protected ActivityDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, android.widget.FrameLayout container, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, null, false, component);
  }

  /**
   * Works only on a view inflated from activity_draft.
   */
  public static ActivityDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDraftBinding)bind(component, view, R.layout.activity_draft);
  }
}
