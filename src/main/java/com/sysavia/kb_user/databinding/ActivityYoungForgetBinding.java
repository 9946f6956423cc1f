/*
 * Declares final view fields for the activity_young_forget layout and static inflate methods for
 * it. The constructor stores the five views it is given unchanged; the inflate overloads all reach
 * inflateInternal with R.layout.activity_young_forget, the component-free ones first filling in
 * DataBindingUtil's default component.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ActivityYoungForgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView close;

  /**
   * titleText, noteText and close are all TextView, so a swapped argument in the caller's super
   * call would compile yet bind fields to the wrong views.
   */
  public ActivityYoungForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBack, TextView titleText, TextView noteText, RelativeLayout contentLayout,
      TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.titleText = titleText;
    this.noteText = noteText;
    this.contentLayout = contentLayout;
    this.close = close;
  }

  @NonNull
  public static ActivityYoungForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYoungForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give an unattached root with no parent layout params.
    return ViewDataBinding.<ActivityYoungForgetBinding>inflateInternal(inflater, R.layout.activity_young_forget, null, false, component);
  }

  @NonNull
  public static ActivityYoungForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYoungForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ActivityYoungForgetBinding>inflateInternal(inflater, R.layout.activity_young_forget, root, attachToParent, component);
  }
}
