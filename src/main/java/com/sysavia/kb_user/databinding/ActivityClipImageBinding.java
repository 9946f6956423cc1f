/*
 * Exposes the views of the image clip screen: a top bar with a back button, two ClipViewLayout
 * areas and a bottom bar with confirm and cancel texts. It also offers inflate overloads for
 * R.layout.activity_clip_image. Each overload routes through ViewDataBinding.inflateInternal.
 * ActivityClipImageBindingImpl casts the mapped views and passes them to the constructor, which
 * stores them in final fields.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;
import com.sysavia.kb_user.view.ClipViewLayout;

public abstract class ActivityClipImageBinding extends ViewDataBinding {
  /**
   * Filled from the view with id bottom.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Filled from the view with id bt_ok.
   */
  @NonNull
  public final TextView okText;

  /**
   * Filled from the view with id btn_cancel.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Filled from clipViewLayout1, and clipView2 from clipViewLayout2.
   */
  @NonNull
  public final ClipViewLayout clipView1;

  @NonNull
  public final ClipViewLayout clipView2;

  /**
   * Filled from the view with id iv_back, which must be an ImageButton for the subclass cast to
   * pass.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * Filled from the view with id rl_toolbar.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * okText and cancelText are both TextView, clipView1 and clipView2 are both ClipViewLayout, and
   * bottomLayout and toolbarLayout are both RelativeLayout. Swapping either member of a pair
   * compiles but binds the wrong view.
   */
  public ActivityClipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, TextView okText, TextView cancelText, ClipViewLayout clipView1,
      ClipViewLayout clipView2, ImageButton backButton, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.okText = okText;
    this.cancelText = cancelText;
    this.clipView1 = clipView1;
    this.clipView2 = clipView2;
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, passing the given component to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClipImageBinding>inflateInternal(inflater, R.layout.activity_clip_image, null, false, component);
  }
}
