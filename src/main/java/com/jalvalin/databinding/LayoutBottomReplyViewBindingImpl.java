/*
 * Finds the six views of layout_bottom_reply_view in one tree walk and passes them to
 * LayoutBottomReplyViewBinding. It keeps a one-flag dirty state that ViewDataBinding consults.
 * With no variables or observed fields, a bind pass only resets mDirtyFlags.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class LayoutBottomReplyViewBindingImpl extends LayoutBottomReplyViewBinding {

  /**
   * No included layouts, so no nested bindings are built.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 hold the ids and slot 0 holds the root. Example: R.id.tv_comment maps to 5, which
   * is passed on as tvComment.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.chat_clt, 2);
    sViewsWithIds.put(R.id.ivVoice, 3);
    sViewsWithIds.put(R.id.etSend, 4);
    sViewsWithIds.put(R.id.tv_comment, 5);
  }

  public LayoutBottomReplyViewBindingImpl(@Nullable
                                          DataBindingComponent bindingComponent, @NonNull
                                          View root) {
    // The count 6 is the five mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutBottomReplyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow sViewsWithIds: R.id.ivVoice maps to 3, so bindings[3] becomes ivVoice.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Frees the root's tag for setRootTag, which stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The all-ones initializer has already run after super, so this sets the flags to 0x1 and
    // schedules a first pass.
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
    // No observed fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag ends the pass; no view has a bound expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
