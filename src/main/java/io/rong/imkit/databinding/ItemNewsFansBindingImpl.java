/*
 * Implements the fans item binding. Five view ids get slots 1 to 5. The constructor fills a
 * six-slot array from the root, casts each slot to the matching field and attaches the binding to
 * the root. The layout declares no variables, so the dirty flag changes only in two places:
 * invalidateAll sets it and executeBindings clears it.
 */
package io.rong.imkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rong.imkit.R;

public class ItemNewsFansBindingImpl extends ItemNewsFansBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root. tv_btn_msg lands in slot 5, which the constructor passes as the second
    // argument, tvBtnMsg.
    sViewsWithIds.put(R.id.ivBorderHead, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.tv_btn_msg, 5);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ItemNewsFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemNewsFansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sysavia.kb_common.widget.BorderPhotoView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // The root's plain tag is cleared, then setRootTag stores this binding on the root so
    // DataBindingUtil.getBinding can return it.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already run at this point, so this call replaces the all-ones
    // value with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks for executeBindings to run, which resets the flag.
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
    // The id and value are not kept, and true comes back for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to push into views. Resetting the flags ends the pending state that
    // hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
