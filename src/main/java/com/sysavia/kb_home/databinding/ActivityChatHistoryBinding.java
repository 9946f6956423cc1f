/*
 * Gives typed access to the nine views of the activity_chat_history layout. These are the root, a
 * RelativeLayout, back and more image views, title, name and history-count text views, a
 * RecyclerView and a SwipeRefreshLayout. The static inflate overloads forward to
 * ViewDataBinding.inflateInternal with R.layout.activity_chat_history, using the default component
 * when none is given. The implementation subclass supplies the views through the constructor.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBackView;

  /**
   * The layout root, taken from binding slot 0 rather than by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView chatNameView;

  /**
   * Filled from the view with id historyNum.
   */
  @NonNull
  public final TextView historyNumView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments bind by position, and the implementation passes nine views in this order. Three are
   * TextViews and two are ImageViews, so a swapped pair of the same type would compile but bind
   * wrongly.
   */
  public ActivityChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBackView, ConstraintLayout rootLayout, TextView chatNameView,
      TextView historyNumView, ImageView moreImageView, RecyclerView chatRecyclerView,
      RelativeLayout relativeLayout, SwipeRefreshLayout refreshLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBackView = chatBackView;
    this.rootLayout = rootLayout;
    this.chatNameView = chatNameView;
    this.historyNumView = historyNumView;
    this.moreImageView = moreImageView;
    this.chatRecyclerView = chatRecyclerView;
    this.relativeLayout = relativeLayout;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated view unattached, with no parent.
    return ViewDataBinding.<ActivityChatHistoryBinding>inflateInternal(inflater, R.layout.activity_chat_history, null, false, component);
  }
}
