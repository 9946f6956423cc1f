/*
 * Holds the same seventeen view fields, types and constructor order as LayoutRoleBinding, with
 * inflate factories that target R.layout.layout_role_small instead. The two classes share no
 * common type beyond ViewDataBinding, so code written against one cannot take the other without a
 * cast or duplication. Each inflate overload ends in inflateInternal, and the non-deprecated ones
 * supply DataBindingUtil's default component.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysavia.kb_common.widget.BorderPhotoView;
import com.jalvalin.R;

/**
 * Abstract, so instances come from inflate or the data binding library with views already located.
 */
public abstract class LayoutRoleSmallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ConstraintLayout guestClt;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as BorderPhotoView, so the XML view with this id must be that class or a subclass.
   */
  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWorkIcon;

  @NonNull
  public final LottieAnimationView lotAnim;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView toWork;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvGetLikeNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive by position; there are three ConstraintLayouts, three ImageViews and seven
   * TextViews, so a swap within a type compiles but binds the wrong view.
   */
  public LayoutRoleSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChat, LinearLayout end, ImageView follow,
      ConstraintLayout guestClt, ConstraintLayout rootLayout, BorderPhotoView ivBorderHead,
      ImageView ivSex, ImageView ivWorkIcon, LottieAnimationView lotAnim,
      RelativeLayout rlName, TextView toWork, TextView tvCommentNum, TextView tvFansNum,
      TextView tvFollowNum, TextView tvGetLikeNum, TextView tvId, TextView tvName) {
    // The superclass receives the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clChat = clChat;
    this.end = end;
    this.follow = follow;
    this.guestClt = guestClt;
    this.rootLayout = rootLayout;
    this.ivBorderHead = ivBorderHead;
    this.ivSex = ivSex;
    this.ivWorkIcon = ivWorkIcon;
    this.lotAnim = lotAnim;
    this.rlName = rlName;
    this.toWork = toWork;
    this.tvCommentNum = tvCommentNum;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvGetLikeNum = tvGetLikeNum;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false with a non-null root only supplies layout
    // params.
    return ViewDataBinding.<LayoutRoleSmallBinding>inflateInternal(inflater, R.layout.layout_role_small, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the top view without parent layout params, and the caller attaches it.
    return ViewDataBinding.<LayoutRoleSmallBinding>inflateInternal(inflater, R.layout.layout_role_small, null, false, component);
  }
}
