/*
 * Declares view references for the activity_role_detail layout and static inflate overloads that
 * build the layout and return its binding. The references include a nested binding of type
 * LayoutRoleBinding. Callers reach the views through these final fields, and the constructor only
 * stores what a subclass passes in.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sysavia.kb_home.R;
import com.jalvalin.databinding.LayoutRoleBinding;

public abstract class ActivityRoleDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  /**
   * Holds the nested binding object, so its views are reached through layoutRole's own fields
   * rather than through this class.
   */
  @NonNull
  public final LayoutRoleBinding layoutRole;

  /**
   * tabLayout and viewPager are separate references. This class does not link them, so whoever
   * uses the binding must set up any tab-to-page sync.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Subclasses pass views in this exact order. layoutRole must be the binding of the included
   * layout rather than its root view.
   */
  public ActivityRoleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView chatBack, LinearLayout llTab, ConstraintLayout clRoot,
      ImageView ivMore, LayoutRoleBinding layoutRole, TabLayout tabLayout, ViewPager2 viewPager,
      RelativeLayout rlRoot) {
    // Hands the observed-field count to ViewDataBinding before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chatBack = chatBack;
    this.llTab = llTab;
    this.clRoot = clRoot;
    this.ivMore = ivMore;
    this.layoutRole = layoutRole;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityRoleDetailBinding>inflateInternal(inflater, R.layout.activity_role_detail, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_role_detail and returns the binding registered
    // for that layout, typed as this class.
    return ViewDataBinding.<ActivityRoleDetailBinding>inflateInternal(inflater, R.layout.activity_role_detail, root, attachToRoot, _bindingComponent);
  }
}
