/*
 * Gives typed access to the fragment_find layout, which exposes no views by id and no variables,
 * so the binding carries only the root. The static inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with this layout's id. The overloads without a
 * component use DataBindingUtil's default component, and FragmentFindBindingImpl supplies the
 * instance.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_navigation.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root comes back unattached and without parent-supplied
   * layout params.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_find layout, since the result is cast to this type.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
