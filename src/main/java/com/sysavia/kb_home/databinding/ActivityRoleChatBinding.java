/*
 * Exposes thirty-three views of the activity_role_chat layout as final, typed fields, so screen
 * code can drive them without id lookups. The views include text and image views, three editable
 * text fields, a Lottie animation and two app-specific visualiser views. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_role_chat. The generated subclass
 * then maps the tree and passes each view into this constructor in a fixed argument order.
 */
package com.sysavia.kb_home.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView;
import com.sysavia.kb_home.voicerecord.view.VisualizeView;

public abstract class ActivityRoleChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentLevel;

  @NonNull
  public final ImageView agentOneBg;

  @NonNull
  public final EditText agentReply;

  @NonNull
  public final ImageView agentTwoBg;

  /**
   * Declared as the app's own ReflectVisualizeView. The subclass casts the mapped view to this
   * type, so the layout must declare this class or a subtype, or construction throws
   * ClassCastException.
   */
  @NonNull
  public final ReflectVisualizeView audioView;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView chatNote;

  @NonNull
  public final ConstraintLayout clAsk;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clCultivate;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Filled from the view whose id is clSend, so the field name and the layout id differ. Code that
   * looks the view up by R.id must use clSend.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final ConstraintLayout clWav;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ImageView ivAgentHead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ImageView ivVoice;

  /**
   * A LottieAnimationView, so playback is driven through the Lottie API, such as setAnimation and
   * playAnimation.
   */
  @NonNull
  public final LottieAnimationView lotAnim;

  @NonNull
  public final LinearLayout lyWav;

  /**
   * Filled from the view whose id is record. It is typed as a TextView.
   */
  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView recordTime;

  /**
   * Like audioView, this holds an app-specific view type, so the layout must declare a matching
   * class for the cast to succeed.
   */
  @NonNull
  public final VisualizeView recordView;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView textStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnPress;

  @NonNull
  public final EditText userAsk;

  /**
   * The subclass passes the views by position. Many parameters share a type, such as ImageView or
   * TextView, so swapping two arguments still compiles but binds the wrong view. The call order
   * must match this parameter list exactly.
   */
  public ActivityRoleChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentLevel, ImageView agentOneBg, EditText agentReply, ImageView agentTwoBg,
      ReflectVisualizeView audioView, TextView buildName, TextView chatNote, ConstraintLayout clAsk,
      ConstraintLayout clBg, ConstraintLayout clCultivate, ConstraintLayout clHead,
      ConstraintLayout layoutInput, ConstraintLayout clWav, EditText etSend, ImageView ivAgentHead,
      ImageView ivBg, ImageView ivLeft, ImageView ivMute, ImageView ivPlay, ImageView ivRight,
      ImageView ivSend, ImageView ivUpgrade, ImageView ivVoice, LottieAnimationView lotAnim,
      LinearLayout lyWav, TextView recordButton, TextView recordTime, VisualizeView recordView,
      TextView roleName, TextView textStr, TextView tvTime, TextView tvUnPress, EditText userAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentLevel = agentLevel;
    this.agentOneBg = agentOneBg;
    this.agentReply = agentReply;
    this.agentTwoBg = agentTwoBg;
    this.audioView = audioView;
    this.buildName = buildName;
    this.chatNote = chatNote;
    this.clAsk = clAsk;
    this.clBg = clBg;
    this.clCultivate = clCultivate;
    this.clHead = clHead;
    this.layoutInput = layoutInput;
    this.clWav = clWav;
    this.etSend = etSend;
    this.ivAgentHead = ivAgentHead;
    this.ivBg = ivBg;
    this.ivLeft = ivLeft;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.ivRight = ivRight;
    this.ivSend = ivSend;
    this.ivUpgrade = ivUpgrade;
    this.ivVoice = ivVoice;
    this.lotAnim = lotAnim;
    this.lyWav = lyWav;
    this.recordButton = recordButton;
    this.recordTime = recordTime;
    this.recordView = recordView;
    this.roleName = roleName;
    this.textStr = textStr;
    this.tvTime = tvTime;
    this.tvUnPress = tvUnPress;
    this.userAsk = userAsk;
  }

  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then takes the deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRoleChatBinding>inflateInternal(inflater, R.layout.activity_role_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be attached by the
    // caller.
    return ViewDataBinding.<ActivityRoleChatBinding>inflateInternal(inflater, R.layout.activity_role_chat, null, false, component);
  }
}
