/*
 * Gives typed access to the item_cover_add layout, whose only named view is an ImageView, and
 * creates the binding either by inflating that layout or by attaching to a root view that is
 * already inflated. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_cover_add. The overloads without a component first fill in DataBindingUtil's
 * default component. A concrete subclass assigns the field once in the constructor, using a view
 * taken from the mapped view tree.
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

public abstract class ItemCoverAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverAdd;

  protected ItemCoverAddBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverAdd = coverAdd;
  }

  @NonNull
  public static ItemCoverAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When root is null no parent
    // exists, so the flag has no effect.
    return ViewDataBinding.<ItemCoverAddBinding>inflateInternal(inflater, R.layout.item_cover_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoverAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<ItemCoverAddBinding>inflateInternal(inflater, R.layout.item_cover_add, null, false, component);
  }

  public static ItemCoverAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoverAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_cover_add layout.
    return (ItemCoverAddBinding)bind(component, view, R.layout.item_cover_add);
  }
}
