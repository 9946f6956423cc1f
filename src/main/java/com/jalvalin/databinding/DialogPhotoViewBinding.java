/*
 * Exposes the single PhotoView of the dialog_photo_view layout as a final field and offers static
 * ways to inflate that layout or bind to a view built from it. The overloads without a component
 * take DataBindingUtil's default one and call the deprecated forms, which pass
 * R.layout.dialog_photo_view to ViewDataBinding. The concrete subclass sets photo once, in the
 * constructor.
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

public abstract class DialogPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final io.getstream.photoview.PhotoView photo;

  protected DialogPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, io.getstream.photoview.PhotoView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoViewBinding>inflateInternal(inflater, R.layout.dialog_photo_view, null, false, component);
  }

  public static DialogPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for dialog_photo_view's layout id, so the view should be
    // that layout's root.
    return (DialogPhotoViewBinding)bind(component, view, R.layout.dialog_photo_view);
  }
}
