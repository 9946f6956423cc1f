/*
 * Declares the views of the item_goods layout as final fields and offers static inflate methods
 * that build the binding for that layout. The two overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to their component-taking siblings. Those
 * call ViewDataBinding.inflateInternal with the item_goods layout id, passing the root and
 * attachToRoot arguments straight through to inflation.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView highRate;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  public ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsName, TextView highRate, ImageView ivGood, TextView originalPrice,
      TextView price) {
    // _localFieldCount sizes the base class's table of observed fields, and each subclass supplies
    // its own count.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsName = goodsName;
    this.highRate = highRate;
    this.ivGood = ivGood;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view is returned without being added
    // to any group.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_goods, null, false, component);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_goods, root, attachToRoot, component);
  }
}
