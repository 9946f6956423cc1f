/*
 * Holds typed, non-null references to the seven views of the activity_memory layout: a header with
 * back and more icons and a title, a tab strip, and a ViewPager2. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_memory, which builds the concrete
 * subclass. Callers then read these fields directly instead of calling findViewById.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysavia.kb_home.R;

public abstract class ActivityMemoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The class is abstract, so only a subclass calls this, after it has mapped the view tree. Each
   * view argument must already have its declared type. _localFieldCount is how many observed
   * objects the base class tracks.
   */
  public ActivityMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatBack, ConstraintLayout rootLayout, ImageView ivMore,
      RelativeLayout relativeLayout, TabLayout tabLayout, TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBack = chatBack;
    this.rootLayout = rootLayout;
    this.ivMore = ivMore;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and the
    // caller must add it, for example through setContentView.
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, null, false, component);
  }
}
