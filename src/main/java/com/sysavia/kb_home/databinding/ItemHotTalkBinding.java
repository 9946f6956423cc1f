/*
 * Exposes the item_hot_talk layout's two TextViews, tvHotTalk and tvHotTalkNum, as final fields,
 * and creates the binding by inflation or by attaching to an existing root. Every overload ends in
 * ViewDataBinding with R.layout.item_hot_talk. The forms without a component supply
 * DataBindingUtil's default component first. The two fields are set only in the constructor, which
 * the implementing subclass calls with views found in the layout's tree.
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

public abstract class ItemHotTalkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHotTalk;

  @NonNull
  public final android.widget.TextView tvHotTalkNum;

  /**
   * Both TextViews must be supplied at construction, since the fields are final and have no other
   * setter.
   */
  protected ItemHotTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHotTalk, android.widget.TextView tvHotTalkNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHotTalk = tvHotTalk;
    this.tvHotTalkNum = tvHotTalkNum;
  }

  @NonNull
  public static ItemHotTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root. A null root leaves
    // it without a parent.
    return ViewDataBinding.<ItemHotTalkBinding>inflateInternal(inflater, R.layout.item_hot_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This matches the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemHotTalkBinding>inflateInternal(inflater, R.layout.item_hot_talk, null, false, component);
  }

  public static ItemHotTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of an item_hot_talk layout satisfies this cast.
    return (ItemHotTalkBinding)bind(component, view, R.layout.item_hot_talk);
  }
}
