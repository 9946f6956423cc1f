/*
 * Exposes the fragment_develop layout through final fields: twenty views and two nested bindings,
 * agentNo and developExpire. The static inflate helpers always use R.layout.fragment_develop. The
 * nested bindings are ViewDataBinding objects with their own state, so a concrete subclass must
 * register them and forward invalidation and lifecycle calls. The constructor only stores what it
 * receives.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.databinding.DevelopExpireBinding;
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.VisualizeView;

public abstract class FragmentDevelopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevelop;

  /**
   * A child binding for the agent_no include, not a view.
   */
  @NonNull
  public final AgentNoBinding agentNo;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clWav;

  @NonNull
  public final EditText etSend;

  /**
   * A child binding whose class comes from kb_common; like agentNo, it keeps its own pending
   * state.
   */
  @NonNull
  public final DevelopExpireBinding developExpire;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RadioButton rbTrain;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final VisualizeView recordView;

  /**
   * A RadioGroup; the two radio buttons rbTrain and rbWork are stored as separate fields.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textStr;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View topLayer;

  @NonNull
  public final TextView tvUnPress;

  @NonNull
  public final EditText userAsk;

  /**
   * The two nested bindings arrive among the views. The caller must match this exact order: the
   * concrete subclass, for example, passes slot 3 as clDevelop and slot 2 as agentNo. Because
   * several parameters share a type (ConstraintLayout, ImageView, TextView, EditText), a swapped
   * argument would still compile and put the wrong view in a field.
   */
  public FragmentDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevelop, AgentNoBinding agentNo, ConstraintLayout clSend,
      ConstraintLayout clWav, EditText etSend, DevelopExpireBinding developExpire,
      FrameLayout frameContainer, ImageView ivLeft, ImageView ivMute, ImageView ivRight,
      ImageView ivSend, ImageView ivVoice, RadioButton rbTrain, RadioButton rbWork,
      TextView record, TextView recordTime, VisualizeView recordView, RadioGroup radioGroup,
      TextView textStr, View topLayer, TextView tvUnPress, EditText userAsk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevelop = clDevelop;
    this.agentNo = agentNo;
    this.clSend = clSend;
    this.clWav = clWav;
    this.etSend = etSend;
    this.developExpire = developExpire;
    this.frameContainer = frameContainer;
    this.ivLeft = ivLeft;
    this.ivMute = ivMute;
    this.ivRight = ivRight;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.rbTrain = rbTrain;
    this.rbWork = rbWork;
    this.record = record;
    this.recordTime = recordTime;
    this.recordView = recordView;
    this.radioGroup = radioGroup;
    this.textStr = textStr;
    this.topLayer = topLayer;
    this.tvUnPress = tvUnPress;
    this.userAsk = userAsk;
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view.
    return ViewDataBinding.<FragmentDevelopBinding>inflateInternal(inflater, R.layout.fragment_develop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot are fixed here, so no parent layout params apply.
    return ViewDataBinding.<FragmentDevelopBinding>inflateInternal(inflater, R.layout.fragment_develop, null, false, component);
  }
}
