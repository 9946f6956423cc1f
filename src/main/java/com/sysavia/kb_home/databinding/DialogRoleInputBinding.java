/*
 * Holds twelve view references for the dialog_role_input layout: five TextViews, three
 * ConstraintLayouts, three ImageViews and an EditText stored as inputField. It also offers static
 * inflate factories for that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward. The deprecated ones call inflateInternal on
 * R.layout.dialog_role_input. Each final field is set once in the constructor, and every field is
 * declared non-null.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class DialogRoleInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The only EditText in the binding; it is the field to read for text the user types.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Parameter order is not numeric: firstTextView, the three layouts, secondTextView,
   * thirdTextView, inputField, firstImage, secondImage, fourthTextView, thirdImage, fifthTextView.
   * A subclass must follow exactly this order, because the five TextViews and three ImageViews can
   * be swapped without a compile error.
   */
  public DialogRoleInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, TextView secondTextView, TextView thirdTextView,
      EditText inputField, ImageView firstImage, ImageView secondImage, TextView fourthTextView,
      ImageView thirdImage, TextView fifthTextView) {
    // Must come first; the base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.inputField = inputField;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.fourthTextView = fourthTextView;
    this.thirdImage = thirdImage;
    this.fifthTextView = fifthTextView;
  }

  @NonNull
  public static DialogRoleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot false still gives the view its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_role_input and returns the binding that inflateInternal creates for
    // it.
    return ViewDataBinding.<DialogRoleInputBinding>inflateInternal(inflater, R.layout.dialog_role_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment mean the caller must add the returned root to a parent
    // before it is shown.
    return ViewDataBinding.<DialogRoleInputBinding>inflateInternal(inflater, R.layout.dialog_role_input, null, false, component);
  }
}
