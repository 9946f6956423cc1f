/*
 * Exposes the five views of the item_news_fans layout as final fields: a BorderPhotoView and four
 * TextViews. Static helpers either inflate that layout or wrap a view already built from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_news_fans, and both
 * bind overloads end in ViewDataBinding.bind with the same id. The result is the concrete subclass
 * typed as this abstract class. That subclass finds the views and passes them to the constructor.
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

public abstract class ItemNewsFansBinding extends ViewDataBinding {
  @NonNull
  public final BorderPhotoView ivBorderHead;

  @NonNull
  public final TextView tvBtnMsg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Keeps the views the subclass located. _localFieldCount is the number of observed fields for
   * ViewDataBinding to track; the subclass passes 0.
   */
  public ItemNewsFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderPhotoView ivBorderHead, TextView tvBtnMsg, TextView tvContent, TextView tvDate,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorderHead = ivBorderHead;
    this.tvBtnMsg = tvBtnMsg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNewsFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsFansBinding>inflateInternal(inflater, R.layout.item_news_fans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a free-standing view.
    return ViewDataBinding.<ItemNewsFansBinding>inflateInternal(inflater, R.layout.item_news_fans, null, false, component);
  }

  public static ItemNewsFansBinding bind(@NonNull View view) {
    // The view must come from item_news_fans, since the cast below expects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsFansBinding)bind(component, view, R.layout.item_news_fans);
  }
}
