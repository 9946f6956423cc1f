/*
 * Gives typed access to the feedback sheet's close button, submit button, text input and list
 * through public final fields that the protected constructor sets once. The inflate overloads
 * create the view tree from R.layout.feedback_sheet_layout, and the bind overloads wrap a tree
 * that already exists. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin, which calls into ViewDataBinding.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class FeedbackSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final com.jalvalin.btn.YxButton btnSubmit;

  @NonNull
  public final android.widget.EditText feedbackInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView negativeList;

  /**
   * _localFieldCount tells the runtime how many observable fields it must track; the concrete
   * subclass passes 0, so nothing is observed.
   */
  protected FeedbackSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, com.jalvalin.btn.YxButton btnSubmit, android.widget.EditText feedbackInput, androidx.recyclerview.widget.RecyclerView negativeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.feedbackInput = feedbackInput;
    this.negativeList = negativeList;
  }

  @NonNull
  public static FeedbackSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, a non-null root only
    // supplies layout parameters for the sheet's top view.
    return ViewDataBinding.<FeedbackSheetLayoutBinding>inflateInternal(inflater, R.layout.feedback_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view's parent-dependent layout attributes are not applied
    // until the caller places the view in a container.
    return ViewDataBinding.<FeedbackSheetLayoutBinding>inflateInternal(inflater, R.layout.feedback_sheet_layout, null, false, component);
  }

  public static FeedbackSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackSheetLayoutBinding)bind(component, view, R.layout.feedback_sheet_layout);
  }
}
