/*
 * Concrete binding for activity_up_charge: a static table maps twelve view ids to slots 1 to 12,
 * mapBindings fills a 13-slot array, and the second constructor passes those slots to
 * ActivityUpChargeBinding. Its only state is one dirty bit, set by invalidateAll in the
 * constructor and cleared by executeBindings, which touches no view, so hasPendingBindings is true
 * just until the first pass.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityUpChargeBindingImpl extends ActivityUpChargeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rl, 1);
    viewsWithIds.put(R.id.chatBack, 2);
    viewsWithIds.put(R.id.tvTitle, 3);
    viewsWithIds.put(R.id.clUser, 4);
    viewsWithIds.put(R.id.userName, 5);
    viewsWithIds.put(R.id.period, 6);
    viewsWithIds.put(R.id.userImg, 7);
    viewsWithIds.put(R.id.ry, 8);
    viewsWithIds.put(R.id.ly, 9);
    viewsWithIds.put(R.id.ivCheck, 10);
    viewsWithIds.put(R.id.tvNote, 11);
    viewsWithIds.put(R.id.btnSubmit, 12);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityUpChargeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is root slot 0 plus the twelve id slots; a null includedLayouts means no include is
    // expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
  }
  /**
   * Slots are cast to the superclass parameter types, so a view of a different class throws
   * ClassCastException while constructing.
   */
  public ActivityUpChargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field names differ from the ids. userPanel is R.id.clUser (4), rlRoot is R.id.rl (1), ryList
    // is R.id.ry (8), lyMain is R.id.ly (9), tvNote is R.id.tvNote (11), titleText is
    // R.id.tvTitle (3).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Follows the field initializer, so the all-ones mDirtyFlags becomes 0x1 and a first pass is
    // requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it now, so repeated
    // invalidations share one pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable field exists, so any variableId yields true and the value is discarded.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change is ever acted on.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
