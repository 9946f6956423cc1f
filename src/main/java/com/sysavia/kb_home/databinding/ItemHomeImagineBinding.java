/*
 * Declares the single YxEditTextImagine view of the item_home_imagine layout and the static
 * inflate methods that create its binding. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads pass the layout id, parent
 * and attach flag to ViewDataBinding.inflateInternal.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.edit.imagine.YxEditTextImagine;

public abstract class ItemHomeImagineBinding extends ViewDataBinding {
  @NonNull
  public final YxEditTextImagine editImagine;

  public ItemHomeImagineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YxEditTextImagine editImagine) {
    // Stores the local field count in the base class, and the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editImagine = editImagine;
  }

  @NonNull
  public static ItemHomeImagineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<ItemHomeImagineBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_imagine, null, false, component);
  }

  @NonNull
  public static ItemHomeImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeImagineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root before the binding is returned.
    return ViewDataBinding.<ItemHomeImagineBinding>inflateInternal(inflater, com.sysavia.kb_home.R.layout.item_home_imagine, root, attachToRoot, component);
  }
}
