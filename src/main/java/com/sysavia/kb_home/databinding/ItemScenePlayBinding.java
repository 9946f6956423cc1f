/*
 * Base binding type for the item_scene_play layout, giving typed access to eleven views: the
 * TextViews sceneTitle, chapterDes, note, playNum, start, reload and goOn, the ImageView ivBg, and
 * a BlurView each for start, reload and goOn. The protected constructor only stores views that
 * ItemScenePlayBindingImpl has already picked out of the mapped tree. The static inflate overloads
 * go through ViewDataBinding.inflateInternal with R.layout.item_scene_play, and bind attaches to a
 * view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemScenePlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chapterDes;

  @NonNull
  public final android.widget.TextView goOn;

  @NonNull
  public final eightbitlab.com.blurview.BlurView goOnBlurView;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.TextView note;

  @NonNull
  public final android.widget.TextView playNum;

  @NonNull
  public final android.widget.TextView reload;

  @NonNull
  public final eightbitlab.com.blurview.BlurView reloadBlurView;

  @NonNull
  public final android.widget.TextView sceneTitle;

  @NonNull
  public final android.widget.TextView start;

  @NonNull
  public final eightbitlab.com.blurview.BlurView startBlurView;

  /**
   * Parameters follow the fields in alphabetical order, not the slot order of the id table, so
   * ItemScenePlayBindingImpl must pass its array slots reordered to match.
   */
  protected ItemScenePlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chapterDes, android.widget.TextView goOn, eightbitlab.com.blurview.BlurView goOnBlurView, android.widget.ImageView ivBg, android.widget.TextView note, android.widget.TextView playNum, android.widget.TextView reload, eightbitlab.com.blurview.BlurView reloadBlurView, android.widget.TextView sceneTitle, android.widget.TextView start, eightbitlab.com.blurview.BlurView startBlurView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set once here, so a binding keeps the same view objects for its
    // whole life.
    this.chapterDes = chapterDes;
    this.goOn = goOn;
    this.goOnBlurView = goOnBlurView;
    this.ivBg = ivBg;
    this.note = note;
    this.playNum = playNum;
    this.reload = reload;
    this.reloadBlurView = reloadBlurView;
    this.sceneTitle = sceneTitle;
    this.start = start;
    this.startBlurView = startBlurView;
  }

  @NonNull
  public static ItemScenePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScenePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the caller adds the view.
    return ViewDataBinding.<ItemScenePlayBinding>inflateInternal(inflater, R.layout.item_scene_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScenePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScenePlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so no container layout params are applied.
    return ViewDataBinding.<ItemScenePlayBinding>inflateInternal(inflater, R.layout.item_scene_play, null, false, component);
  }

  public static ItemScenePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScenePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_scene_play.
    return (ItemScenePlayBinding)bind(component, view, R.layout.item_scene_play);
  }
}
