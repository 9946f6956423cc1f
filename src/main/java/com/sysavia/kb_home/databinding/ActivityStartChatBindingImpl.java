/*
 * Builds the concrete binding for activity_start_chat. It fills a 7-slot array from the view tree
 * by id and passes six of the slots to the parent constructor in its alphabetical parameter order.
 * No variables or observed fields exist, so invalidateAll only sets mDirtyFlags and schedules a
 * pass, and executeBindings resets the flag. Every access to mDirtyFlags holds the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityStartChatBindingImpl extends ActivityStartChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the six ids use slots 1 to 6.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.chatBack, 1);
    viewsWithIds.put(R.id.viewPager, 2);
    viewsWithIds.put(R.id.ivLeft, 3);
    viewsWithIds.put(R.id.ivRight, 4);
    viewsWithIds.put(R.id.lyLookOther, 5);
    viewsWithIds.put(R.id.clSend, 6);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityStartChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 7 is the six mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityStartChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen through the table to match the parent's order. For example, clSend is
    // mapped to 6, so bindings[6] is the second argument; viewPager is mapped to 2, so bindings[2]
    // is the last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // The root here is a ConstraintLayout from slot 0. Its tag is cleared after mapBindings has
    // read it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Marks the binding dirty so one pass runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout.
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
    // Every variable id is refused; there are none to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no view is written.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, then invalidateAll in the constructor lowers this to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
