/*
 * Exposes the fragment_role layout as typed final fields and provides static inflate helpers fixed
 * to R.layout.fragment_role. Every field holds a view, and no nested binding is declared, so there
 * is no child state to forward. The constructor only stores the views it is given, and callers
 * read them after inflating.
 */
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

public abstract class FragmentRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView awakenTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout createScene;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView exceedNum;

  /**
   * The type comes from the kb_common widget package, not the platform.
   */
  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView addAgent;

  @NonNull
  public final ImageView memberIv;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView tvLabel;

  /**
   * Uses the kb_home WrapContentHeightViewPager, the same class stored as viewPager in the agent
   * binding.
   */
  @NonNull
  public final WrapContentHeightViewPager rolePager;

  /**
   * Stores fourteen views in parameter order. Many share ImageView or TextView types, so a swapped
   * argument still compiles and leaves a field pointing at the wrong view; the caller must keep
   * this order exactly.
   */
  public FragmentRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView left, TextView tvTitle, TextView awakenTitle, TextView tvName,
      ConstraintLayout createScene, ImageView ivIcon, TextView exceedNum, BorderPhotoView ivBorderHead,
      ImageView ivCorner, ImageView addAgent, ImageView memberIv, ImageView next, TextView tvLabel,
      WrapContentHeightViewPager rolePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.tvTitle = tvTitle;
    this.awakenTitle = awakenTitle;
    this.tvName = tvName;
    this.createScene = createScene;
    this.ivIcon = ivIcon;
    this.exceedNum = exceedNum;
    this.ivBorderHead = ivBorderHead;
    this.ivCorner = ivCorner;
    this.addAgent = addAgent;
    this.memberIv = memberIv;
    this.next = next;
    this.tvLabel = tvLabel;
    this.rolePager = rolePager;
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentRoleBinding>inflateInternal(inflater, R.layout.fragment_role, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot are fixed, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<FragmentRoleBinding>inflateInternal(inflater, R.layout.fragment_role, null, false, component);
  }
}
