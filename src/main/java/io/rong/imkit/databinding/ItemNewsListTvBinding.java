/*
 * Binds the item_news_list_tv layout to typed view references: a bordered photo view for the head
 * and three text views for content, date and name. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass that
 * comes back fills these fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.widget.BorderPhotoView;

import io.rong.imkit.R;

public abstract class ItemNewsListTvBinding extends ViewDataBinding {
  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Stores view references already located in the layout; the local field count goes to the base
   * class, which sizes its observable-field listeners from it.
   */
  public ItemNewsListTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderPhotoView ivBorderHead, TextView tvContent, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorderHead = ivBorderHead;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNewsListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsListTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsListTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached; root may be null.
    return ViewDataBinding.<ItemNewsListTvBinding>inflateInternal(inflater, R.layout.item_news_list_tv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the view stays
    // detached.
    return ViewDataBinding.<ItemNewsListTvBinding>inflateInternal(inflater, R.layout.item_news_list_tv, null, false, component);
  }

  @Deprecated
  public static ItemNewsListTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_news_list_tv layout.
    return (ItemNewsListTvBinding)bind(component, view, R.layout.item_news_list_tv);
  }
}
