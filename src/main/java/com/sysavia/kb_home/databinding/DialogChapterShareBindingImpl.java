/*
 * Builds the binding for the dialog_chapter_share layout on top of DialogChapterShareBinding.
 * mapBindings walks the inflated tree and places the 20 views listed in sViewsWithIds into slots 1
 * to 20 of a 21-entry array. Those slots are then passed to the parent constructor in order. The
 * binding holds no variables or observed fields, so its rebind cycle only sets and clears
 * mDirtyFlags under the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class DialogChapterShareBindingImpl extends DialogChapterShareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so no nested bindings are created.
    sIncludes = null;
    // Each id is mapped to a slot from 1 to 20; slot 0 is the root. The slot numbers set the
    // argument order below, so changing one here also means changing the constructor.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.textView, 1);
    viewsWithIds.put(R.id.clEnergy, 2);
    viewsWithIds.put(R.id.rePlay, 3);
    viewsWithIds.put(R.id.clShare, 4);
    viewsWithIds.put(R.id.clWavPlay, 5);
    viewsWithIds.put(R.id.shareClose, 6);
    viewsWithIds.put(R.id.zf, 7);
    viewsWithIds.put(R.id.separatorView, 8);
    viewsWithIds.put(R.id.textSecond, 9);
    viewsWithIds.put(R.id.progressBar, 10);
    viewsWithIds.put(R.id.textThird, 11);
    viewsWithIds.put(R.id.imageThird, 12);
    viewsWithIds.put(R.id.imageFourth, 13);
    viewsWithIds.put(R.id.switchCompat, 14);
    viewsWithIds.put(R.id.textFourth, 15);
    viewsWithIds.put(R.id.userImg, 16);
    viewsWithIds.put(R.id.textFifth, 17);
    viewsWithIds.put(R.id.follwIv, 18);
    viewsWithIds.put(R.id.textSixth, 19);
    viewsWithIds.put(R.id.textSeventh, 20);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogChapterShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 21 is the 20 mapped ids plus the root slot. It must be larger than the
    // highest slot number, which is 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private DialogChapterShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots 1 to 20 in sequence. Each cast must match the parent's parameter type at that
    // position; for example, slot 10 is cast to ProgressBar and slot 14 to SwitchCompat.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.SwitchCompat) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        );
    // Slot 0 is the root LinearLayout. Its tag is cleared after mapBindings has read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit represents the whole layout, because no variable has its own bit.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later; repeated requests before that pass result in one run.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Stays true from construction until executeBindings runs.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable ids.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (the count passed up is 0), so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll lowers it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
