/*
 * Declares the view fields of the fragment_work layout and its static inflate and bind entry
 * points. Its seventeen fields and their types match FragmentTrainBinding's one for one; only the
 * layout resource differs, R.layout.fragment_work. Each field is final and set once in the
 * protected constructor, from values a subclass passes from its bindings array. The short
 * overloads supply DataBindingUtil's default component before calling the deprecated forms.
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

public abstract class FragmentWorkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agentLevel;

  @NonNull
  public final android.widget.TextView agentName;

  @NonNull
  public final android.widget.ImageView agentOneBg;

  /**
   * This is the only EditText among these fields, so it is the one that accepts typed input.
   */
  @NonNull
  public final android.widget.EditText agentReply;

  @NonNull
  public final android.widget.ImageView agentTwoBg;

  @NonNull
  public final com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView audioView;

  @NonNull
  public final android.widget.TextView buildName;

  @NonNull
  public final android.widget.ImageView forward;

  @NonNull
  public final android.widget.ImageView ivAgentHead;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivUpgrade;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lotAnim;

  @NonNull
  public final android.widget.LinearLayout lyWav;

  @NonNull
  public final android.widget.ImageView next;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.TextView textStr;

  /**
   * Parameters follow alphabetical field-name order. Many arguments share a type, so a subclass
   * that swaps two of them still compiles but binds the wrong views.
   */
  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView agentLevel, android.widget.TextView agentName, android.widget.ImageView agentOneBg, android.widget.EditText agentReply, android.widget.ImageView agentTwoBg, com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView audioView, android.widget.TextView buildName, android.widget.ImageView forward, android.widget.ImageView ivAgentHead, android.widget.ImageView ivPlay, android.widget.ImageView ivUpgrade, com.airbnb.lottie.LottieAnimationView lotAnim, android.widget.LinearLayout lyWav, android.widget.ImageView next, android.widget.ProgressBar progressBar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView textStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentLevel = agentLevel;
    this.agentName = agentName;
    this.agentOneBg = agentOneBg;
    this.agentReply = agentReply;
    this.agentTwoBg = agentTwoBg;
    this.audioView = audioView;
    this.buildName = buildName;
    this.forward = forward;
    this.ivAgentHead = ivAgentHead;
    this.ivPlay = ivPlay;
    this.ivUpgrade = ivUpgrade;
    this.lotAnim = lotAnim;
    this.lyWav = lyWav;
    this.next = next;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.textStr = textStr;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new root view.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_work and returns its binding; the component is passed on untyped.
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating one.
   */
  public static FragmentWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_work and casts it to this type.
    return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
  }
}
