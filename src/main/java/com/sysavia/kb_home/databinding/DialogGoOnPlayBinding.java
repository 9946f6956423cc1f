/*
 * Gives typed access to the seven id-bearing views of the dialog_go_on_play layout. Callers
 * inflate the layout, or bind a view that already exists, through the static factories. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_go_on_play. The factories that take no component argument pass
 * DataBindingUtil.getDefaultComponent(). The returned instance holds the views in public final
 * fields, which the protected constructor sets once from views a subclass finds in the tree.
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

public abstract class DialogGoOnPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.ImageView chapter;

  @NonNull
  public final android.widget.TextView chapterDesText;

  @NonNull
  public final android.widget.TextView lookText;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.TextView sure;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Stores each view reference exactly as passed. A subclass must supply them in this parameter
   * order, which is alphabetical by field name rather than the slot order used in
   * DialogGoOnPlayBindingImpl.
   */
  protected DialogGoOnPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancel, android.widget.ImageView chapter, android.widget.TextView chapterDesText, android.widget.TextView lookText, android.widget.ImageView shareClose, android.widget.TextView sure, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chapter = chapter;
    this.chapterDesText = chapterDesText;
    this.lookText = lookText;
    this.shareClose = shareClose;
    this.sure = sure;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, and a null root means nothing is attached.
   */
  @NonNull
  public static DialogGoOnPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoOnPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoOnPlayBinding>inflateInternal(inflater, R.layout.dialog_go_on_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static DialogGoOnPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoOnPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGoOnPlayBinding>inflateInternal(inflater, R.layout.dialog_go_on_play, null, false, component);
  }

  /**
   * Works on a view already inflated from dialog_go_on_play. The cast assumes the binding found
   * for that layout is this type.
   */
  public static DialogGoOnPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoOnPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoOnPlayBinding)bind(component, view, R.layout.dialog_go_on_play);
  }
}
