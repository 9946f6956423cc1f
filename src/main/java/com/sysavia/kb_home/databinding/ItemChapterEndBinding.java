/*
 * Base type for bindings of the item_chapter_end layout. Its static methods either inflate the
 * layout into a new binding or bind a view already made from it. The shorter overloads default the
 * component through DataBindingUtil and delegate to the deprecated forms.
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

public abstract class ItemChapterEndBinding extends ViewDataBinding {
  protected ItemChapterEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No observables are declared here; the subclass supplies the local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterEndBinding>inflateInternal(inflater, R.layout.item_chapter_end, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root whose layout_ attributes are not
    // applied.
    return ViewDataBinding.<ItemChapterEndBinding>inflateInternal(inflater, R.layout.item_chapter_end, null, false, component);
  }

  public static ItemChapterEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (ItemChapterEndBinding)bind(component, view, R.layout.item_chapter_end);
  }
}
