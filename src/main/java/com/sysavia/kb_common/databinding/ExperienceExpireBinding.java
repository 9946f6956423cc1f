/*
 * Gives typed access to the single view with an id in the experience_expire layout, the toLogin
 * TextView. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.experience_expire, and ExperienceExpireBindingImpl supplies the view.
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

public abstract class ExperienceExpireBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView toLogin;

  /**
   * Invoked by the subclass with toLogin already looked up. Zero local fields are tracked.
   */
  protected ExperienceExpireBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView toLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toLogin = toLogin;
  }

  @NonNull
  public static ExperienceExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. A null root means the layout root's
    // layout_ parameters are not applied to any parent.
    return ViewDataBinding.<ExperienceExpireBinding>inflateInternal(inflater, R.layout.experience_expire, root, attachToRoot, component);
  }

  @NonNull
  public static ExperienceExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, which the caller must add to a container.
    return ViewDataBinding.<ExperienceExpireBinding>inflateInternal(inflater, R.layout.experience_expire, null, false, component);
  }

  public static ExperienceExpireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExperienceExpireBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree already inflated from experience_expire. The cast relies on that.
    return (ExperienceExpireBinding)bind(component, view, R.layout.experience_expire);
  }
}
