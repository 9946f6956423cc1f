/*
 * Produces the concrete binding for yx_edit_label. A static map assigns slots 1 to 7 to the
 * layout's ids, mapBindings fills an eight-slot array from the view tree, and the constructor
 * casts each slot into the parent's fields. With no variables, the only state is mDirtyFlags,
 * which invalidateAll sets to 1 and executeBindings resets to 0.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class YxEditLabelBindingImpl extends YxEditLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    // The slot order here differs from the parent's argument order. For example, editText sits in
    // slot 4 but is the first argument, and label sits in slot 1 but is the last.
    viewsWithIds.put(R.id.label, 1);
    viewsWithIds.put(R.id.etClt, 2);
    viewsWithIds.put(R.id.frameText, 3);
    viewsWithIds.put(R.id.editText, 4);
    viewsWithIds.put(R.id.global, 5);
    viewsWithIds.put(R.id.getCode, 6);
    viewsWithIds.put(R.id.ivMore, 7);
    sViewsWithIds = viewsWithIds;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public YxEditLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root plus the seven ids; the map and the constructor's indices must change together
    // with this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private YxEditLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared first, and setRootTag then attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
