/*
 * Exposes the views of the activity_play_chapter_x layout as final, non-null public fields. They
 * include a RecyclerView, a SwipeRefreshLayout, an EditText, a SwitchCompat, a ProgressBar, a
 * custom VisualizeView and many ImageViews, TextViews and ConstraintLayouts, so screen code can
 * use them without lookups. Callers get an instance from an inflate method, which inflates the
 * layout through ViewDataBinding, or from bind on a tree already inflated from that layout. The
 * constructor stores every view it receives once. Because the fields are final, a view cannot be
 * swapped after construction.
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

/**
 * Abstract: a subclass locates the views and passes them to the constructor in the order that the
 * fields are declared.
 */
public abstract class ActivityPlayChapterXBinding extends ViewDataBinding {
  /**
   * The first 34 fields are in alphabetical order of their ids, from chapterNum to wavType. The
   * last four are not in their alphabetical place.
   */
  @NonNull
  public final android.widget.TextView chapterNum;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEnergy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSend;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWav;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWavPlay;

  @NonNull
  public final android.widget.EditText etSend;

  @NonNull
  public final android.widget.ImageView follwIv;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivSend;

  @NonNull
  public final android.widget.ImageView ivVoice;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View playLine;

  @NonNull
  public final android.widget.ImageView playVoice;

  @NonNull
  public final android.widget.TextView powerNum;

  @NonNull
  public final android.widget.ProgressBar progressNum;

  /**
   * The field keeps the view id's spelling, rYChat, so renaming the id in the layout changes this
   * field's name too.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rYChat;

  @NonNull
  public final android.widget.TextView record;

  @NonNull
  public final android.widget.TextView recordTime;

  /**
   * The type is the app's own VisualizeView class, so this binding cannot compile or load without
   * that class.
   */
  @NonNull
  public final com.sysavia.kb_home.voicerecord.view.VisualizeView recordView;

  @NonNull
  public final android.widget.RelativeLayout rl;

  @NonNull
  public final android.widget.ImageView sceneLight;

  @NonNull
  public final android.widget.ImageView shareAdd;

  /**
   * A SwipeRefreshLayout from the androidx swiperefreshlayout library, which the app must depend
   * on.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout spRefresh;

  /**
   * An appcompat SwitchCompat rather than the platform Switch, so its API comes from appcompat.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVibrate;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUnPress;

  @NonNull
  public final android.widget.ImageView userImg;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.ImageView wav;

  @NonNull
  public final android.widget.TextView wavType;

  /**
   * These last four fields come after wavType instead of in alphabetical order. Their constructor
   * parameters are also the last four, so a subclass must pass ivOptionSwitch, ivRecordSound,
   * llQuickOption and optionPanel in that order, at the end.
   */
  @NonNull
  public final android.widget.ImageView ivOptionSwitch;

  @NonNull
  public final android.widget.ImageView ivRecordSound;

  @NonNull
  public final android.widget.LinearLayout llQuickOption;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout optionPanel;

  /**
   * The 38 view parameters line up one-to-one with the fields in declaration order. Swapping two
   * arguments of the same type, such as two ImageViews, would compile but put the wrong view in a
   * field. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivityPlayChapterXBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chapterNum, android.widget.ImageView chatBack, androidx.constraintlayout.widget.ConstraintLayout clEnergy, androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.constraintlayout.widget.ConstraintLayout clRy, androidx.constraintlayout.widget.ConstraintLayout clSend, androidx.constraintlayout.widget.ConstraintLayout clTop, androidx.constraintlayout.widget.ConstraintLayout clWav, androidx.constraintlayout.widget.ConstraintLayout clWavPlay, android.widget.EditText etSend, android.widget.ImageView follwIv, android.widget.ImageView ivMore, android.widget.ImageView ivPlay, android.widget.ImageView ivSend, android.widget.ImageView ivVoice, android.view.View playLine, android.widget.ImageView playVoice, android.widget.TextView powerNum, android.widget.ProgressBar progressNum, androidx.recyclerview.widget.RecyclerView rYChat, android.widget.TextView record, android.widget.TextView recordTime, com.sysavia.kb_home.voicerecord.view.VisualizeView recordView, android.widget.RelativeLayout rl, android.widget.ImageView sceneLight, android.widget.ImageView shareAdd, androidx.swiperefreshlayout.widget.SwipeRefreshLayout spRefresh, androidx.appcompat.widget.SwitchCompat switchVibrate, android.widget.TextView tv1, android.widget.TextView tvTitle, android.widget.TextView tvUnPress, android.widget.ImageView userImg, android.widget.TextView userName, android.widget.ImageView wav, android.widget.TextView wavType, android.widget.ImageView ivOptionSwitch, android.widget.ImageView ivRecordSound, android.widget.LinearLayout llQuickOption, androidx.constraintlayout.widget.ConstraintLayout optionPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNum = chapterNum;
    this.chatBack = chatBack;
    this.clEnergy = clEnergy;
    this.clRoot = clRoot;
    this.clRy = clRy;
    this.clSend = clSend;
    this.clTop = clTop;
    this.clWav = clWav;
    this.clWavPlay = clWavPlay;
    this.etSend = etSend;
    this.follwIv = follwIv;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.playLine = playLine;
    this.playVoice = playVoice;
    this.powerNum = powerNum;
    this.progressNum = progressNum;
    this.rYChat = rYChat;
    this.record = record;
    this.recordTime = recordTime;
    this.recordView = recordView;
    this.rl = rl;
    this.sceneLight = sceneLight;
    this.shareAdd = shareAdd;
    this.spRefresh = spRefresh;
    this.switchVibrate = switchVibrate;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
    this.tvUnPress = tvUnPress;
    this.userImg = userImg;
    this.userName = userName;
    this.wav = wav;
    this.wavType = wavType;
    this.ivOptionSwitch = ivOptionSwitch;
    this.ivRecordSound = ivRecordSound;
    this.llQuickOption = llQuickOption;
    this.optionPanel = optionPanel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app has set one. The
   * layout is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPlayChapterXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_play_chapter_x through inflateInternal and returns the binding for
   * it, with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayChapterXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayChapterXBinding>inflateInternal(inflater, R.layout.activity_play_chapter_x, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityPlayChapterXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayChapterXBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot of false leaves the returned root detached; the caller must
    // attach it.
    return ViewDataBinding.<ActivityPlayChapterXBinding>inflateInternal(inflater, R.layout.activity_play_chapter_x, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_play_chapter_x. It forwards with the default
   * component.
   */
  public static ActivityPlayChapterXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayChapterXBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding class registered for this
    // layout.
    return (ActivityPlayChapterXBinding)bind(component, view, R.layout.activity_play_chapter_x);
  }
}
