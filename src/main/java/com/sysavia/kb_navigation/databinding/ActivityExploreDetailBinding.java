/*
 * Declares the typed references for activity_explore_detail and the static inflate overloads,
 * including two nested bindings for layouts included from jalvalin. Each overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_explore_detail. When no component is
 * passed, DataBindingUtil.getDefaultComponent() is used. ActivityExploreDetailBindingImpl supplies
 * the views and nested bindings from its mapped slots through the constructor.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_navigation.R;
import com.jalvalin.databinding.LayoutBottomButtonsBinding;
import com.jalvalin.databinding.LayoutBottomChatViewBinding;

/**
 * Binding base for activity_explore_detail. includeBottom and includeBottomButtons are bindings of the
 * layouts included from jalvalin, not plain views. Their own views are reached through
 * them.
 */
public abstract class ActivityExploreDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView exploreDetailRlv;

  /**
   * A child binding built by mapBindings for the included layout, not a view. Its own views and
   * getRoot() are reached through it.
   */
  @NonNull
  public final LayoutBottomChatViewBinding includeBottom;

  @NonNull
  public final LayoutBottomButtonsBinding includeBottomButtons;

  @NonNull
  public final com.sysavia.kb_common.widget.BorderPhotoView ivBorderHead;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lotAnim;

  @NonNull
  public final com.jalvalin.textview.YxTextView_16 preview;

  @NonNull
  public final android.widget.RelativeLayout rl;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userInfo;

  /**
   * Arguments follow field declaration order. The two nested bindings arrive already built, and
   * _localFieldCount is set by the subclass.
   */
  public ActivityExploreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView chatBack,
      androidx.recyclerview.widget.RecyclerView exploreDetailRlv,
      LayoutBottomChatViewBinding includeBottom, LayoutBottomButtonsBinding includeBottomButtons,
      com.sysavia.kb_common.widget.BorderPhotoView ivBorderHead,
      android.widget.ImageView ivMore, com.airbnb.lottie.LottieAnimationView lotAnim,
      com.jalvalin.textview.YxTextView_16 preview, android.widget.RelativeLayout rl,
      android.widget.TextView tvNum, android.widget.TextView tvTitle,
      androidx.constraintlayout.widget.ConstraintLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.exploreDetailRlv = exploreDetailRlv;
    // Both include fields are assigned here before the subclass constructor goes on, because it
    // reads them right away for setContainedBinding.
    this.includeBottom = includeBottom;
    this.includeBottomButtons = includeBottomButtons;
    this.ivBorderHead = ivBorderHead;
    this.ivMore = ivMore;
    this.lotAnim = lotAnim;
    this.preview = preview;
    this.rl = rl;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.userInfo = userInfo;
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityExploreDetailBinding>inflateInternal(inflater, R.layout.activity_explore_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to the
    // screen itself.
    return ViewDataBinding.<ActivityExploreDetailBinding>inflateInternal(inflater, R.layout.activity_explore_detail, null, false, component);
  }
}
