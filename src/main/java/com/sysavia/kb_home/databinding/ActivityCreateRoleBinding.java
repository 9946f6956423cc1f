/*
 * Declares one typed, non-null field for each view the role-creation screen reaches by ID, stored
 * once by the constructor and final after that. Views come from the concrete subclass in this
 * package, which casts slots of its bindings array into the constructor's parameters. The inflate
 * overloads resolve the library's default component and delegate to
 * ViewDataBinding.inflateInternal with R.layout.activity_create_role; the overloads that take only
 * an inflater produce a tree with no parent that the caller must attach.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Instances come from inflate or DataBindingUtil, which build the generated subclass through the
 * library.
 */
public abstract class ActivityCreateRoleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clIntroduce;

  @NonNull
  public final ConstraintLayout clPrologue;

  @NonNull
  public final ConstraintLayout clSee;

  /**
   * Holds the layout's root view, which the subclass takes from slot 0 rather than from a listed
   * ID.
   */
  @NonNull
  public final ConstraintLayout createRoleCl;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etPrologue;

  @NonNull
  public final EditText etRoleName;

  @NonNull
  public final TextView etSee;

  @NonNull
  public final TextView etSex;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Held as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWav;

  /**
   * Typed as a plain View, so only base View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout lySee;

  @NonNull
  public final ConstraintLayout lySex;

  @NonNull
  public final RelativeLayout rlRole;

  @NonNull
  public final TextView roleNameNote;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvPrologue;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView unLock;

  @NonNull
  public final ConstraintLayout unLockWav;

  /**
   * The parameter order is fixed by the field order, not the slot order of the layout table; two
   * same-typed views passed in swapped positions would be stored in each other's fields with no
   * error.
   */
  public ActivityCreateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, ConstraintLayout clIntroduce, ConstraintLayout clPrologue,
      ConstraintLayout clSee, ConstraintLayout createRoleCl, EditText etIntroduce, EditText etPrologue,
      EditText etRoleName, TextView etSee, TextView etSex, ImageView ivCamera, ImageView ivCheck,
      TextView ivClose, ImageView ivHead, ImageView ivWav, View line, ConstraintLayout lySee,
      ConstraintLayout lySex, RelativeLayout rlRole, TextView roleNameNote, RecyclerView ry,
      NestedScrollView scrollView, TextView tv, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tvPrologue, TextView tvRole, TextView tvSee, TextView tvSex,
      TextView unLock, ConstraintLayout unLockWav) {
    // The library receives the component, root and observed-field count before any field is set;
    // the subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clIntroduce = clIntroduce;
    this.clPrologue = clPrologue;
    this.clSee = clSee;
    this.createRoleCl = createRoleCl;
    this.etIntroduce = etIntroduce;
    this.etPrologue = etPrologue;
    this.etRoleName = etRoleName;
    this.etSee = etSee;
    this.etSex = etSex;
    this.ivCamera = ivCamera;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivWav = ivWav;
    this.line = line;
    this.lySee = lySee;
    this.lySex = lySex;
    this.rlRole = rlRole;
    this.roleNameNote = roleNameNote;
    this.ry = ry;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvPrologue = tvPrologue;
    this.tvRole = tvRole;
    this.tvSee = tvSee;
    this.tvSex = tvSex;
    this.unLock = unLock;
    this.unLockWav = unLockWav;
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one, and null is accepted by the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true; a null root leaves the
    // tree unattached.
    return ViewDataBinding.<ActivityCreateRoleBinding>inflateInternal(inflater, R.layout.activity_create_role, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that fixes the parent to null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag make the returned root detached, so the caller adds it to a
    // window or parent itself.
    return ViewDataBinding.<ActivityCreateRoleBinding>inflateInternal(inflater, R.layout.activity_create_role, null, false, component);
  }
}
