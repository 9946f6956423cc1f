/*
 * Holds typed references to the back image, the VerifyEditText password field and the title text
 * of the activity_pwd layout, and supplies static factories that produce a binding either by
 * inflating that layout or by attaching to a view already inflated from it. The inflate and bind
 * overloads without a component fetch the default binding component and forward to their
 * deprecated counterparts, which are the only places that name R.layout.activity_pwd.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ActivityPwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final com.songsenior.verifyedittext.VerifyEditText passwordEditText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * A subclass finds the three views in the hierarchy and passes them here; the fields are final,
   * so the references stay fixed for the life of the binding.
   */
  protected ActivityPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, com.songsenior.verifyedittext.VerifyEditText passwordEditText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.passwordEditText = passwordEditText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached.
    return ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityPwdBinding>inflateInternal(inflater, R.layout.activity_pwd, null, false, component);
  }

  public static ActivityPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPwdBinding)bind(component, view, R.layout.activity_pwd);
  }
}
