/*
 * Collects typed references to the label, etClt, frameText, editText, global, getCode and ivMore
 * views of the yx_edit_label layout. Inflate overloads that omit the component use
 * DataBindingUtil's default, and the deprecated overloads call inflateInternal with
 * R.layout.yx_edit_label. bind wraps a view that is already inflated. In each case the base class
 * builds the concrete subclass, which passes the views it finds to the protected constructor.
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

public abstract class YxEditLabelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout etClt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView frameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView getCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView global;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  /**
   * Arguments follow the alphabetical order of the field names, editText first and label last, and
   * the subclass depends on that order.
   */
  protected YxEditLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText editText, androidx.constraintlayout.widget.ConstraintLayout etClt, androidx.appcompat.widget.AppCompatTextView frameText, androidx.appcompat.widget.AppCompatTextView getCode, androidx.appcompat.widget.AppCompatTextView global, androidx.appcompat.widget.AppCompatImageView ivMore, androidx.appcompat.widget.AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.etClt = etClt;
    this.frameText = frameText;
    this.getCode = getCode;
    this.global = global;
    this.ivMore = ivMore;
    this.label = label;
  }

  @NonNull
  public static YxEditLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxEditLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated tree to root.
    return ViewDataBinding.<YxEditLabelBinding>inflateInternal(inflater, R.layout.yx_edit_label, root, attachToRoot, component);
  }

  @NonNull
  public static YxEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YxEditLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<YxEditLabelBinding>inflateInternal(inflater, R.layout.yx_edit_label, null, false, component);
  }

  public static YxEditLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YxEditLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.yx_edit_label and narrows it to this type.
    return (YxEditLabelBinding)bind(component, view, R.layout.yx_edit_label);
  }
}
