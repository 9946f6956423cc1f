/*
 * Builds the concrete binding for activity_open_member. It maps views by id into a 11-slot array
 * and passes slots 1 to 10 to the parent constructor. No variables or observed fields exist, so
 * the rebind cycle only sets and clears mDirtyFlags. invalidateAll sets the flag and schedules a
 * pass, and executeBindings resets it to 0. Every access to the flag holds the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityOpenMemberBindingImpl extends ActivityOpenMemberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no nested bindings are built.
    sIncludes = null;
    // Slot numbers here happen to follow the parent's alphabetical field order. As a result, the
    // constructor below can pass bindings[1] through bindings[10] in sequence.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.chatBack, 1);
    viewsWithIds.put(R.id.cityWordCodeHint, 2);
    viewsWithIds.put(R.id.cityWordCodeTitle, 3);
    viewsWithIds.put(R.id.clBuy, 4);
    viewsWithIds.put(R.id.couponLayout, 5);
    viewsWithIds.put(R.id.etCityWordCode, 6);
    viewsWithIds.put(R.id.ivCheck, 7);
    viewsWithIds.put(R.id.rlAiPay, 8);
    viewsWithIds.put(R.id.rlWxPay, 9);
    viewsWithIds.put(R.id.rvMember, 10);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The array size of 11 is the 10 mapped ids plus slot 0 for the root view.
   */
  public ActivityOpenMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityOpenMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    // Slot 0 is the root LinearLayout. Its tag is cleared once mapBindings has read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root so DataBindingUtil.getBinding can retrieve it.
    setRootTag(root);
    // Marks the binding dirty so one binding pass runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole layout, because there are no variables to give separate bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until executeBindings resets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every variable id, because the layout exposes none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass; no view is updated.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set; the constructor's invalidateAll lowers this to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
