/*
 * Concrete binding for activity_young: nine view ids map to slots 1 to 9, mapBindings fills a
 * 10-slot array, and the second constructor passes the slots to ActivityYoungBinding. One dirty
 * bit is the only state; invalidateAll sets it in the constructor, executeBindings clears it
 * without setting any view, and hasPendingBindings reports whether it is still set.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityYoungBindingImpl extends ActivityYoungBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // Slot 0 is not an id slot; it is the root, read into mboundView0.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rl, 1);
    viewsWithIds.put(R.id.chatBack, 2);
    viewsWithIds.put(R.id.tvTitle, 3);
    viewsWithIds.put(R.id.youngMode, 4);
    viewsWithIds.put(R.id.youngSet, 5);
    viewsWithIds.put(R.id.ly, 6);
    viewsWithIds.put(R.id.open, 7);
    viewsWithIds.put(R.id.close, 8);
    viewsWithIds.put(R.id.forgetPw, 9);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityYoungBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is root slot 0 plus the nine id slots; no include is expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  /**
   * Each slot is cast to the matching superclass parameter type, so a view of another class throws
   * ClassCastException here.
   */
  public ActivityYoungBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field names differ from the ids. chatBack is R.id.chatBack (2), open is R.id.open (7),
    // close is R.id.close (8), forgetPw is R.id.forgetPw (9), lyMain is R.id.ly (6),
    // rlRoot is R.id.rl (1).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value set by the field initializer with 0x1 and requests the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no variable field to hold it, the value is dropped and every variableId yields true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed (count 0), so there is nothing to mark dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole pass, since no view value is bound.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
