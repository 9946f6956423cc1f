/*
 * Binds the msg_no_data layout, whose root LinearLayout is exposed as emptyView alongside its text
 * view tvEmpty. The inflate methods build the layout and its binding together, and bind wraps a
 * tree already inflated from msg_no_data. Overloads without a component pass DataBindingUtil's
 * default, so every path reaches ViewDataBinding with R.layout.msg_no_data.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.imkit.R;

public abstract class MsgNoDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout emptyView;

  @NonNull
  public final android.widget.TextView tvEmpty;

  protected MsgNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout emptyView, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    // emptyView is the same view as the binding root that getRoot returns, so hiding it hides the
    // whole layout.
    this.emptyView = emptyView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MsgNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding's root is already a child of root.
    return ViewDataBinding.<MsgNoDataBinding>inflateInternal(inflater, R.layout.msg_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static MsgNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MsgNoDataBinding>inflateInternal(inflater, R.layout.msg_no_data, null, false, component);
  }

  public static MsgNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgNoDataBinding)bind(component, view, R.layout.msg_no_data);
  }
}
