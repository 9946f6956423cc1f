/*
 * Holds the views of the dialog_up_wav layout: the cancel and sure text views and the shareClose
 * image view, kept as public final fields. Its static factories either inflate that layout or wrap
 * a view that is already inflated. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated partner. That partner passes
 * R.layout.dialog_up_wav to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind for the
 * bind pair.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class DialogUpWavBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.TextView sure;

  /**
   * The subclass resolves the three views before calling this. _localFieldCount goes to the base
   * class, which sizes its table of observed fields from it.
   */
  protected DialogUpWavBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, android.widget.ImageView shareClose, android.widget.TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.shareClose = shareClose;
    this.sure = sure;
  }

  @NonNull
  public static DialogUpWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this layout. When root is given,
    // it also supplies the layout parameters of the inflated top view.
    return ViewDataBinding.<DialogUpWavBinding>inflateInternal(inflater, R.layout.dialog_up_wav, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpWavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpWavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogUpWavBinding>inflateInternal(inflater, R.layout.dialog_up_wav, null, false, component);
  }

  public static DialogUpWavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpWavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding made for
    // R.layout.dialog_up_wav.
    return (DialogUpWavBinding)bind(component, view, R.layout.dialog_up_wav);
  }
}
