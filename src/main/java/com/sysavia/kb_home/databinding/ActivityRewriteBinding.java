/*
 * Holds references to the views of the activity_rewrite layout and offers inflate overloads that
 * build that layout and return its binding. The constructor stores the views it is handed, and
 * ActivityRewriteBindingImpl fills them from its mapped array. Several field names differ from the
 * layout ids they come from.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class ActivityRewriteBinding extends ViewDataBinding {

  /**
   * Filled from the view with id tvTitle, not from one named tvChapterNum.
   */
  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clEnergy;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView cancel;

  /**
   * Filled from the view with id num.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ProgressBar progressNum;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView sceneLight;

  /**
   * Filled from the view with id powerNum.
   */
  @NonNull
  public final TextView tvPowerNum;

  @NonNull
  public final TextView sure;

  public ActivityRewriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChapterNum, ImageView chatBack, ConstraintLayout clRoot,
      ConstraintLayout clEnergy, EditText et, TextView cancel, TextView tvNum,
      ProgressBar progressNum, RelativeLayout rl, ImageView sceneLight, TextView tvPowerNum,
      TextView sure) {
    // The subclass passes 0 as the local field count, so the parent observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChapterNum = tvChapterNum;
    this.chatBack = chatBack;
    this.clRoot = clRoot;
    this.clEnergy = clEnergy;
    this.et = et;
    this.cancel = cancel;
    this.tvNum = tvNum;
    this.progressNum = progressNum;
    this.rl = rl;
    this.sceneLight = sceneLight;
    this.tvPowerNum = tvPowerNum;
    this.sure = sure;
  }

  @NonNull
  public static ActivityRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Builds R.layout.activity_rewrite without a parent, so the returned root is not attached and
    // the caller must add it.
    return ViewDataBinding.<ActivityRewriteBinding>inflateInternal(inflater, R.layout.activity_rewrite, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root before
    // the binding is returned.
    return ViewDataBinding.<ActivityRewriteBinding>inflateInternal(inflater, R.layout.activity_rewrite, root, attachToRoot, _bindingComponent);
  }
}
