/*
 * Exposes the item_cover layout's cover ImageView, remove ImageView and tip TextView as final
 * fields, and builds the binding by inflating the layout or by attaching to an existing root. All
 * overloads reach ViewDataBinding with R.layout.item_cover. Those without a component supply
 * DataBindingUtil's default component. The fields are set only in the constructor, which the
 * implementing subclass calls with views from the mapped view tree.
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

public abstract class ItemCoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.ImageView ivRemove;

  @NonNull
  public final android.widget.TextView tipText;

  /**
   * Views arrive in the order coverImage, ivRemove, tipText. This differs from the id slot order
   * in the subclass, so they must be matched by name, not by slot.
   */
  protected ItemCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.ImageView ivRemove, android.widget.TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.ivRemove = ivRemove;
    this.tipText = tipText;
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root. With a null root it stays without a parent.
    return ViewDataBinding.<ItemCoverBinding>inflateInternal(inflater, R.layout.item_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The binding is returned detached, and its root has no parent until the caller adds it.
    return ViewDataBinding.<ItemCoverBinding>inflateInternal(inflater, R.layout.item_cover, null, false, component);
  }

  public static ItemCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_cover layout, or this cast does not hold.
    return (ItemCoverBinding)bind(component, view, R.layout.item_cover);
  }
}
