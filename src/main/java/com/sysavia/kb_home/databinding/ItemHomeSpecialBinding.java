/*
 * Wraps the item_home_special layout and exposes its single YxSpecialItem view as a final field,
 * together with inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated forms. Those forms hand
 * R.layout.item_home_special to ViewDataBinding, which either inflates the layout or binds to an
 * existing root. The field is fixed once at construction, by the implementing subclass.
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

public abstract class ItemHomeSpecialBinding extends ViewDataBinding {
  /**
   * The field is typed as the YxSpecialItem class, so the view under this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final com.jalvalin.special.YxSpecialItem specialItem;

  protected ItemHomeSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jalvalin.special.YxSpecialItem specialItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialItem = specialItem;
  }

  @NonNull
  public static ItemHomeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated layout becomes a child of root.
    return ViewDataBinding.<ItemHomeSpecialBinding>inflateInternal(inflater, R.layout.item_home_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated detached, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemHomeSpecialBinding>inflateInternal(inflater, R.layout.item_home_special, null, false, component);
  }

  public static ItemHomeSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_home_special layout for this cast to hold.
    return (ItemHomeSpecialBinding)bind(component, view, R.layout.item_home_special);
  }
}
