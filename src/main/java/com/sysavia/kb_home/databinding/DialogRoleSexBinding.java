/*
 * Gives typed access to the five id-bearing views of dialog_role_sex: the ConstraintLayouts clMan
 * and clGirl, and the ImageViews manIcon, girlIcon and shareClose. The static factories inflate
 * R.layout.dialog_role_sex, or bind an existing view, through ViewDataBinding. They default the
 * component to DataBindingUtil.getDefaultComponent(). Each returns a binding whose public final
 * fields the protected constructor set once.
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

public abstract class DialogRoleSexBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGirl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMan;

  @NonNull
  public final android.widget.ImageView girlIcon;

  @NonNull
  public final android.widget.ImageView manIcon;

  @NonNull
  public final android.widget.ImageView shareClose;

  /**
   * The order is clGirl, clMan, girlIcon, manIcon, shareClose. DialogRoleSexBindingImpl fills them
   * from slots 4, 2, 5, 3 and 1.
   */
  protected DialogRoleSexBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clGirl, androidx.constraintlayout.widget.ConstraintLayout clMan, android.widget.ImageView girlIcon, android.widget.ImageView manIcon, android.widget.ImageView shareClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGirl = clGirl;
    this.clMan = clMan;
    this.girlIcon = girlIcon;
    this.manIcon = manIcon;
    this.shareClose = shareClose;
  }

  @NonNull
  public static DialogRoleSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_role_sex into root when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRoleSexBinding>inflateInternal(inflater, R.layout.dialog_role_sex, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoleSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<DialogRoleSexBinding>inflateInternal(inflater, R.layout.dialog_role_sex, null, false, component);
  }

  public static DialogRoleSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoleSexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from dialog_role_sex.
    return (DialogRoleSexBinding)bind(component, view, R.layout.dialog_role_sex);
  }
}
