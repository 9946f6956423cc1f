/*
 * Holds typed references to the ten views with ids in the dialog_share layout: the shareClose and
 * shareImage images, the shareTitle and shareDes texts, and the TextViews copyLink, qq, kj,
 * weixin, py and more. Each inflate and bind overload passes R.layout.dialog_share to
 * ViewDataBinding, and DialogShareBindingImpl fills the fields. The fields are final and non-null,
 * so callers can attach listeners without null checks.
 */
package com.sysavia.kb_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_common.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView copyLink;

  @NonNull
  public final android.widget.TextView kj;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.TextView py;

  @NonNull
  public final android.widget.TextView qq;

  @NonNull
  public final android.widget.ImageView shareClose;

  @NonNull
  public final android.widget.TextView shareDes;

  @NonNull
  public final android.widget.ImageView shareImage;

  @NonNull
  public final android.widget.TextView shareTitle;

  @NonNull
  public final android.widget.TextView weixin;

  /**
   * Called from a subclass constructor with the views it found. Parameters arrive in alphabetical
   * order by field name, which is not the order the views appear in the layout.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView copyLink, android.widget.TextView kj, android.widget.TextView more, android.widget.TextView py, android.widget.TextView qq, android.widget.ImageView shareClose, android.widget.TextView shareDes, android.widget.ImageView shareImage, android.widget.TextView shareTitle, android.widget.TextView weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyLink = copyLink;
    this.kj = kj;
    this.more = more;
    this.py = py;
    this.qq = qq;
    this.shareClose = shareClose;
    this.shareDes = shareDes;
    this.shareImage = shareImage;
    this.shareTitle = shareTitle;
    this.weixin = weixin;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root. A null root means the layout
    // root's layout_ parameters are not applied to any parent.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached tree; the caller adds getRoot() to a container or a dialog.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Reads views from an existing dialog_share tree instead of inflating one. The cast relies on
    // view having been inflated from that layout.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
