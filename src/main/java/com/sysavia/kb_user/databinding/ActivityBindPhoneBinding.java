/*
 * Exposes the button, the two labelled inputs and the close icon of the phone binding screen, and
 * offers inflate overloads for R.layout.activity_bind_phone. Each overload routes through
 * ViewDataBinding.inflateInternal. ActivityBindPhoneBindingImpl then casts the mapped views and
 * passes them to the constructor, which stores them in final fields.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.edit.label.YxEditTextLabel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final YxButton btnCodeLogin;

  /**
   * Filled from the view whose id is etCode.
   */
  @NonNull
  public final YxEditTextLabel codeEdit;

  /**
   * Filled from the view whose id is etPhone.
   */
  @NonNull
  public final YxEditTextLabel phoneEdit;

  @NonNull
  public final ImageView ivClose;

  /**
   * codeEdit and phoneEdit have the same type, so swapping these two arguments still compiles but
   * gives each field the other input.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YxButton btnCodeLogin, YxEditTextLabel codeEdit, YxEditTextLabel phoneEdit,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeLogin = btnCodeLogin;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.ivClose = ivClose;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }
}
