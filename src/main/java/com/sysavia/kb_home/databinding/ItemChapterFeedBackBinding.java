/*
 * Base type for bindings of the item_chapter_feed_back layout. It offers factories that inflate
 * the layout fresh and factories that attach a binding to an existing view of it. Overloads
 * lacking a component argument fill in DataBindingUtil's default and call the deprecated versions.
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

public abstract class ItemChapterFeedBackBinding extends ViewDataBinding {
  protected ItemChapterFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Subclasses pass the number of observed local fields; none are declared here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChapterFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the caller can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterFeedBackBinding>inflateInternal(inflater, R.layout.item_chapter_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent view, so the returned root is not attached to anything.
    return ViewDataBinding.<ItemChapterFeedBackBinding>inflateInternal(inflater, R.layout.item_chapter_feed_back, null, false, component);
  }

  public static ItemChapterFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout and narrows the result to this type.
    return (ItemChapterFeedBackBinding)bind(component, view, R.layout.item_chapter_feed_back);
  }
}
