/*
 * Declares one final reference for each view of the activity_play_chapter layout that the screen's
 * code uses, plus static inflate overloads that build that layout and return its binding. The
 * constructor only stores the views it receives. ActivityPlayChapterBindingImpl supplies them in
 * parameter order from the array that mapBindings fills. The one-argument and three-argument
 * inflate calls add DataBindingUtil's default component and delegate to the deprecated overloads,
 * which do the inflating.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.VisualizeView;

public abstract class ActivityPlayChapterBinding extends ViewDataBinding {

  /**
   * Filled from the view with id chatBack, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView ivChatBack;

  /**
   * The layout's root view, taken from slot 0 of the binding array.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clEnergy;

  /**
   * Although it has a cl prefix, this is a LinearLayout: the view with id clOption in slot 23.
   */
  @NonNull
  public final LinearLayout clOption;

  @NonNull
  public final ConstraintLayout clRy;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWav;

  @NonNull
  public final ConstraintLayout clWavPlay;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final View playLine;

  @NonNull
  public final TextView playTitle;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final TextView powerNum;

  @NonNull
  public final ProgressBar progressNum;

  @NonNull
  public final RecyclerView rYChat;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView recordTime;

  /**
   * Typed as VisualizeView. The view with id recordView must be that class or a subclass, or the
   * cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final VisualizeView recordView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView sceneBlack;

  @NonNull
  public final ImageView sceneLight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareAdd;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnPress;

  @NonNull
  public final ImageView wav;

  @NonNull
  public final TextView wavType;

  public ActivityPlayChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChatBack, ConstraintLayout clRoot,
      ConstraintLayout clEnergy, LinearLayout clOption, ConstraintLayout clRy,
      ConstraintLayout clSend, ConstraintLayout clTop, ConstraintLayout clWav,
      ConstraintLayout clWavPlay, EditText etSend, ImageView ivMore, ImageView ivPlay,
      ImageView ivSend, ImageView ivVoice, View playLine, TextView playTitle, ImageView playVoice,
      TextView powerNum, ProgressBar progressNum, RecyclerView rYChat, TextView record,
      TextView recordTime, VisualizeView recordView, RelativeLayout rl, ImageView sceneBlack,
      ImageView sceneLight, NestedScrollView scrollView, ImageView shareAdd, TextView tv1,
      TextView tvTitle, TextView tvUnPress, ImageView wav, TextView wavType) {
    // The subclass passes 0 as the local field count. Each argument after it is stored as is, and
    // nothing checks it for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatBack = ivChatBack;
    this.clRoot = clRoot;
    this.clEnergy = clEnergy;
    this.clOption = clOption;
    this.clRy = clRy;
    this.clSend = clSend;
    this.clTop = clTop;
    this.clWav = clWav;
    this.clWavPlay = clWavPlay;
    this.etSend = etSend;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.playLine = playLine;
    this.playTitle = playTitle;
    this.playVoice = playVoice;
    this.powerNum = powerNum;
    this.progressNum = progressNum;
    this.rYChat = rYChat;
    this.record = record;
    this.recordTime = recordTime;
    this.recordView = recordView;
    this.rl = rl;
    this.sceneBlack = sceneBlack;
    this.sceneLight = sceneLight;
    this.scrollView = scrollView;
    this.shareAdd = shareAdd;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
    this.tvUnPress = tvUnPress;
    this.wav = wav;
    this.wavType = wavType;
  }

  @NonNull
  public static ActivityPlayChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil. The new view tree is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates R.layout.activity_play_chapter with a null parent and attachToRoot false. The
    // returned root therefore gets no layout params from a parent, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityPlayChapterBinding>inflateInternal(inflater, R.layout.activity_play_chapter, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityPlayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // inflateInternal returns the binding that data binding registers for this layout id, cast to
    // this type.
    return ViewDataBinding.<ActivityPlayChapterBinding>inflateInternal(inflater, R.layout.activity_play_chapter, root, attachToRoot, _bindingComponent);
  }
}
