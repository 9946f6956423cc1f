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
 * Typed handles for layout_role. Field names differ from the XML ids; for example, likeNumText
 * comes from tvGetLikeNum and endLayout from end.
 */
public abstract class LayoutRoleBinding extends ViewDataBinding {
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
   * Views arrive by position. Many parameters share a type (three ConstraintLayouts and seven
   * TextViews), so a reorder still compiles but binds the wrong view.
   */
  public LayoutRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Delegates with the default binding component. The parent may be null only when attachToRoot is
   * false.
   */
  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoleBinding>inflateInternal(inflater, R.layout.layout_role, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach. Layout params of the XML root stay unresolved until the
   * caller adds the view.
   */
  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoleBinding>inflateInternal(inflater, R.layout.layout_role, null, false, component);
  }
}
