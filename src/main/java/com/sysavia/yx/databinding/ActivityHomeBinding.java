/*
 * Declares the typed view fields of the home layout and the static factories that create its
 * binding; the concrete subclass fills the fields. Each inflate overload without a component
 * passes DataBindingUtil's default component to the deprecated overload, which asks
 * ViewDataBinding.inflateInternal to inflate R.layout.activity_home. bind wraps a view already
 * inflated from that layout instead of inflating a new one.
 */
package com.sysavia.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.yx.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.view.View bottomLayer;

  @NonNull
  public final android.widget.FrameLayout fContent;

  @NonNull
  public final com.sysavia.kb_common.widget.FloatingButtonView floatingButton;

  @NonNull
  public final android.widget.RadioButton rbChat;

  @NonNull
  public final android.widget.RadioButton rbDevelop;

  @NonNull
  public final android.widget.RadioButton rbExplore;

  @NonNull
  public final android.widget.RadioButton rbMe;

  /**
   * Despite its name this is not the layout's root: the implementation fills it from slot 7 and
   * keeps the RelativeLayout root as a separate private field.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.RadioGroup tabGroup;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Only assigns fields; the subclass passes the views in this parameter order, which follows
   * field names and not slot numbers.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatarImage, android.view.View bottomLayer, android.widget.FrameLayout fContent, com.sysavia.kb_common.widget.FloatingButtonView floatingButton, android.widget.RadioButton rbChat, android.widget.RadioButton rbDevelop, android.widget.RadioButton rbExplore, android.widget.RadioButton rbMe, android.widget.FrameLayout rootLayout, android.widget.RadioGroup tabGroup, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bottomLayer = bottomLayer;
    this.fContent = fContent;
    this.floatingButton = floatingButton;
    this.rbChat = rbChat;
    this.rbDevelop = rbDevelop;
    this.rbExplore = rbExplore;
    this.rbMe = rbMe;
    this.rootLayout = rootLayout;
    this.tabGroup = tabGroup;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout parameters for the inflated view; if
    // it is true, the view is also added to root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not turned into layout parameters;
    // the caller attaches the returned view itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, selects the binding class, so the cast holds only for a view
    // inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
