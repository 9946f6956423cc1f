/*
 * Exposes the four views of the item_msg row layout, an image and three text views, as fields so a
 * list holder can fill them without looking up ids. inflate creates a fresh row and its binding
 * together, and bind attaches to a row already inflated from item_msg. Overloads without a
 * component pass DataBindingUtil's default, so every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_msg.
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

public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.TextView tvContent, android.widget.TextView tvDate, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // MsgAdapter's holders come through here with the RecyclerView as root and attachToRoot false,
    // so the row gets the list's layout params and the RecyclerView adds the row itself later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's XML width and height have no container to resolve against.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }
}
