/*
 * Builds a layout_role binding by walking the inflated tree once with mapBindings and handing the
 * seventeen found views to LayoutRoleBinding. The slot table sViewsWithIds ties each id to an
 * array index, and the array constructor's casts must use the same indexes. After construction,
 * invalidateAll marks the binding dirty and executeBindings clears it, since the layout binds no
 * variables.
 */
package com.jalvalin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalin.R;

public class LayoutRoleBindingImpl extends LayoutRoleBinding {

  /**
   * No included layouts, so mapBindings builds no nested bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot in the array from mapBindings. Slot 0 is the root, so ids run from 1
   * to 16. Example: R.id.clChat maps to 14, which becomes clChat.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivBorderHead, 1);
    sViewsWithIds.put(R.id.rlName, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.ivSex, 4);
    sViewsWithIds.put(R.id.tvId, 5);
    sViewsWithIds.put(R.id.end, 6);
    sViewsWithIds.put(R.id.tvGetLikeNum, 7);
    sViewsWithIds.put(R.id.tvFansNum, 8);
    sViewsWithIds.put(R.id.tvFollowNum, 9);
    sViewsWithIds.put(R.id.tvCommentNum, 10);
    sViewsWithIds.put(R.id.guest_clt, 11);
    sViewsWithIds.put(R.id.follow, 12);
    sViewsWithIds.put(R.id.lotAnim, 13);
    sViewsWithIds.put(R.id.clChat, 14);
    sViewsWithIds.put(R.id.ivWorkIcon, 15);
    sViewsWithIds.put(R.id.toWork, 16);
  }

  public LayoutRoleBindingImpl(@Nullable
                               DataBindingComponent bindingComponent, @NonNull
                               View root) {
    // The count 17 is the sixteen mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public LayoutRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The constructor order is not slot order. For example, guest_clt maps to 11 and is passed
    // fourth as guestClt, the root at bindings[0] is passed fifth as rootLayout, and tvName at
    // slot 3 comes last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.sysavia.kb_common.widget.BorderPhotoView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Frees the root's tag so setRootTag can store this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The all-ones initializer ran after super; this sets the flags to 0x1 and schedules a first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, because there is nothing finer to track.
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
    // No observed fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted and the value dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass; no view depends on a bound expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
