/*
 * Exposes the nine views of the item_news_comment layout as final fields, with static helpers that
 * either inflate that layout or wrap a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_news_comment. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Each returns the concrete subclass typed as this
 * abstract class. The subclass finds the views in the tree and hands them to the constructor, so
 * callers reach each view through a field rather than by searching the tree.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.widget.BorderPhotoView;

import io.rong.imkit.R;

public abstract class ItemNewsCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneLevel;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Stores the views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observed fields to track; the subclass passes 0.
   */
  public ItemNewsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLike, BorderPhotoView ivBorderHead, ImageView ivCover, TextView tvContent,
      TextView tvDate, TextView tvName, TextView tvOneLevel, TextView tvReply,
      TextView tvReplyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLike = clLike;
    this.ivBorderHead = ivBorderHead;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOneLevel = tvOneLevel;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the view is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsCommentBinding>inflateInternal(inflater, R.layout.item_news_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a free-standing view, which the caller must add
    // to a hierarchy itself.
    return ViewDataBinding.<ItemNewsCommentBinding>inflateInternal(inflater, R.layout.item_news_comment, null, false, component);
  }

  public static ItemNewsCommentBinding bind(@NonNull View view) {
    // The view must have been inflated from item_news_comment, because the cast below expects that
    // layout's binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsCommentBinding)bind(component, view, R.layout.item_news_comment);
  }
}
