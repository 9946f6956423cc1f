/*
 * Concrete binding of the home layout: it finds the root and eleven id'd views in one pass and
 * hands them to ActivityHomeBinding's fields. The layout declares no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty flag. That flag starts with all bits
 * set, is narrowed to one bit by invalidateAll at the end of construction, and drops to zero after
 * a binding pass.
 */
package com.sysavia.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.yx.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id gets a fixed slot in the array that mapBindings fills; slot 0 is left for the root,
    // so the highest slot, 11, makes the count 12.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.f_content, 1);
    viewsWithIds.put(R.id.tabGroup, 2);
    viewsWithIds.put(R.id.rbDevelop, 3);
    viewsWithIds.put(R.id.rbExplore, 4);
    viewsWithIds.put(R.id.rbChat, 5);
    viewsWithIds.put(R.id.rbMe, 6);
    viewsWithIds.put(R.id.rootLayout, 7);
    viewsWithIds.put(R.id.avatarImage, 8);
    viewsWithIds.put(R.id.titleView, 9);
    viewsWithIds.put(R.id.floatingButton, 10);
    viewsWithIds.put(R.id.bottomLayer, 11);
    sViewsWithIds = viewsWithIds;
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's field order, not slot order: the first one,
    // avatarImage, comes from slot 8, and tabGroup comes from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[11]
        , (android.widget.FrameLayout) bindings[1]
        , (com.sysavia.kb_common.widget.FloatingButtonView) bindings[10]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
