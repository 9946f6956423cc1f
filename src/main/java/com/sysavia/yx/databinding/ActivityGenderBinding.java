/*
 * Gives typed access to the gender layout's button text and its two gender images, and the ways to
 * obtain a binding for that layout. Inflate overloads without a component fill in
 * DataBindingUtil's default component and reach inflateInternal with R.layout.activity_gender.
 * bind wraps a view already inflated from it, which the app module's DataBinderMapperImpl accepts
 * only when the root tag is "layout/activity_gender_0", creating an ActivityGenderBindingImpl.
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

public abstract class ActivityGenderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btn;

  @NonNull
  public final android.widget.ImageView genderMan;

  @NonNull
  public final android.widget.ImageView genderWoman;

  /**
   * The subclass supplies the views in this parameter order, alphabetical by field name, so
   * swapping the two image arguments would silently swap their fields.
   */
  protected ActivityGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btn, android.widget.ImageView genderMan, android.widget.ImageView genderWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.genderMan = genderMan;
    this.genderWoman = genderWoman;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached until the caller adds it.
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, null, false, component);
  }

  public static ActivityGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGenderBinding)bind(component, view, R.layout.activity_gender);
  }
}
