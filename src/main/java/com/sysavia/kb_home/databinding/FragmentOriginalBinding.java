/*
 * Declares the view fields of the fragment_original layout and the static ways to obtain them.
 * Each field is final and set once, in the protected constructor, from arguments that a concrete
 * subclass pulls out of its bindings array; the class holds no other state. The two short inflate
 * overloads pass the default component on to the deprecated ones, which inflate
 * R.layout.fragment_original through ViewDataBinding.inflateInternal. bind wraps a view that is
 * already inflated instead of creating one.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public abstract class FragmentOriginalBinding extends ViewDataBinding {
  /**
   * The name starts with a capital letter, unlike every other field here, so code using it must
   * keep that exact spelling.
   */
  @NonNull
  public final ConstraintLayout ClSexThree;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clKj;

  @NonNull
  public final ConstraintLayout clRelationThree;

  @NonNull
  public final ConstraintLayout clRelationTwo;

  @NonNull
  public final ConstraintLayout clRole;

  @NonNull
  public final ConstraintLayout clRoleThree;

  @NonNull
  public final ConstraintLayout clRoleTwo;

  @NonNull
  public final ConstraintLayout clRw;

  @NonNull
  public final ConstraintLayout clRwThree;

  @NonNull
  public final ConstraintLayout clRwTwo;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clSj;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etKj;

  /**
   * Typed TextView, not EditText, despite the et prefix, so callers get only TextView methods; the
   * same holds for etRelationTwo, etSex and etSexThree.
   */
  @NonNull
  public final TextView etRelationThree;

  @NonNull
  public final TextView etRelationTwo;

  @NonNull
  public final EditText etRole;

  @NonNull
  public final EditText etRoleThree;

  @NonNull
  public final EditText etRoleTwo;

  @NonNull
  public final EditText etRw;

  @NonNull
  public final EditText etRwThree;

  @NonNull
  public final EditText etRwTwo;

  @NonNull
  public final TextView etSex;

  @NonNull
  public final TextView etSexThree;

  @NonNull
  public final EditText etSj;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyAddOne;

  @NonNull
  public final LinearLayout lyAddTwo;

  @NonNull
  public final LinearLayout lyTwo;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView oneKeyCreate;

  @NonNull
  public final ConstraintLayout roleThree;

  @NonNull
  public final ConstraintLayout roleTwo;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final ImageView sceneIv;

  @NonNull
  public final ImageView step;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * This signature fixes the argument order: a subclass must pass each view cast from the bindings
   * slot that holds it. Many parameters share a type, so swapping two of them still compiles but
   * binds the wrong views. _localFieldCount goes to ViewDataBinding to size its set of observed
   * fields.
   */
  protected FragmentOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ClSexThree, ImageView add, TextView cancel, ConstraintLayout clBottom, ConstraintLayout clKj, ConstraintLayout clRelationThree, ConstraintLayout clRelationTwo, ConstraintLayout clRole, ConstraintLayout clRoleThree, ConstraintLayout clRoleTwo, ConstraintLayout clRw, ConstraintLayout clRwThree, ConstraintLayout clRwTwo, ConstraintLayout clSex, ConstraintLayout clSj, ConstraintLayout clStep, ConstraintLayout clTitle, EditText etKj, TextView etRelationThree, TextView etRelationTwo, EditText etRole, EditText etRoleThree, EditText etRoleTwo, EditText etRw, EditText etRwThree, EditText etRwTwo, TextView etSex, TextView etSexThree, EditText etSj, EditText etTitle, LinearLayout ly, LinearLayout lyAddOne, LinearLayout lyAddTwo, LinearLayout lyTwo, TextView next, TextView oneKeyCreate, ConstraintLayout roleThree, ConstraintLayout roleTwo, RecyclerView ry, ImageView sceneIv, ImageView step, TextView tv01, TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ClSexThree = ClSexThree;
    this.add = add;
    this.cancel = cancel;
    this.clBottom = clBottom;
    this.clKj = clKj;
    this.clRelationThree = clRelationThree;
    this.clRelationTwo = clRelationTwo;
    this.clRole = clRole;
    this.clRoleThree = clRoleThree;
    this.clRoleTwo = clRoleTwo;
    this.clRw = clRw;
    this.clRwThree = clRwThree;
    this.clRwTwo = clRwTwo;
    this.clSex = clSex;
    this.clSj = clSj;
    this.clStep = clStep;
    this.clTitle = clTitle;
    this.etKj = etKj;
    this.etRelationThree = etRelationThree;
    this.etRelationTwo = etRelationTwo;
    this.etRole = etRole;
    this.etRoleThree = etRoleThree;
    this.etRoleTwo = etRoleTwo;
    this.etRw = etRw;
    this.etRwThree = etRwThree;
    this.etRwTwo = etRwTwo;
    this.etSex = etSex;
    this.etSexThree = etSexThree;
    this.etSj = etSj;
    this.etTitle = etTitle;
    this.ly = ly;
    this.lyAddOne = lyAddOne;
    this.lyAddTwo = lyAddTwo;
    this.lyTwo = lyTwo;
    this.next = next;
    this.oneKeyCreate = oneKeyCreate;
    this.roleThree = roleThree;
    this.roleTwo = roleTwo;
    this.ry = ry;
    this.sceneIv = sceneIv;
    this.step = step;
    this.tv01 = tv01;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
   * supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_original and returns its binding; the component is passed through
   * untyped.
   */
  @NonNull
  @Deprecated
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOriginalBinding>inflateInternal(inflater, R.layout.fragment_original, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentOriginalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOriginalBinding>inflateInternal(inflater, R.layout.fragment_original, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id R.layout.fragment_original and casts it to this type.
    return (FragmentOriginalBinding)bind(component, view, R.layout.fragment_original);
  }
}
