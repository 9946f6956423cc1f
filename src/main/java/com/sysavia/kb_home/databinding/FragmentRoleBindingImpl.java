/*
 * Concrete binding for a layout whose root LinearLayout sits in slot 0 and whose fourteen views
 * with ids fill slots 1–14, passed to the superclass in that order. It has no includes, no
 * variables and no observed fields. Its dirty-flag word only records that a first binding pass is
 * due, and executeBindings just clears it.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class FragmentRoleBindingImpl extends FragmentRoleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null here.
    sIncludes = null;
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.left, 1);
    viewsWithIds.put(R.id.tvTitle, 2);
    viewsWithIds.put(R.id.awakenTitle, 3);
    viewsWithIds.put(R.id.tvName, 4);
    viewsWithIds.put(R.id.createScene, 5);
    viewsWithIds.put(R.id.ivIcon, 6);
    viewsWithIds.put(R.id.exceedNum, 7);
    viewsWithIds.put(R.id.ivBorderHead, 8);
    viewsWithIds.put(R.id.ivCorner, 9);
    viewsWithIds.put(R.id.addAgent, 10);
    viewsWithIds.put(R.id.memberIv, 11);
    viewsWithIds.put(R.id.next, 12);
    viewsWithIds.put(R.id.tvLabel, 13);
    viewsWithIds.put(R.id.rolePager, 14);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is root slot 0 plus the fourteen ids mapped above; a new id needs both a new table entry
    // and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 matches onFieldChange, which accepts no field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.sysavia.kb_common.widget.BorderPhotoView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.sysavia.kb_home.widget.WrapContentHeightViewPager) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used; hasPendingBindings reports true until executeBindings sets the
        // word back to 0.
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
    // Returns false for every id because the binding declares no variables.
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
   * Field initializers run after super() returns, so the constructor's invalidateAll replaces this
   * all-ones value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
