/*
 * Exposes the privacy dialog layout's two text views as final fields and provides the ways to get
 * a binding for that layout. Inflate overloads without a component fill in DataBindingUtil's
 * default component and pass through to inflateInternal with R.layout.privacy_dialog_bind. The
 * bind overloads wrap a view already inflated from that layout, and a concrete subclass finds the
 * views and hands them to the protected constructor.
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

public abstract class PrivacyDialogBindBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAgreeLogin;

  @NonNull
  public final android.widget.TextView btnNoAgree;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps that many slots for observed fields.
   */
  protected PrivacyDialogBindBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnAgreeLogin, android.widget.TextView btnNoAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreeLogin = btnAgreeLogin;
    this.btnNoAgree = btnNoAgree;
  }

  @NonNull
  public static PrivacyDialogBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyDialogBindBinding>inflateInternal(inflater, R.layout.privacy_dialog_bind, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyDialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group,
    // so the caller places it.
    return ViewDataBinding.<PrivacyDialogBindBinding>inflateInternal(inflater, R.layout.privacy_dialog_bind, null, false, component);
  }

  public static PrivacyDialogBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDialogBindBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the privacy_dialog_bind layout id, so view must be that
    // layout's root for the cast to hold.
    return (PrivacyDialogBindBinding)bind(component, view, R.layout.privacy_dialog_bind);
  }
}
