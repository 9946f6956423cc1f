/*
 * Declares the views of the item_home_banner layout, a Banner with a YxCircleIndicator and a
 * YStickIndicator, along with static inflate methods for it. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking variants. Those variants hand the
 * item_home_banner layout id, parent and attach flag to ViewDataBinding.inflateInternal.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.jalvalin.banner.YStickIndicator;
import com.jalvalin.banner.YxCircleIndicator;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final YxCircleIndicator bannerIndicator;

  @NonNull
  public final YStickIndicator bannerIndicator2;

  public ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, YxCircleIndicator bannerIndicator, YStickIndicator bannerIndicator2) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.bannerIndicator2 = bannerIndicator2;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned without being added
    // to any group.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_banner, null, false, component);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent is passed through, and when attachToRoot is true the view is added to
    // it.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_banner, root, attachToRoot, component);
  }
}
