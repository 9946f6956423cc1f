package com.sysavia.kb_home.databinding;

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
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.widget.WrapContentHeightViewPager;

/**
 * Abstract binding for R.layout.fragment_role with fourteen view fields and no included-layout
 * bindings. Each field is assigned once, in the constructor.
 */
public abstract class FragmentRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BorderPhotoView photoView;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final WrapContentHeightViewPager rolePager;

  /**
   * Views are stored in parameter order. Many neighbouring arguments share a type (five
   * ImageViews, several TextViews), so a reordered call still compiles but binds the wrong views.
   */
  public FragmentRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, TextView tvTitle, TextView tvSubtitle, TextView tvName,
      ConstraintLayout clRoot, ImageView ivIcon, TextView tvDesc, BorderPhotoView photoView,
      ImageView ivCorner, ImageView ivDecor, ImageView ivBadge, ImageView ivArrow, TextView tvLabel,
      WrapContentHeightViewPager rolePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvName = tvName;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.photoView = photoView;
    this.ivCorner = ivCorner;
    this.ivDecor = ivDecor;
    this.ivBadge = ivBadge;
    this.ivArrow = ivArrow;
    this.tvLabel = tvLabel;
    this.rolePager = rolePager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoleBinding>inflateInternal(inflater, R.layout.fragment_role, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoleBinding>inflateInternal(inflater, R.layout.fragment_role, null, false, component);
  }
}
