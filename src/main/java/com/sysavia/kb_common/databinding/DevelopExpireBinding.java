/*
 * Abstract binding for the develop_expire layout, with two public final views: maskLayout and
 * toLogin. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads inflate or bind R.layout.develop_expire through
 * ViewDataBinding. DevelopExpireBindingImpl is the concrete class that DataBinderMapperImpl builds
 * for this layout.
 */
package com.sysavia.kb_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.R;

public abstract class DevelopExpireBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout maskLayout;

  @NonNull
  public final android.widget.TextView toLogin;

  /**
   * The subclass passes 0 observed fields, then maskLayout, then toLogin, in this order.
   */
  protected DevelopExpireBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout maskLayout, android.widget.TextView toLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskLayout = maskLayout;
    this.toLogin = toLogin;
  }

  @NonNull
  public static DevelopExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<DevelopExpireBinding>inflateInternal(inflater, R.layout.develop_expire, root, attachToRoot, component);
  }

  @NonNull
  public static DevelopExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container.
    return ViewDataBinding.<DevelopExpireBinding>inflateInternal(inflater, R.layout.develop_expire, null, false, component);
  }

  public static DevelopExpireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevelopExpireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from develop_expire. Any other layout resolves to a
    // different binding class or fails in the mapper.
    return (DevelopExpireBinding)bind(component, view, R.layout.develop_expire);
  }
}
