/*
 * Holds the five identified views of the base_bottom_dialog layout: a close icon, a title, content
 * text, and cancel and confirm labels. The inflate overloads all go through
 * ViewDataBinding.inflateInternal with R.layout.base_bottom_dialog. Dialog code sets the text and
 * click handling on these fields.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class BaseBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes four TextViews by position, so swapping cancel, confirm, content or title
   * in its call would still compile. This parameter order must be kept in step with it.
   */
  public BaseBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, TextView confirm, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<BaseBottomDialogBinding>inflateInternal(inflater, R.layout.base_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false, so the caller must add the root to the
    // dialog.
    return ViewDataBinding.<BaseBottomDialogBinding>inflateInternal(inflater, R.layout.base_bottom_dialog, null, false, component);
  }
}
