/*
 * Gives typed access to the ten identified views of activity_task_item. These are a header with
 * back, more and title views, a progress block with two counters and a ProgressBar, and a
 * RecyclerView inside a SwipeRefreshLayout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_task_item, which builds the concrete
 * subclass that fills these fields.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavia.kb_home.R;

public abstract class ActivityTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerNum;

  /**
   * A ProgressBar, so its value is set with setProgress and limited by its max.
   */
  @NonNull
  public final ProgressBar barNum;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Filled from the view whose id is ry. An adapter and layout manager must still be attached by
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view whose id is swp. Its refresh listener and the setRefreshing state are
   * left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies the views by position. Several arguments share a type, so this parameter
   * order must match the subclass call exactly.
   */
  public ActivityTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerNum, ProgressBar barNum, ImageView chatBack, ConstraintLayout clProgress,
      ImageView ivMore, RelativeLayout relativeLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView totalNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerNum = answerNum;
    this.barNum = barNum;
    this.chatBack = chatBack;
    this.clProgress = clProgress;
    this.ivMore = ivMore;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.totalNum = totalNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskItemBinding>inflateInternal(inflater, R.layout.activity_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityTaskItemBinding>inflateInternal(inflater, R.layout.activity_task_item, null, false, component);
  }
}
