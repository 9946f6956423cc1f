/*
 * Gives typed, non-null handles to the two views of the activity_picture_select layout: an
 * ImageView and a RecyclerView. The inflate methods inflate the layout through ViewDataBinding and
 * return its binding. bind wraps a view tree already inflated from that layout. The default
 * overloads fill in DataBindingUtil's default component.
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

public abstract class ActivityPictureSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView chatBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView coverRlv;

  /**
   * Parameters follow field order, first chatBack and then coverRlv. _localFieldCount goes to
   * ViewDataBinding to size its observed-field table.
   */
  protected ActivityPictureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView chatBack, androidx.recyclerview.widget.RecyclerView coverRlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.coverRlv = coverRlv;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true. It uses the default
   * component.
   */
  @NonNull
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_picture_select and returns the binding for it,
    // built with the given component.
    return ViewDataBinding.<ActivityPictureSelectBinding>inflateInternal(inflater, R.layout.activity_picture_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureSelectBinding>inflateInternal(inflater, R.layout.activity_picture_select, null, false, component);
  }

  /**
   * For a view already inflated from activity_picture_select. It delegates with the default
   * component.
   */
  public static ActivityPictureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (ActivityPictureSelectBinding)bind(component, view, R.layout.activity_picture_select);
  }
}
