/*
 * Gives typed, non-null access to six views of the fragment_me_create layout, including a
 * SmartRefreshLayout and a RecyclerView, and creates bindings for it. All four inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_me_create. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The root view is not among
 * these fields; FragmentMeCreateBindingImpl keeps it itself.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMeCreateBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roleList;

  /**
   * Parameters are assigned in order to the final fields. FragmentMeCreateBindingImpl passes 0 for
   * _localFieldCount and feeds in the views from slots 6, 4, 5, 3, 1 and 2 of its bindings array.
   */
  public FragmentMeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMarginView, ImageView backgroundImage,
      TextView messageText, ConstraintLayout noDataLayout,
      SmartRefreshLayout refreshLayout, RecyclerView roleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMarginView = bottomMarginView;
    this.backgroundImage = backgroundImage;
    this.messageText = messageText;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.roleList = roleList;
  }

  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and passes root and attachToRoot through, so the layout
    // is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; the cast to FragmentMeCreateBinding holds only
    // if that layout produces a binding of this type.
    return ViewDataBinding.<FragmentMeCreateBinding>inflateInternal(inflater, R.layout.fragment_me_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // where it is needed.
    return ViewDataBinding.<FragmentMeCreateBinding>inflateInternal(inflater, R.layout.fragment_me_create, null, false, component);
  }
}
