/*
 * Finds the views of layout_bottom_chat_view once, hands them to LayoutBottomChatViewBinding, and
 * runs the dirty-flag cycle that ViewDataBinding drives. The layout declares no variables or
 * observed fields, so a rebind only clears mDirtyFlags and touches no view. Construction runs from
 * the two-argument constructor through mapBindings into the array constructor, which casts each
 * slot and ends with invalidateAll.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class LayoutBottomChatViewBindingImpl extends LayoutBottomChatViewBinding {

  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so ids start
   * at 1. Example: R.id.etSend maps to 4, which becomes etSend.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.chat_clt, 2);
    sViewsWithIds.put(R.id.ivVoice, 3);
    sViewsWithIds.put(R.id.etSend, 4);
    sViewsWithIds.put(R.id.icon_like, 5);
    sViewsWithIds.put(R.id.tv_like, 6);
    sViewsWithIds.put(R.id.icon_comment, 7);
    sViewsWithIds.put(R.id.tv_comment, 8);
  }

  public LayoutBottomChatViewBindingImpl(@Nullable
                                         DataBindingComponent bindingComponent, @NonNull
                                         View root) {
    // The count 9 is the root at slot 0 plus the eight ids in sViewsWithIds; a slot above 8 in
    // that table would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public LayoutBottomChatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match sViewsWithIds. For example, R.id.icon_like maps to 5, so
    // bindings[5] becomes iconLike, while bindings[0], the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the tag that mapBindings used to place the root, leaving the tag free for setRootTag,
    // which stores this binding on the root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs right after the super call, so its all-ones value is
    // replaced here by 0x1 and a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it, so hasPendingBindings stays
    // true until that pass.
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
    // No observable fields are registered, so no change can require a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the value is dropped and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, because no view depends on a bound expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
