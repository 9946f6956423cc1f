/*
 * Exposes the cover image plus the title, lookNum and content text views of the special item
 * layout as public final fields that the protected constructor assigns once. The static inflate
 * overloads build the tree from R.layout.item_special, either attached to a parent or standalone,
 * and bind wraps a tree that is already inflated. Each overload without a component argument fills
 * in DataBindingUtil's default component and forwards to its deprecated twin.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class ItemSpecialBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView content;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lookNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * The views arrive already cast to these types, so a mismatch between layout and binding fails
   * at the subclass's cast, before this constructor runs.
   */
  protected ItemSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView content, androidx.appcompat.widget.AppCompatImageView cover, androidx.appcompat.widget.AppCompatTextView lookNum, androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.cover = cover;
    this.lookNum = lookNum;
    this.title = title;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root at once; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemSpecialBinding>inflateInternal(inflater, R.layout.item_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the item's top view is created without
    // parent layout parameters.
    return ViewDataBinding.<ItemSpecialBinding>inflateInternal(inflater, R.layout.item_special, null, false, component);
  }

  public static ItemSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_special.
    return (ItemSpecialBinding)bind(component, view, R.layout.item_special);
  }
}
