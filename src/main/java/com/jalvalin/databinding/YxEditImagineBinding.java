/*
 * Gives typed access to the edit field, the special text view and the start button of the
 * yx_edit_imagine layout. The static factories either inflate that layout or bind an existing
 * view, passing the default binding component when none is given. The base class then returns the
 * matching concrete subclass, which fills the three final fields through the protected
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

public abstract class YxEditImagineBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editImagine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView specialTv;

  @NonNull
  public final com.jalvalin.btn.YxButton startImagine;

  /**
   * The order editImagine, specialTv, startImagine follows the sorted field names, and the
   * subclass supplies the views in that order.
   */
  protected YxEditImagineBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText editImagine, androidx.appcompat.widget.AppCompatTextView specialTv, com.jalvalin.btn.YxButton startImagine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImagine = editImagine;
    this.specialTv = specialTv;
    this.startImagine = startImagine;
  }

  @NonNull
  public static YxEditImagineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxEditImagineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YxEditImagineBinding>inflateInternal(inflater, R.layout.yx_edit_imagine, root, attachToRoot, component);
  }

  @NonNull
  public static YxEditImagineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxEditImagineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<YxEditImagineBinding>inflateInternal(inflater, R.layout.yx_edit_imagine, null, false, component);
  }

  public static YxEditImagineBinding bind(@NonNull View view) {
    // Binds a view already inflated from yx_edit_imagine, and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YxEditImagineBinding bind(@NonNull View view, @Nullable Object component) {
    return (YxEditImagineBinding)bind(component, view, R.layout.yx_edit_imagine);
  }
}
