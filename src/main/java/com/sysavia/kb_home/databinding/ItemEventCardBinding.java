/*
 * Holds typed references to the item_event_card layout's background ImageView, a ConstraintLayout
 * and a note TextView. It creates the binding by inflating that layout or by attaching to a root
 * that is already inflated. Each inflate overload delegates to ViewDataBinding.inflateInternal
 * with R.layout.item_event_card, and each bind overload delegates to ViewDataBinding's bind with
 * the same id. The one- and three-argument public forms fill in DataBindingUtil's default
 * component before delegating.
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

public abstract class ItemEventCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cardBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout eventLayout;

  @NonNull
  public final android.widget.TextView note;

  /**
   * The three fields are final and assigned only here, so a subclass must supply every view when
   * it is constructed.
   */
  protected ItemEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cardBg, androidx.constraintlayout.widget.ConstraintLayout eventLayout, android.widget.TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.eventLayout = eventLayout;
    this.note = note;
  }

  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the new layout to root when true. With a null root the flag is ignored and
    // the layout has no parent.
    return ViewDataBinding.<ItemEventCardBinding>inflateInternal(inflater, R.layout.item_event_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This equals the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemEventCardBinding>inflateInternal(inflater, R.layout.item_event_card, null, false, component);
  }

  public static ItemEventCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventCardBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on the root view of an item_event_card layout; any other root breaks the
    // cast.
    return (ItemEventCardBinding)bind(component, view, R.layout.item_event_card);
  }
}
