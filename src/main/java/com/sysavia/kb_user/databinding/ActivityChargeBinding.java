/*
 * Gives typed access to the sixteen views of the charge screen: the toolbar, the scroll view, the
 * recycler, the amount input, the two payment rows, the agreement row and the charge button. It
 * also offers inflate overloads for R.layout.activity_charge. Each overload routes through
 * ViewDataBinding.inflateInternal. ActivityChargeBindingImpl casts the mapped views and passes
 * them to the constructor here, which stores them in final fields. Several field names differ from
 * their layout ids, and the comments below pair them.
 */
package com.sysavia.kb_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_user.R;
import com.jalvalin.btn.YxButton;
import com.jalvalin.toolbar.YxToolbar;

/**
 * Has no field for the layout root. The concrete subclass keeps the root separately as
 * mboundView0.
 */
public abstract class ActivityChargeBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is accountSetCl. It is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout accountSetLayout;

  /**
   * Filled from the view with id aliPay.
   */
  @NonNull
  public final TextView aliPayText;

  @NonNull
  public final ConstraintLayout clCharge;

  /**
   * Filled from the view with id etMoney.
   */
  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Filled from the view with id lyAgreement.
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final RelativeLayout rlAiPay;

  @NonNull
  public final RelativeLayout rlWxPay;

  /**
   * Filled from the view with id ryYz.
   */
  @NonNull
  public final RecyclerView yzRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YxToolbar toolBar;

  /**
   * Declared as a YxButton despite its tv prefix. A layout view of another type makes the subclass
   * cast fail.
   */
  @NonNull
  public final YxButton tvCharge;

  /**
   * Filled from the view with id tvXy.
   */
  @NonNull
  public final TextView xyText;

  /**
   * Filled from the view with id wxPay.
   */
  @NonNull
  public final TextView wxPayText;

  /**
   * Filled from the view with id yzNum.
   */
  @NonNull
  public final TextView yzNumText;

  /**
   * Filled from the view with id yzTitle.
   */
  @NonNull
  public final TextView yzTitleText;

  /**
   * Five parameters are TextView, two are ConstraintLayout and two are RelativeLayout. Swapping
   * two of the same type compiles but binds the wrong view, so the order must match the casts in
   * the subclass.
   */
  public ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountSetLayout, TextView aliPayText, ConstraintLayout clCharge,
      EditText moneyEdit, ImageView ivCheck, LinearLayout agreementLayout,
      RelativeLayout rlAiPay, RelativeLayout rlWxPay, RecyclerView yzRecyclerView,
      NestedScrollView scrollView, YxToolbar toolBar, YxButton tvCharge, TextView xyText,
      TextView wxPayText, TextView yzNumText, TextView yzTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSetLayout = accountSetLayout;
    this.aliPayText = aliPayText;
    this.clCharge = clCharge;
    this.moneyEdit = moneyEdit;
    this.ivCheck = ivCheck;
    this.agreementLayout = agreementLayout;
    this.rlAiPay = rlAiPay;
    this.rlWxPay = rlWxPay;
    this.yzRecyclerView = yzRecyclerView;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvCharge = tvCharge;
    this.xyText = xyText;
    this.wxPayText = wxPayText;
    this.yzNumText = yzNumText;
    this.yzTitleText = yzTitleText;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component to inflateInternal unchanged. The three-argument overload supplies the
    // default one.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
  }
}
