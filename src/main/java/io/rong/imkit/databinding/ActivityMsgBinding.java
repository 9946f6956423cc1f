/*
 * Declares the typed views of the message list layout and the factories that either inflate
 * R.layout.activity_msg or wrap a view already inflated from it. noData is itself a binding, of
 * the included no-data layout, not a view. The overloads without a component delegate to the
 * deprecated ones with DataBindingUtil's default component.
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

public abstract class ActivityMsgBinding extends ViewDataBinding {
  /**
   * Nested binding of the included msg_no_data layout; the implementation keeps it in step with
   * this binding.
   */
  @NonNull
  public final io.rong.imkit.databinding.MsgNoDataBinding noData;

  @NonNull
  public final com.jalvalin.toolbar.YxToolbar rl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ryMsg;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swp;

  /**
   * Parameters follow field-name order; ActivityMsgBindingImpl fills them from its slots.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, io.rong.imkit.databinding.MsgNoDataBinding noData, com.jalvalin.toolbar.YxToolbar rl, androidx.recyclerview.widget.RecyclerView ryMsg, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.rl = rl;
    this.ryMsg = ryMsg;
    this.swp = swp;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the result.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for views of activity_msg.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
