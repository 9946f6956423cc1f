/*
 * Abstract binding for the activity_one_key_login layout, which has no child views to expose, so
 * the class adds nothing to the base state. The inflate overloads inflate the layout and build its
 * binding together. The bind overloads wrap a tree that already exists. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads that
 * take one.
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

public abstract class ActivityOneKeyLoginBinding extends ViewDataBinding {
  /**
   * Has no view parameters because the layout exposes no views with ids.
   */
  protected ActivityOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, so the caller has to place it, for example as an activity's
    // content view.
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, null, false, component);
  }

  public static ActivityOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for activity_one_key_login back to this type.
    return (ActivityOneKeyLoginBinding)bind(component, view, R.layout.activity_one_key_login);
  }
}
