/*
 * Locates the views of layout_no_data with mapBindings and gives them to LayoutNoDataBinding. It
 * then keeps the dirty flag that ViewDataBinding checks before rebinding. Because the layout binds
 * no variables, executeBindings only resets the flag.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding {

  /**
   * No included layouts, so no nested bindings are built.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; R.id.ivBg maps to 1 and R.id.msg to 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.msg, 2);
  }

  public LayoutNoDataBindingImpl(@Nullable
                                 DataBindingComponent bindingComponent, @NonNull
                                 View root) {
    // The count 3 is the two ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] becomes ivBg, bindings[2] becomes msg, and bindings[0], the root, becomes
    // rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Frees the root's tag so setRootTag can store this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the value is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
