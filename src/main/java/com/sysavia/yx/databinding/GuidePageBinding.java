/*
 * Declares the four typed views of the guide page layout and the factories that produce its
 * binding, either by inflating R.layout.guide_page or by wrapping a view already inflated from it.
 * Overloads without a component delegate to the deprecated ones with DataBindingUtil's default
 * component, and the concrete subclass supplies the views.
 */
package com.sysavia.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.yx.R;

public abstract class GuidePageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView enter;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.ImageView ivDot;

  @NonNull
  public final android.widget.TextView skip;

  /**
   * Parameters are in field-name order; GuidePageBindingImpl maps its slots onto them.
   */
  protected GuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView enter, android.widget.ImageView ivBackground, android.widget.ImageView ivDot, android.widget.TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enter = enter;
    this.ivBackground = ivBackground;
    this.ivDot = ivDot;
    this.skip = skip;
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, null, false, component);
  }

  public static GuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, chooses the binding class, so the view must come from
    // guide_page.
    return (GuidePageBinding)bind(component, view, R.layout.guide_page);
  }
}
