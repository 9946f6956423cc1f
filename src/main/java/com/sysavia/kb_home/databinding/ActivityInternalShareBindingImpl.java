/*
 * Builds the concrete binding for activity_internal_share. It walks the inflated view tree once,
 * collects the views whose ids appear in a fixed id-to-slot table, and passes them to the parent
 * constructor in parameter order. The binding accepts no variables and observes no fields, so
 * rebinding has nothing to write. invalidateAll marks the binding dirty and schedules a pass, and
 * executeBindings only clears the dirty flag. Every read or write of mDirtyFlags happens while
 * holding the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityInternalShareBindingImpl extends ActivityInternalShareBinding {
  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so the ids use 1 to 18 and the array needs 19 entries.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.chatBack, 1);
    viewsWithIds.put(R.id.scrollView, 2);
    viewsWithIds.put(R.id.needGone1, 3);
    viewsWithIds.put(R.id.needGone2, 4);
    viewsWithIds.put(R.id.needGone3, 5);
    viewsWithIds.put(R.id.coverRecycler, 6);
    viewsWithIds.put(R.id.etTitle, 7);
    viewsWithIds.put(R.id.titleRecycler, 8);
    viewsWithIds.put(R.id.etContent, 9);
    viewsWithIds.put(R.id.btnTalk, 10);
    viewsWithIds.put(R.id.talkText, 11);
    viewsWithIds.put(R.id.talkRecycler, 12);
    viewsWithIds.put(R.id.etTalk, 13);
    viewsWithIds.put(R.id.hotLine, 14);
    viewsWithIds.put(R.id.hotTalkRecycler, 15);
    viewsWithIds.put(R.id.btnConfirmTalk, 16);
    viewsWithIds.put(R.id.btnPreview, 17);
    viewsWithIds.put(R.id.btnUpload, 18);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings runs before the private constructor. Its size argument of 19 must be larger than
   * every slot number in sViewsWithIds.
   */
  public ActivityInternalShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityInternalShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so each slot is looked up in the
    // table. For example, btnConfirmTalk is mapped to 16, so bindings[16] comes first; chatBack is
    // mapped to 1, so bindings[1] comes fifth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[13]
        , (android.widget.EditText) bindings[7]
        , (android.view.View) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    // Slot 0 holds the root LinearLayout. Its tag is then cleared after mapBindings has read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from the
    // view later.
    setRootTag(root);
    // Starts the binding dirty, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole layout, because no variable has a bit of its own.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now. Repeated requests before that pass lead
    // to one run.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, because this binding declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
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
   * Starts with every bit set. The constructor's call to invalidateAll then lowers it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
