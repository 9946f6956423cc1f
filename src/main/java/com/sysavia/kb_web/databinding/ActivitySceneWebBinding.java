/*
 * Gives typed access to the scene web layout's eight views with ids, among them a web container
 * frame, a progress bar and a title text, and offers inflate and bind entry points for that
 * layout. Overloads without a component fill in DataBindingUtil's default component and reach
 * inflateInternal with R.layout.activity_scene_web. bind wraps a view already inflated from it,
 * which the web module's DataBinderMapperImpl turns into an ActivitySceneWebBindingImpl after
 * checking the root tag.
 */
package com.sysavia.kb_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_web.R;

public abstract class ActivitySceneWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goOn;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.LinearLayout ly;

  @NonNull
  public final android.widget.ProgressBar pb;

  @NonNull
  public final android.widget.TextView play;

  @NonNull
  public final android.widget.TextView reload;

  @NonNull
  public final android.widget.TextView txWebTitle;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  /**
   * Parameters follow the fields' alphabetical order, not their layout order, and the subclass
   * depends on it by passing bindings[8] first as goOn.
   */
  protected ActivitySceneWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView goOn, android.widget.ImageView imgBack, android.widget.LinearLayout ly, android.widget.ProgressBar pb, android.widget.TextView play, android.widget.TextView reload, android.widget.TextView txWebTitle, android.widget.FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goOn = goOn;
    this.imgBack = imgBack;
    this.ly = ly;
    this.pb = pb;
    this.play = play;
    this.reload = reload;
    this.txWebTitle = txWebTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivitySceneWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneWebBinding>inflateInternal(inflater, R.layout.activity_scene_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySceneWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the returned root belongs to no view
    // group until the caller adds it.
    return ViewDataBinding.<ActivitySceneWebBinding>inflateInternal(inflater, R.layout.activity_scene_web, null, false, component);
  }

  public static ActivitySceneWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneWebBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's root tag is not "layout/activity_scene_web_0" the mapper throws, and a view
    // with no tag throws too.
    return (ActivitySceneWebBinding)bind(component, view, R.layout.activity_scene_web);
  }
}
