/*
 * Holds typed references to the code login screen's views: the login button, the phone and code
 * inputs, the close and check icons, the form container, a note text and the WeChat login icon. It
 * also offers inflate overloads for R.layout.activity_code_login. Each overload ends in
 * ViewDataBinding.inflateInternal with that layout. The constructor stores the views it is given
 * in final fields, and callers read them after inflation.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.edit.label.YxEditTextLabel;

/**
 * Declares only the view fields and inflate methods. No root field is declared here.
 */
public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final YxButton btnCodeLogin;

  @NonNull
  public final YxEditTextLabel phoneEdit;

  @NonNull
  public final YxEditTextLabel codeEdit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A LinearLayout, so the view bound here must be one for the cast in the concrete subclass to
   * pass.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView tvNote;

  /**
   * Shares the ImageView type with ivClose and ivCheck.
   */
  @NonNull
  public final ImageView weChatLogin;

  /**
   * Argument order matters. ivClose, ivCheck and weChatLogin are all ImageView, and phoneEdit
   * and codeEdit share a type, so a reordering compiles but binds the wrong views.
   */
  public ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YxButton btnCodeLogin, YxEditTextLabel phoneEdit, YxEditTextLabel codeEdit,
      ImageView ivClose, ImageView ivCheck, LinearLayout formLayout, TextView tvNote,
      ImageView weChatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeLogin = btnCodeLogin;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.ivClose = ivClose;
    this.ivCheck = ivCheck;
    this.formLayout = formLayout;
    this.tvNote = tvNote;
    this.weChatLogin = weChatLogin;
  }

  /**
   * Uses the default binding component. root gives layout params, and with attachToRoot true it
   * also becomes the parent.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component unchanged to inflateInternal. The overload above supplies the default
   * one.
   */
  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to the
   * screen itself.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component. The parent is null and
   * attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }
}
