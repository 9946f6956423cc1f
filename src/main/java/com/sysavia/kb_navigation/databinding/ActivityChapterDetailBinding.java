/*
 * Declares the typed view references for activity_chapter_detail and the static inflate entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_chapter_detail. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityChapterDetailBindingImpl, which
 * DataBinderMapperImpl builds after checking the root tag, passes the views of the inflated tree
 * into the constructor, and the constructor stores them in final fields.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_navigation.R;

public abstract class ActivityChapterDetailBinding extends ViewDataBinding {
  /**
   * Each of the eighteen view fields is final and is assigned once, from the matching constructor
   * argument.
   */
  @NonNull
  public final android.widget.FrameLayout adBanner;

  @NonNull
  public final android.widget.TextView chapterNum;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWav;

  @NonNull
  public final android.widget.ImageView follwIv;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.TextView note;

  @NonNull
  public final com.jalvalin.btn.YxButton play;

  @NonNull
  public final android.widget.TextView playNum;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rYChat;

  @NonNull
  public final android.widget.RelativeLayout rl;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout spRefresh;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView userImg;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.ImageView wav;

  @NonNull
  public final android.widget.TextView wavType;

  /**
   * Arguments come in alphabetical field order, not layout order. The subclass picks each one from
   * its slot in the bindings array, so adding a view means changing both classes. _localFieldCount
   * is the number of observed slots the subclass tracks.
   */
  public ActivityChapterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adBanner, android.widget.TextView chapterNum,
      android.widget.ImageView chatBack, androidx.constraintlayout.widget.ConstraintLayout clWav,
      android.widget.ImageView follwIv, android.widget.ImageView ivPlay,
      android.widget.ImageView ivShare, android.widget.TextView note,
      com.jalvalin.btn.YxButton play, android.widget.TextView playNum,
      androidx.recyclerview.widget.RecyclerView rYChat, android.widget.RelativeLayout rl,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout spRefresh,
      android.widget.TextView tvTitle, android.widget.ImageView userImg,
      android.widget.TextView userName, android.widget.ImageView wav,
      android.widget.TextView wavType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.chapterNum = chapterNum;
    this.chatBack = chatBack;
    this.clWav = clWav;
    this.follwIv = follwIv;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.note = note;
    this.play = play;
    this.playNum = playNum;
    this.rYChat = rYChat;
    this.rl = rl;
    this.spRefresh = spRefresh;
    this.tvTitle = tvTitle;
    this.userImg = userImg;
    this.userName = userName;
    this.wav = wav;
    this.wavType = wavType;
  }

  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, root only supplies layout params and the view is
    // not added to it.
    return ViewDataBinding.<ActivityChapterDetailBinding>inflateInternal(inflater, R.layout.activity_chapter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to the
    // screen itself.
    return ViewDataBinding.<ActivityChapterDetailBinding>inflateInternal(inflater, R.layout.activity_chapter_detail, null, false, component);
  }
}
