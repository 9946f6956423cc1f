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
 * Typed handles for layout_role_small. The fields, their types and their order are the same as in
 * LayoutRoleBinding; only the inflated layout differs.
 */
public abstract class LayoutRoleSmallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ConstraintLayout guestLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BorderPhotoView headImage;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView toWorkText;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final TextView fansNumText;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  /**
   * Views are taken by position. With three ConstraintLayouts, three ImageViews and seven
   * TextViews among them, a swapped argument still compiles but binds the wrong view.
   */
  public LayoutRoleSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatLayout, LinearLayout endLayout, ImageView followIcon,
      ConstraintLayout guestLayout, ConstraintLayout rootLayout, BorderPhotoView headImage,
      ImageView sexIcon, ImageView workIcon, LottieAnimationView lottieAnim,
      RelativeLayout nameLayout, TextView toWorkText, TextView commentNumText, TextView fansNumText,
      TextView followNumText, TextView likeNumText, TextView idText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.endLayout = endLayout;
    this.followIcon = followIcon;
    this.guestLayout = guestLayout;
    this.rootLayout = rootLayout;
    this.headImage = headImage;
    this.sexIcon = sexIcon;
    this.workIcon = workIcon;
    this.lottieAnim = lottieAnim;
    this.nameLayout = nameLayout;
    this.toWorkText = toWorkText;
    this.commentNumText = commentNumText;
    this.fansNumText = fansNumText;
    this.followNumText = followNumText;
    this.likeNumText = likeNumText;
    this.idText = idText;
    this.nameText = nameText;
  }

  /**
   * Delegates with the default binding component. A null root is allowed when attachToRoot is
   * false.
   */
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoleSmallBinding>inflateInternal(inflater, R.layout.layout_role_small, root, attachToRoot, component);
  }

  /**
   * No parent is passed and nothing is attached, so the caller must add the returned root and
   * supply its layout params.
   */
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoleSmallBinding>inflateInternal(inflater, R.layout.layout_role_small, null, false, component);
  }
}
