/*
 * Holds typed references to the nine views of layout_bottom_chat_view and offers static factories
 * that inflate that layout and return a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_bottom_chat_view. The two non-deprecated
 * overloads only add DataBindingUtil's default component. LayoutBottomChatViewBindingImpl locates
 * the views and passes them up through the constructor, which stores them in final fields, so the
 * references stay fixed for the binding's lifetime.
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
 * Abstract, so a caller gets an instance from inflate or the data binding library rather than by
 * building one with hand-picked views.
 */
public abstract class LayoutBottomChatViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chatClt;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  /**
   * Views arrive by position. iconComment, iconLike and ivVoice share a type, so swapping them
   * still compiles but binds the wrong view.
   */
  public LayoutBottomChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatClt, EditText etSend, ImageView iconComment,
      ImageView iconLike, ImageView ivVoice, View line, LinearLayout rootLayout,
      TextView tvComment, TextView tvLike) {
    // The superclass takes the component, the root view and the number of observed fields before
    // any view field is assigned; LayoutBottomChatViewBindingImpl passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatClt = chatClt;
    this.etSend = etSend;
    this.iconComment = iconComment;
    this.iconLike = iconLike;
    this.ivVoice = ivVoice;
    this.line = line;
    this.rootLayout = rootLayout;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
  }

  @NonNull
  public static LayoutBottomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil, and may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false and a non-null root,
    // root still supplies layout params for the top view without adding it.
    return ViewDataBinding.<LayoutBottomChatViewBinding>inflateInternal(inflater, R.layout.layout_bottom_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the top view gets no layout params from a parent, and
    // the caller must add it to a container itself.
    return ViewDataBinding.<LayoutBottomChatViewBinding>inflateInternal(inflater, R.layout.layout_bottom_chat_view, null, false, component);
  }
}
