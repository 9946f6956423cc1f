/*
 * Gives typed, non-null access to eleven views of the item_me_look layout, rooted at a CardView,
 * and creates bindings for it. All four inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.item_me_look. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ItemMeLookBindingImpl finds the views and hands them to
 * the constructor in the order of its parameters.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public abstract class ItemMeLookBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentNameText;

  /**
   * This is the layout's root; ItemMeLookBindingImpl takes it from slot 0 and clears its tag
   * before tagging the root with the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView playSceneNumText;

  @NonNull
  public final ImageView sceneBackground;

  @NonNull
  public final LinearLayout sceneBackgroundLayout;

  @NonNull
  public final TextView sceneTitleText;

  @NonNull
  public final ImageView specialBackground;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView originalText;

  /**
   * Views are stored as given. _localFieldCount is 0 from ItemMeLookBindingImpl, which observes no
   * fields. The parameter order must match that subclass's casts; for example, agentNameText comes
   * from slot 7 and cardView from slot 0.
   */
  public ItemMeLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentNameText, CardView cardView, ImageView likeIcon,
      ImageView headImage, TextView playSceneNumText,
      ImageView sceneBackground, LinearLayout sceneBackgroundLayout,
      TextView sceneTitleText, ImageView specialBackground,
      TextView likeText, TextView originalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentNameText = agentNameText;
    this.cardView = cardView;
    this.likeIcon = likeIcon;
    this.headImage = headImage;
    this.playSceneNumText = playSceneNumText;
    this.sceneBackground = sceneBackground;
    this.sceneBackgroundLayout = sceneBackgroundLayout;
    this.sceneTitleText = sceneTitleText;
    this.specialBackground = specialBackground;
    this.likeText = likeText;
    this.originalText = originalText;
  }

  @NonNull
  public static ItemMeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When it is set and attachToRoot is true, the item is added to it; when
    // attachToRoot is false, only layout params are taken from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeLookBinding>inflateInternal(inflater, R.layout.item_me_look, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from one; the three-argument overload
    // with a parent and false keeps those params.
    return ViewDataBinding.<ItemMeLookBinding>inflateInternal(inflater, R.layout.item_me_look, null, false, component);
  }
}
