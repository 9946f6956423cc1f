/*
 * Builds the concrete binding for layout_vip. The static map gives each view id a slot,
 * mapBindings fills an array of that many slots from the inflated tree, and the private
 * constructor casts each slot into the matching parent field. The binding has no variables or
 * observed fields, so its single dirty bit only marks a pending rebind, and a rebind just clears
 * it.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class LayoutVipBindingImpl extends LayoutVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so ids take slots 1 to 7. Example: R.id.hasVip goes to slot 3, which the
    // constructor casts to ConstraintLayout for hasVip.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.btnRenew, 1);
    viewsWithIds.put(R.id.btnVip, 2);
    viewsWithIds.put(R.id.hasVip, 3);
    viewsWithIds.put(R.id.ivVipIcon, 4);
    viewsWithIds.put(R.id.noVip, 5);
    viewsWithIds.put(R.id.tvVipTime, 6);
    viewsWithIds.put(R.id.tvVipTitle, 7);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus the seven mapped ids, so this number must change along with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, after every field is set; it sets mDirtyFlags to 0x1 and requests the first
    // rebind.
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

  /**
   * Starts non-zero. After construction it holds 0x1 until executeBindings sets it to 0, the only
   * value hasPendingBindings treats as idle.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
