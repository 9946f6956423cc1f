/*
 * Exposes the six views of the item_news_like layout as final fields, with static helpers to
 * inflate it or wrap an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_news_like. Both bind overloads end in
 * ViewDataBinding.bind with that id. Each returns the concrete subclass typed as this abstract
 * class. The subclass locates the ConstraintLayout, the BorderPhotoView, the ImageView and the
 * three TextViews, then hands them to the constructor, so callers use fields instead of searching
 * the tree.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.widget.BorderPhotoView;

import io.rong.imkit.R;

public abstract class ItemNewsLikeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the located views. _localFieldCount sizes ViewDataBinding's tracking of observed
   * fields, and the subclass passes 0.
   */
  public ItemNewsLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLike, BorderPhotoView ivBorderHead, ImageView ivCover, TextView tvContent,
      TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLike = clLike;
    this.ivBorderHead = ivBorderHead;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNewsLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload with the default component, so the new view has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsLikeBinding>inflateInternal(inflater, R.layout.item_news_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the view detached, for the caller to place.
    return ViewDataBinding.<ItemNewsLikeBinding>inflateInternal(inflater, R.layout.item_news_like, null, false, component);
  }

  public static ItemNewsLikeBinding bind(@NonNull View view) {
    // Only a view inflated from item_news_like fits, because the cast below expects that binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsLikeBinding)bind(component, view, R.layout.item_news_like);
  }
}
