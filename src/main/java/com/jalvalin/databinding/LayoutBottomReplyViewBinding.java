/*
 * Holds typed references to the six views of layout_bottom_reply_view and the static inflate
 * factories for that layout. It has the chat bar's views except the like and comment icons and the
 * like count: chatClt, etSend, ivVoice, line, rootLayout and tvComment. Every inflate overload
 * ends in inflateInternal with R.layout.layout_bottom_reply_view. The constructor stores views
 * found by LayoutBottomReplyViewBindingImpl.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

/**
 * Typed handles for the views of layout_bottom_reply_view. Field names differ from the XML ids;
 * for example, chatClt comes from chat_clt.
 */
public abstract class LayoutBottomReplyViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chatClt;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvComment;

  /**
   * The parameter order differs from the chat binding: rootLayout comes third, and
   * LayoutBottomReplyViewBindingImpl passes bindings[0] in that position.
   */
  public LayoutBottomReplyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatClt, EditText etSend, LinearLayout rootLayout,
      ImageView ivVoice, View line, TextView tvComment) {
    // The superclass receives the component, the root and the observed-field count, which is 0
    // here, before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClt = chatClt;
    this.etSend = etSend;
    this.rootLayout = rootLayout;
    this.ivVoice = ivVoice;
    this.line = line;
    this.tvComment = tvComment;
  }

  @NonNull
  public static LayoutBottomReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params for the top
    // view.
    return ViewDataBinding.<LayoutBottomReplyViewBinding>inflateInternal(inflater, R.layout.layout_bottom_reply_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view gets no parent layout params, and the caller attaches it.
    return ViewDataBinding.<LayoutBottomReplyViewBinding>inflateInternal(inflater, R.layout.layout_bottom_reply_view, null, false, component);
  }
}
