/*
 * Declares final view fields for the activity_young layout and static inflate methods for it. A
 * subclass passes in nine found views, which the constructor stores unchanged. The inflate
 * overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads, which hand R.layout.activity_young to inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ActivityYoungBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView forgetPw;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView open;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView youngModeText;

  @NonNull
  public final TextView youngSetText;

  /**
   * Six parameters are TextView (close, forgetPw, open, titleText, youngModeText, youngSetText),
   * so only the argument order in the subclass's super call keeps each field on the right view.
   */
  public ActivityYoungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBack, TextView close, TextView forgetPw, LinearLayout lyMain,
      TextView open, RelativeLayout rlRoot, TextView titleText, TextView youngModeText,
      TextView youngSetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.close = close;
    this.forgetPw = forgetPw;
    this.lyMain = lyMain;
    this.open = open;
    this.rlRoot = rlRoot;
    this.titleText = titleText;
    this.youngModeText = youngModeText;
    this.youngSetText = youngSetText;
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return an unattached root with no parent layout params.
    return ViewDataBinding.<ActivityYoungBinding>inflateInternal(inflater, R.layout.activity_young, null, false, component);
  }

  @NonNull
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityYoungBinding>inflateInternal(inflater, R.layout.activity_young, root, attachToParent, component);
  }
}
