/*
 * Binds the item_me_look layout. mapBindings fills an 11-slot array, with the CardView root in
 * slot 0 and the ten ids of sViewsWithIds in slots 1 to 10. The second constructor casts the slots
 * into the parent's parameter order, tags the root and marks the binding dirty. There are no
 * variables or observed fields, so executeBindings only clears mDirtyFlags.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ItemMeLookBindingImpl extends ItemMeLookBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index and must stay below the 11 passed to mapBindings.
    sViewsWithIds.put(R.id.sceneBgLin, 1);
    sViewsWithIds.put(R.id.sceneBg, 2);
    sViewsWithIds.put(R.id.specialBg, 3);
    sViewsWithIds.put(R.id.tv_original, 4);
    sViewsWithIds.put(R.id.sceneTitle, 5);
    sViewsWithIds.put(R.id.ivHead, 6);
    sViewsWithIds.put(R.id.agentName, 7);
    sViewsWithIds.put(R.id.icon_like, 8);
    sViewsWithIds.put(R.id.tv_like, 9);
    sViewsWithIds.put(R.id.playSceneNum, 10);
  }

  /**
   * -1L marks everything dirty until the constructor's invalidateAll sets 1L.
   */
  public long mDirtyFlags = -1L;

  public ItemMeLookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemMeLookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent constructor: slot 7 (agentName) first, slot 0 (the root) second,
    // slot 8 third, and so on. A wrong index gives a ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    // cardView is the root from slot 0. Its tag is cleared before setRootTag stores this binding
    // on the root view.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
