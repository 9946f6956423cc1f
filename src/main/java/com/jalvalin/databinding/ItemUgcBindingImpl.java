/*
 * Concrete binding for the item_ugc layout, rooted at a FrameLayout. A static table numbers the
 * eleven named views 1 to 11. The public constructor has the runtime fill a twelve-slot array from
 * the tree, and the private constructor casts each slot to its view type and passes them to the
 * parent in alphabetical field order, keeping slot 0 as the root. There are no variables or
 * observed fields, so the remaining methods only set and clear one dirty bit.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class ItemUgcBindingImpl extends ItemUgcBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.card, 1);
    viewsWithIds.put(R.id.sceneBg, 2);
    viewsWithIds.put(R.id.specialBg, 3);
    viewsWithIds.put(R.id.fixSizeBg, 4);
    // Ids written with underscores, such as icon_like, appear as camel-case fields; iconLike takes
    // slot 5 and is read as bindings[5].
    viewsWithIds.put(R.id.icon_like, 5);
    viewsWithIds.put(R.id.tv_like, 6);
    viewsWithIds.put(R.id.tv_original, 7);
    viewsWithIds.put(R.id.sceneTitle, 8);
    viewsWithIds.put(R.id.ivHead, 9);
    viewsWithIds.put(R.id.userName, 10);
    viewsWithIds.put(R.id.ivAgentVip, 11);
    sViewsWithIds = viewsWithIds;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemUgcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is eleven ids plus the root; the highest index used, 11 for ivAgentVip, must stay below
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemUgcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 1 and schedules a rebind, which executeBindings finishes by zeroing the flag.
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
   * Begins with every bit set; invalidateAll in the constructor replaces that with 1, and any
   * nonzero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
