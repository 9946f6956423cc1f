/*
 * Holds the seven views of the banner item layout as public final fields that the protected
 * constructor sets once. These include a BorderPhotoView, an image, the imagine view and four
 * AppCompat text views. Callers either inflate R.layout.item_banner through one of the four
 * inflate overloads or wrap an existing tree with bind. The overloads without a component argument
 * supply DataBindingUtil's default component and forward to the deprecated versions, where
 * ViewDataBinding does the work.
 */
package com.jalvalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView content;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final com.jalvalin.textview.YxTextViewColor imagine;

  @NonNull
  public final com.sysavia.kb_common.widget.BorderPhotoView ivBorderHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lookNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  /**
   * Parameters run in alphabetical order by field name, not in the slot order used when the views
   * were collected, so a subclass must match each view to its parameter by name.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView content, android.widget.ImageView image, com.jalvalin.textview.YxTextViewColor imagine, com.sysavia.kb_common.widget.BorderPhotoView ivBorderHead, androidx.appcompat.widget.AppCompatTextView label, androidx.appcompat.widget.AppCompatTextView lookNum, androidx.appcompat.widget.AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.imagine = imagine;
    this.ivBorderHead = ivBorderHead;
    this.label = label;
    this.lookNum = lookNum;
    this.name = name;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // RecyclerView adapters pass attachToRoot false, because the list attaches item views itself;
    // root then serves only to resolve layout parameters.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_banner; the component argument is handed to
    // the runtime as given.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
