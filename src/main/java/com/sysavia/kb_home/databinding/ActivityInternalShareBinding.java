/*
 * Gives typed, non-null handles to the views in the activity_internal_share layout, so screen code
 * can reach them without looking each one up by id. Callers get an instance in one of two ways: a
 * static inflate method, which inflates the layout and builds its binding, or bind, which wraps a
 * view tree already inflated from that layout. Both routes pass the layout id and a binding
 * component to ViewDataBinding. The constructor only stores the views it is handed, and the fields
 * are final, so they never change after construction.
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

/**
 * Abstract because a subclass must find the views and pass them up. This class only declares one
 * field per view that has an id and offers the static factories.
 */
public abstract class ActivityInternalShareBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their ids. The constructor takes its parameters
   * in the same order, so a subclass must pass each view in the matching position, not in layout
   * order.
   */
  @NonNull
  public final android.widget.TextView btnConfirmTalk;

  @NonNull
  public final android.widget.TextView btnPreview;

  @NonNull
  public final android.widget.TextView btnTalk;

  @NonNull
  public final android.widget.TextView btnUpload;

  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView coverRecycler;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etTalk;

  @NonNull
  public final android.widget.EditText etTitle;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final android.view.View hotLine;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotTalkRecycler;

  @NonNull
  public final android.widget.LinearLayout needGone1;

  @NonNull
  public final android.widget.LinearLayout needGone2;

  @NonNull
  public final android.widget.LinearLayout needGone3;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView talkRecycler;

  @NonNull
  public final android.widget.TextView talkText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView titleRecycler;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view argument is assigned once to its final field.
   */
  protected ActivityInternalShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnConfirmTalk, android.widget.TextView btnPreview, android.widget.TextView btnTalk, android.widget.TextView btnUpload, android.widget.ImageView chatBack, androidx.recyclerview.widget.RecyclerView coverRecycler, android.widget.EditText etContent, android.widget.EditText etTalk, android.widget.EditText etTitle, android.view.View hotLine, androidx.recyclerview.widget.RecyclerView hotTalkRecycler, android.widget.LinearLayout needGone1, android.widget.LinearLayout needGone2, android.widget.LinearLayout needGone3, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView talkRecycler, android.widget.TextView talkText, androidx.recyclerview.widget.RecyclerView titleRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmTalk = btnConfirmTalk;
    this.btnPreview = btnPreview;
    this.btnTalk = btnTalk;
    this.btnUpload = btnUpload;
    this.chatBack = chatBack;
    this.coverRecycler = coverRecycler;
    this.etContent = etContent;
    this.etTalk = etTalk;
    this.etTitle = etTitle;
    this.hotLine = hotLine;
    this.hotTalkRecycler = hotTalkRecycler;
    this.needGone1 = needGone1;
    this.needGone2 = needGone2;
    this.needGone3 = needGone3;
    this.scrollView = scrollView;
    this.talkRecycler = talkRecycler;
    this.talkText = talkText;
    this.titleRecycler = titleRecycler;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. The inflated layout is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_internal_share through ViewDataBinding.inflateInternal and returns
   * the binding built for it. The component is handed on to that binding.
   */
  @NonNull
  @Deprecated
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternalShareBinding>inflateInternal(inflater, R.layout.activity_internal_share, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so LayoutInflater does not resolve the layout root's layout parameters
   * against any container.
   */
  @NonNull
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot of false mean the returned root view is detached; the caller
    // must add it, for example with setContentView.
    return ViewDataBinding.<ActivityInternalShareBinding>inflateInternal(inflater, R.layout.activity_internal_share, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, using the default component. The deprecated
   * overload below does the work.
   */
  public static ActivityInternalShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding class registered for
    // activity_internal_share.
    return (ActivityInternalShareBinding)bind(component, view, R.layout.activity_internal_share);
  }
}
