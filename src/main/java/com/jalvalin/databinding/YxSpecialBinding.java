/*
 * Abstract binding for the yx_special layout. It holds six views as public final fields, set once
 * by the constructor: a cover image, a title, two number texts, a description and a recycler. The
 * inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads inflate or bind R.layout.yx_special through
 * ViewDataBinding. The concrete YxSpecialBindingImpl casts the mapped views into these fields.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class YxSpecialBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView des;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView imagineNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lookNumber;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0. The views arrive
   * in the order cover, des, imagineNumber, lookNumber, rlv, title, and a subclass must keep that
   * order.
   */
  protected YxSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView cover, androidx.appcompat.widget.AppCompatTextView des, androidx.appcompat.widget.AppCompatTextView imagineNumber, androidx.appcompat.widget.AppCompatTextView lookNumber, androidx.recyclerview.widget.RecyclerView rlv, androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.des = des;
    this.imagineNumber = imagineNumber;
    this.lookNumber = lookNumber;
    this.rlv = rlv;
    this.title = title;
  }

  @NonNull
  public static YxSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout params.
    return ViewDataBinding.<YxSpecialBinding>inflateInternal(inflater, R.layout.yx_special, root, attachToRoot, component);
  }

  @NonNull
  public static YxSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<YxSpecialBinding>inflateInternal(inflater, R.layout.yx_special, null, false, component);
  }

  public static YxSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YxSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the yx_special layout id. The cast holds only for a
    // view inflated from that layout.
    return (YxSpecialBinding)bind(component, view, R.layout.yx_special);
  }
}
