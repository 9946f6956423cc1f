/*
 * Exposes the card and cover images and the YxTextView_14 title of the small UGC item layout as
 * public final fields that the protected constructor sets once. The inflate overloads build the
 * tree from R.layout.item_ugc_small and the bind overloads wrap one that already exists. The
 * public overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding.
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

public abstract class ItemUgcSmallBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView card;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cover;

  @NonNull
  public final com.jalvalin.textview.YxTextView_14 title;

  /**
   * Parameters come in alphabetical field order, and a subclass must pass views already cast to
   * these types.
   */
  protected ItemUgcSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView card, androidx.appcompat.widget.AppCompatImageView cover, com.jalvalin.textview.YxTextView_14 title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cover = cover;
    this.title = title;
  }

  @NonNull
  public static ItemUgcSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemUgcSmallBinding>inflateInternal(inflater, R.layout.item_ugc_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUgcSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the top view's parent-dependent layout attributes are not resolved
    // here.
    return ViewDataBinding.<ItemUgcSmallBinding>inflateInternal(inflater, R.layout.item_ugc_small, null, false, component);
  }

  public static ItemUgcSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUgcSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_ugc_small.
    return (ItemUgcSmallBinding)bind(component, view, R.layout.item_ugc_small);
  }
}
