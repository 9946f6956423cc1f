/*
 * Exposes the views of the activity_chat layout as final typed fields. These include image views
 * for back, more, send and voice, an EditText, a RecyclerView, a SwipeRefreshLayout, several
 * TextViews and a VisualizeView. The static inflate methods end at ViewDataBinding.inflateInternal
 * with R.layout.activity_chat. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The implementation subclass locates each view and passes
 * all eighteen to the constructor.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.sysavia.kb_home.voicerecord.view.VisualizeView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBackView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView chatNameView;

  /**
   * Filled from the view with id chatNote.
   */
  @NonNull
  public final TextView chatNoteView;

  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final ConstraintLayout wavLayout;

  @NonNull
  public final EditText sendEditText;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final ImageView voiceImageView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  /**
   * Despite its name, this TextView is the view with id record. The view with id recordView is the
   * visualizeView field below.
   */
  @NonNull
  public final TextView recordView;

  @NonNull
  public final TextView recordTimeView;

  /**
   * A custom view type, so the layout must declare exactly this class at id recordView, or the
   * cast in the implementation fails while the binding is built.
   */
  @NonNull
  public final VisualizeView visualizeView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Filled from the view with id spRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Filled from the view with id tvUnPress.
   */
  @NonNull
  public final TextView unPressView;

  /**
   * Arguments bind by position, and the implementation passes eighteen views in exactly this
   * order. Six are TextViews, four are ImageViews and three are ConstraintLayouts. A misordered
   * pair of the same type compiles but binds the wrong view.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBackView, ConstraintLayout rootLayout, TextView chatNameView,
      TextView chatNoteView, ConstraintLayout sendLayout, ConstraintLayout wavLayout,
      EditText sendEditText, ImageView moreImageView, ImageView sendImageView,
      ImageView voiceImageView, RecyclerView chatRecyclerView, TextView recordView,
      TextView recordTimeView, VisualizeView visualizeView, RelativeLayout relativeLayout,
      SwipeRefreshLayout refreshLayout, TextView titleView, TextView unPressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBackView = chatBackView;
    this.rootLayout = rootLayout;
    this.chatNameView = chatNameView;
    this.chatNoteView = chatNoteView;
    this.sendLayout = sendLayout;
    this.wavLayout = wavLayout;
    this.sendEditText = sendEditText;
    this.moreImageView = moreImageView;
    this.sendImageView = sendImageView;
    this.voiceImageView = voiceImageView;
    this.chatRecyclerView = chatRecyclerView;
    this.recordView = recordView;
    this.recordTimeView = recordTimeView;
    this.visualizeView = visualizeView;
    this.relativeLayout = relativeLayout;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.unPressView = unPressView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is not added to any
    // hierarchy.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }
}
