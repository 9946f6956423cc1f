/*
 * Gives final, typed references to the close icon, title, content text and cancel and confirm
 * buttons of the base_bottom_dialog layout. It also has static methods that inflate that layout or
 * attach to a view already inflated from it. The short inflate and bind forms fetch
 * DataBindingUtil's default component and call the long forms, which pass the layout id to
 * ViewDataBinding. The concrete subclass sets the fields once, through the constructor.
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

public abstract class BaseBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.jalvalin.btn.YxButton cancel;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.jalvalin.btn.YxButton confirm;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in this signature's order, and a subclass must match it slot by slot. cancel and
   * confirm share the YxButton type, and content and title share TextView, so a swapped pair still
   * compiles.
   */
  protected BaseBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jalvalin.btn.YxButton cancel, android.widget.ImageView close, com.jalvalin.btn.YxButton confirm, android.widget.TextView content, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseBottomDialogBinding>inflateInternal(inflater, R.layout.base_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, so the
    // caller must add the returned root to a container itself.
    return ViewDataBinding.<BaseBottomDialogBinding>inflateInternal(inflater, R.layout.base_bottom_dialog, null, false, component);
  }

  public static BaseBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseBottomDialogBinding)bind(component, view, R.layout.base_bottom_dialog);
  }
}
