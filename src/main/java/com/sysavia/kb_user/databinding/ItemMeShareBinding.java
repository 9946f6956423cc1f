/*
 * Gives typed, non-null access to eight views of the item_me_share layout, including a CardView
 * and a LinearLayout, and creates bindings for it. Each of the four inflate overloads ends in
 * ViewDataBinding.inflateInternal with R.layout.item_me_share. The ones without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to their deprecated counterparts. A
 * concrete subclass supplies the views through the constructor, which stores them in the public
 * final fields.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ItemMeShareBinding extends ViewDataBinding {
  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final ImageView shareArrowImage;

  @NonNull
  public final TextView shareSubtitleText;

  @NonNull
  public final TextView shareCountText;

  /**
   * Parameters are stored in the order given with no null checks, so a subclass must pass views in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  public ItemMeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView shareCardView, ImageView shareIcon, ImageView shareImage,
      LinearLayout shareLayout, TextView shareTitleText,
      ImageView shareArrowImage, TextView shareSubtitleText,
      TextView shareCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCardView = shareCardView;
    this.shareIcon = shareIcon;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareTitleText = shareTitleText;
    this.shareArrowImage = shareArrowImage;
    this.shareSubtitleText = shareSubtitleText;
    this.shareCountText = shareCountText;
  }

  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot true and a non-null root,
    // the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemMeShareBinding, which holds only when R.layout.item_me_share
    // produces a binding of this type.
    return ViewDataBinding.<ItemMeShareBinding>inflateInternal(inflater, R.layout.item_me_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, without layout params from a parent.
    return ViewDataBinding.<ItemMeShareBinding>inflateInternal(inflater, R.layout.item_me_share, null, false, component);
  }
}
