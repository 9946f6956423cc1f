/*
 * Exposes the three views of the dialog_member layout, two ImageViews and a YxButton, and static
 * inflate methods that build that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones, which call
 * inflateInternal with R.layout.dialog_member.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;

public abstract class DialogMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final YxButton join;

  /**
   * Order is close, ivMember, join. close and ivMember share a type, so swapping them in a
   * subclass would compile and bind the wrong image.
   */
  public DialogMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivMember, YxButton join) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivMember = ivMember;
    this.join = join;
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemberBinding>inflateInternal(inflater, R.layout.dialog_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the layout detached from any parent.
    return ViewDataBinding.<DialogMemberBinding>inflateInternal(inflater, R.layout.dialog_member, null, false, component);
  }
}
