/*
 * Gives typed, non-null access to the six views of the activity_draft layout and creates bindings
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_draft. The two overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. A concrete subclass
 * locates the views and passes them to the constructor, which stores them in the final fields.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ActivityDraftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view as given, with no checks. _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and ActivityDraftBindingImpl passes 0.
   */
  public ActivityDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView chatBack,
      FrameLayout container, RelativeLayout relativeLayout,
      TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chatBack = chatBack;
    this.container = container;
    this.relativeLayout = relativeLayout;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With attachToRoot true and a non-null root,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, null, false, component);
  }
}
