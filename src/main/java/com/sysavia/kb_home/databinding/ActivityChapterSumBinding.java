/*
 * Holds typed references to the views of the activity_chapter_sum layout and provides static
 * inflate entry points that return a binding for it. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.activity_chapter_sum. The concrete subclass looks
 * up each view and fills these final fields through the constructor.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public abstract class ActivityChapterSumBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout sumLayout;

  @NonNull
  public final TextView noteView;

  /**
   * Filled from the view with id ry in the layout.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView subSumTitleView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView sumTitleView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments are assigned by position, so this order must match the order in which the
   * implementation class casts and passes its mapped views. Seven of the nine are TextViews, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  public ActivityChapterSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout sumLayout, TextView noteView,
      RecyclerView recordList, TextView subSumTitleView, TextView subTitleView,
      TextView sumTitleView, TextView sure, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sumLayout = sumLayout;
    this.noteView = noteView;
    this.recordList = recordList;
    this.subSumTitleView = subSumTitleView;
    this.subTitleView = subTitleView;
    this.sumTitleView = sumTitleView;
    this.sure = sure;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityChapterSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChapterSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChapterSumBinding>inflateInternal(inflater, R.layout.activity_chapter_sum, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChapterSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChapterSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back unattached and
    // its root layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityChapterSumBinding>inflateInternal(inflater, R.layout.activity_chapter_sum, null, false, component);
  }
}
