/*
 * Declares final references to the views of the activity_up_charge layout and static ways to
 * inflate it. A subclass finds and casts each view and passes it to the constructor, which only
 * stores it, so callers reach views through these fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_up_charge; the overloads differ only in
 * parent, attach flag and component.
 */
package com.sysavia.kb_user.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_user.R;

public abstract class ActivityUpChargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ConstraintLayout userPanel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView period;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userNameText;

  /**
   * Several parameters share a type (five TextView, three ImageView), so swapping two in the
   * subclass's super call would still compile but point fields at the wrong views.
   */
  public ActivityUpChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, ImageView chatBack, ConstraintLayout userPanel, ImageView ivCheck,
      LinearLayout lyMain, TextView period, RelativeLayout rlRoot, RecyclerView ryList,
      TextView tvNote, TextView titleText, ImageView userImg, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chatBack = chatBack;
    this.userPanel = userPanel;
    this.ivCheck = ivCheck;
    this.lyMain = lyMain;
    this.period = period;
    this.rlRoot = rlRoot;
    this.ryList = ryList;
    this.tvNote = tvNote;
    this.titleText = titleText;
    this.userImg = userImg;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ActivityUpChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil.getDefaultComponent(), then takes the no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root that got no layout params
    // from a parent.
    return ViewDataBinding.<ActivityUpChargeBinding>inflateInternal(inflater, R.layout.activity_up_charge, null, false, component);
  }

  @NonNull
  public static ActivityUpChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, root only supplies layout params for the inflated root; with
    // true, the inflated root is also added to it.
    return ViewDataBinding.<ActivityUpChargeBinding>inflateInternal(inflater, R.layout.activity_up_charge, root, attachToParent, component);
  }
}
