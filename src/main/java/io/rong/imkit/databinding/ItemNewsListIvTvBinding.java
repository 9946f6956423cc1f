/*
 * Exposes the five views of the item_news_list_iv_tv layout as final fields: a BorderPhotoView, an
 * ImageView and three TextViews. Static helpers either inflate the layout or wrap a view built
 * from it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_news_list_iv_tv, and each bind overload ends in ViewDataBinding.bind with that id.
 * The concrete subclass that comes back finds the views and passes them to the constructor.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.widget.BorderPhotoView;

import io.rong.imkit.R;

public abstract class ItemNewsListIvTvBinding extends ViewDataBinding {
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
   * Keeps the views the subclass found. _localFieldCount is the observed-field count for
   * ViewDataBinding; the subclass passes 0.
   */
  public ItemNewsListIvTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderPhotoView ivBorderHead, ImageView ivCover, TextView tvContent, TextView tvDate,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorderHead = ivBorderHead;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNewsListIvTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsListIvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListIvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsListIvTvBinding>inflateInternal(inflater, R.layout.item_news_list_iv_tv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsListIvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching produce a free-standing view.
    return ViewDataBinding.<ItemNewsListIvTvBinding>inflateInternal(inflater, R.layout.item_news_list_iv_tv, null, false, component);
  }

  public static ItemNewsListIvTvBinding bind(@NonNull View view) {
    // The view has to come from item_news_list_iv_tv, because the cast below expects this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListIvTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsListIvTvBinding)bind(component, view, R.layout.item_news_list_iv_tv);
  }
}
