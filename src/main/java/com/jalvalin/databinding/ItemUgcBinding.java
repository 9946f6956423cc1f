/*
 * Gives typed access to the eleven named views of the item_ugc layout through public final fields
 * that the protected constructor sets once. These are a CardView, six ImageViews and four
 * TextViews. The static inflate overloads create the tree from R.layout.item_ugc and the bind
 * overloads wrap an existing tree. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls into
 * ViewDataBinding.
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

public abstract class ItemUgcBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.ImageView fixSizeBg;

  @NonNull
  public final android.widget.ImageView iconLike;

  @NonNull
  public final android.widget.ImageView ivAgentVip;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView sceneBg;

  @NonNull
  public final android.widget.TextView sceneTitle;

  @NonNull
  public final android.widget.ImageView specialBg;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvOriginal;

  @NonNull
  public final android.widget.TextView userName;

  /**
   * Eleven view parameters in alphabetical field order; a subclass must supply each one already
   * cast, matching it to the parameter by name rather than by position in the layout.
   */
  protected ItemUgcBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView card, android.widget.ImageView fixSizeBg, android.widget.ImageView iconLike, android.widget.ImageView ivAgentVip, android.widget.ImageView ivHead, android.widget.ImageView sceneBg, android.widget.TextView sceneTitle, android.widget.ImageView specialBg, android.widget.TextView tvLike, android.widget.TextView tvOriginal, android.widget.TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.fixSizeBg = fixSizeBg;
    this.iconLike = iconLike;
    this.ivAgentVip = ivAgentVip;
    this.ivHead = ivHead;
    this.sceneBg = sceneBg;
    this.sceneTitle = sceneTitle;
    this.specialBg = specialBg;
    this.tvLike = tvLike;
    this.tvOriginal = tvOriginal;
    this.userName = userName;
  }

  @NonNull
  public static ItemUgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root immediately; list adapters pass false and let the
    // list attach it, using root only for layout parameters.
    return ViewDataBinding.<ItemUgcBinding>inflateInternal(inflater, R.layout.item_ugc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, parent-dependent layout attributes on the item's top view are ignored until
    // it is placed in a container.
    return ViewDataBinding.<ItemUgcBinding>inflateInternal(inflater, R.layout.item_ugc, null, false, component);
  }

  public static ItemUgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUgcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_ugc.
    return (ItemUgcBinding)bind(component, view, R.layout.item_ugc);
  }
}
