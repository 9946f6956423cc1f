/*
 * Gives typed access to the activity_famous form: a back image, a scene image, five text inputs
 * and a create button. Every inflate overload ends in inflateInternal with that layout id, and
 * every bind overload ends in ViewDataBinding.bind, so what comes back is the subclass that found
 * these views. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityFamousBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCreate;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final android.widget.EditText etCharacter;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etOpening;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.EditText etWorld;

  @NonNull
  public final android.widget.ImageView sceneIv;

  /**
   * Parameters run in field name order, from btnCreate first to sceneIv last, which differs from
   * the id order the subclass maps. A subclass must match each argument to its parameter by name,
   * because swapping two EditText arguments would compile and bind the wrong input.
   */
  protected ActivityFamousBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCreate, android.widget.ImageView chatBack, android.widget.EditText etCharacter, android.widget.EditText etName, android.widget.EditText etOpening, android.widget.EditText etTitle, android.widget.EditText etWorld, android.widget.ImageView sceneIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.chatBack = chatBack;
    this.etCharacter = etCharacter;
    this.etName = etName;
    this.etOpening = etOpening;
    this.etTitle = etTitle;
    this.etWorld = etWorld;
    this.sceneIv = sceneIv;
  }

  @NonNull
  public static ActivityFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated along with the other component overloads; the non-deprecated forms reach
    // it with the default component.
    return ViewDataBinding.<ActivityFamousBinding>inflateInternal(inflater, R.layout.activity_famous, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamousBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller places the returned root itself.
    return ViewDataBinding.<ActivityFamousBinding>inflateInternal(inflater, R.layout.activity_famous, null, false, component);
  }

  /**
   * Expects a view inflated from activity_famous.
   */
  public static ActivityFamousBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamousBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFamousBinding)bind(component, view, R.layout.activity_famous);
  }
}
