/*
 * Gives typed access to the dialog_chat_menu layout: three TextViews and an ImageView as public
 * final fields, plus static inflate and bind methods. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take one, which hand the
 * layout id to ViewDataBinding. The constructor sets each field once from views that the concrete
 * subclass has already found, so the fields are usable as soon as inflate or bind returns.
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

public abstract class DialogChatMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatClearLog;

  @NonNull
  public final android.widget.TextView chatShare;

  @NonNull
  public final android.widget.TextView chatTip;

  @NonNull
  public final android.widget.ImageView shareClose;

  /**
   * The four views arrive already cast and in parameter order. DialogChatMenuBindingImpl takes
   * them from its bindings array by slot, so swapping two TextView arguments would silently cross
   * the fields.
   */
  protected DialogChatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatClearLog, android.widget.TextView chatShare, android.widget.TextView chatTip, android.widget.ImageView shareClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClearLog = chatClearLog;
    this.chatShare = chatShare;
    this.chatTip = chatTip;
    this.shareClose = shareClose;
  }

  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the layout to root. false uses root only for layout params and leaves
   * adding the view to the caller.
   */
  @NonNull
  @Deprecated
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatMenuBinding>inflateInternal(inflater, R.layout.dialog_chat_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment; the caller places getRoot() where it is needed.
   */
  @NonNull
  @Deprecated
  public static DialogChatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChatMenuBinding>inflateInternal(inflater, R.layout.dialog_chat_menu, null, false, component);
  }

  public static DialogChatMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of an inflated dialog_chat_menu layout.
   */
  @Deprecated
  public static DialogChatMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatMenuBinding)bind(component, view, R.layout.dialog_chat_menu);
  }
}
