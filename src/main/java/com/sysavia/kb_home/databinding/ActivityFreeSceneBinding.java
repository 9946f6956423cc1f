/*
 * Gives typed access to the free-scene form: a back image, a scene image, a text view named
 * powerNumView, three EditText inputs and a submit button. Every inflate overload ends in
 * inflateInternal with R.layout.activity_free_scene, and every bind overload ends in
 * ViewDataBinding.bind, so callers get the subclass that found these views. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityFreeSceneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSubmit;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.EditText etRw;

  @NonNull
  public final android.widget.EditText etSj;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.TextView powerNumView;

  @NonNull
  public final android.widget.ImageView sceneLight;

  /**
   * Parameters follow field name order, from btnSubmit first to sceneLight last, not the
   * subclass's slot order. The three EditText parameters (etRw, etSj and etTitle) share a type, so
   * mixing them up still compiles.
   */
  protected ActivityFreeSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSubmit, android.widget.ImageView chatBack, android.widget.EditText etRw, android.widget.EditText etSj, android.widget.EditText etTitle, android.widget.TextView powerNumView, android.widget.ImageView sceneLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chatBack = chatBack;
    this.etRw = etRw;
    this.etSj = etSj;
    this.etTitle = etTitle;
    this.powerNumView = powerNumView;
    this.sceneLight = sceneLight;
  }

  @NonNull
  public static ActivityFreeSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component overloads are marked deprecated; the other forms reach them with the default
    // component.
    return ViewDataBinding.<ActivityFreeSceneBinding>inflateInternal(inflater, R.layout.activity_free_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFreeSceneBinding>inflateInternal(inflater, R.layout.activity_free_scene, null, false, component);
  }

  /**
   * Expects a view inflated from activity_free_scene.
   */
  public static ActivityFreeSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFreeSceneBinding)bind(component, view, R.layout.activity_free_scene);
  }
}
