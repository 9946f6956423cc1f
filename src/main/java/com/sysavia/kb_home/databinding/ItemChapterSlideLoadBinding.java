/*
 * Creates or attaches the binding for the layout R.layout.item_chapter_slide_load. The
 * three-argument and one-argument inflate methods and the one-argument bind add DataBindingUtil's
 * default component and call their component-taking twins. Those twins pass the layout id to
 * ViewDataBinding, whose inflateInternal and bind produce the concrete binding.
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

public abstract class ItemChapterSlideLoadBinding extends ViewDataBinding {
  protected ItemChapterSlideLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is forwarded unchanged; the base uses it to size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChapterSlideLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterSlideLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterSlideLoadBinding>inflateInternal(inflater, R.layout.item_chapter_slide_load, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterSlideLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterSlideLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is inflated without a parent; the caller decides where to attach it.
    return ViewDataBinding.<ItemChapterSlideLoadBinding>inflateInternal(inflater, R.layout.item_chapter_slide_load, null, false, component);
  }

  public static ItemChapterSlideLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterSlideLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the base resolves the binding from this
    // layout id before the cast.
    return (ItemChapterSlideLoadBinding)bind(component, view, R.layout.item_chapter_slide_load);
  }
}
