/*
 * Binding for the one_key_login layout that exposes no child views, only what ViewDataBinding
 * itself holds, such as the root view. Static factories either inflate one_key_login, optionally
 * against a parent, or wrap a view already inflated from it; the overloads without a component
 * fetch the default binding component and delegate to the deprecated ones.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class OneKeyLoginBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass only forwards the component, root and local field
   * count.
   */
  protected OneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OneKeyLoginBinding>inflateInternal(inflater, R.layout.one_key_login, root, attachToRoot, component);
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<OneKeyLoginBinding>inflateInternal(inflater, R.layout.one_key_login, null, false, component);
  }

  public static OneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (OneKeyLoginBinding)bind(component, view, R.layout.one_key_login);
  }
}
