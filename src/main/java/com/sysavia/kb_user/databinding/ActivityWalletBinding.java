/*
 * Holds final references to the views of activity_wallet, plus the included no_content layout as
 * its own NoContentBinding, and provides static inflate entry points. A subclass finds and casts
 * the views and passes them in; the constructor only stores them, and callers use the fields
 * instead of lookups by id. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_wallet, changing only parent, attach flag and component.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavia.kb_common.databinding.NoContentBinding;
import com.sysavia.kb_user.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.toolbar.YxToolbar;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout oneLayout;

  @NonNull
  public final TextView expireNum;

  @NonNull
  public final TextView expireNumNote;

  /**
   * A nested binding rather than a View; its views are reached through this object, and its root
   * through getRoot().
   */
  @NonNull
  public final NoContentBinding noContent;

  @NonNull
  public final TextView rewardNum;

  @NonNull
  public final TextView rewardNumOne;

  @NonNull
  public final TextView rewardNumTwo;

  @NonNull
  public final RecyclerView ryLog;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final YxToolbar toolBar;

  @NonNull
  public final YxButton tvCharge;

  @NonNull
  public final TextView logText;

  @NonNull
  public final TextView virtuallyNum;

  @NonNull
  public final TextView virtuallyNumTitle;

  /**
   * Many parameters share a type, e.g. three ConstraintLayout and eight TextView, so a swapped
   * argument in the subclass's super call would compile yet bind fields to the wrong views.
   */
  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout balanceLayout, ConstraintLayout contentLayout, ConstraintLayout oneLayout,
      TextView expireNum, TextView expireNumNote, NoContentBinding noContent, TextView rewardNum,
      TextView rewardNumOne, TextView rewardNumTwo, RecyclerView ryLog,
      SwipeRefreshLayout swipeRefresh, YxToolbar toolBar, YxButton tvCharge, TextView logText,
      TextView virtuallyNum, TextView virtuallyNumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.contentLayout = contentLayout;
    this.oneLayout = oneLayout;
    this.expireNum = expireNum;
    this.expireNumNote = expireNumNote;
    this.noContent = noContent;
    this.rewardNum = rewardNum;
    this.rewardNumOne = rewardNumOne;
    this.rewardNumTwo = rewardNumTwo;
    this.ryLog = ryLog;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.tvCharge = tvCharge;
    this.logText = logText;
    this.virtuallyNum = virtuallyNum;
    this.virtuallyNumTitle = virtuallyNumTitle;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root without parent layout params.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true the inflated root is added to root; if false root only shapes its
    // layout params.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToParent, component);
  }
}
