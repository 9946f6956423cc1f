/*
 * Gives typed access to the dialog_event_card layout: two TextViews, a RecyclerView and a skip
 * TextView, held as public final fields. Static inflate methods create the layout, and bind wraps
 * a view already inflated from it. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which call
 * ViewDataBinding with R.layout.dialog_event_card. The fields are set once in the constructor from
 * views that the concrete subclass has located.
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

public abstract class DialogEventCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noteText;

  @NonNull
  public final android.widget.TextView noteText2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView skip;

  /**
   * The views arrive already cast. DialogEventCardBindingImpl takes noteText, noteText2,
   * recyclerView and skip from slots 2, 3, 4 and 1, so swapping two TextView arguments would go
   * unnoticed by the compiler.
   */
  protected DialogEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noteText, android.widget.TextView noteText2, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteText = noteText;
    this.noteText2 = noteText2;
    this.recyclerView = recyclerView;
    this.skip = skip;
  }

  @NonNull
  public static DialogEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is the intended parent; attachToRoot decides whether the inflated view is actually added
   * to it.
   */
  @NonNull
  @Deprecated
  public static DialogEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEventCardBinding>inflateInternal(inflater, R.layout.dialog_event_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, leaving placement of getRoot() to the caller.
   */
  @NonNull
  @Deprecated
  public static DialogEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEventCardBinding>inflateInternal(inflater, R.layout.dialog_event_card, null, false, component);
  }

  public static DialogEventCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for the root view of an inflated dialog_event_card layout.
   */
  @Deprecated
  public static DialogEventCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEventCardBinding)bind(component, view, R.layout.dialog_event_card);
  }
}
