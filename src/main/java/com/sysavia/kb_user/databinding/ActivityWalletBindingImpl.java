/*
 * Concrete binding for activity_wallet that also owns the NoContentBinding of an included layout.
 * The static tables make mapBindings put the include's binding in slot 2, under the view in slot
 * 1, and fourteen id views in slots 3 to 16. Four calls are passed on to that nested binding,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings, so parent and child
 * refresh together. Two dirty bits exist: 0x2 for a full invalidate and 0x1 for a change reported
 * by noContent.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysavia.kb_user.BR;

import com.sysavia.kb_common.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    // 17 is the slot count; setIncludes(1, ...) says the view in slot 1 holds the no_content
    // include, whose binding fills slot 2 and whose layout is R.layout.no_content.
    includedLayouts = new ViewDataBinding.IncludedLayouts(17);
    includedLayouts.setIncludes(1, new String[] {"no_content"}, new int[] {2}, new int[] {R.layout.no_content});
    viewsWithIds = new SparseIntArray();
    // Ids are fully qualified because the bare R in this file is the kb_common one, used above for
    // the include's layout.
    viewsWithIds.put(com.sysavia.kb_user.R.id.toolBar, 3);
    viewsWithIds.put(com.sysavia.kb_user.R.id.swp, 4);
    viewsWithIds.put(com.sysavia.kb_user.R.id.clOne, 5);
    viewsWithIds.put(com.sysavia.kb_user.R.id.virtuallyNumTitle, 6);
    viewsWithIds.put(com.sysavia.kb_user.R.id.virtuallyNum, 7);
    viewsWithIds.put(com.sysavia.kb_user.R.id.tvCharge, 8);
    viewsWithIds.put(com.sysavia.kb_user.R.id.clBalance, 9);
    viewsWithIds.put(com.sysavia.kb_user.R.id.rewardNumOne, 10);
    viewsWithIds.put(com.sysavia.kb_user.R.id.rewardNum, 11);
    viewsWithIds.put(com.sysavia.kb_user.R.id.rewardNumTwo, 12);
    viewsWithIds.put(com.sysavia.kb_user.R.id.expireNum, 13);
    viewsWithIds.put(com.sysavia.kb_user.R.id.expireNumNote, 14);
    viewsWithIds.put(com.sysavia.kb_user.R.id.tvLog, 15);
    viewsWithIds.put(com.sysavia.kb_user.R.id.ryLog, 16);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 and 1 are absent from viewsWithIds; they are the root and contentLayout, found
    // through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
  }
  public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, since field 0 is noContent and is watched through onFieldChange.
    // Names differ from the ids: balanceLayout is R.id.clBalance (9), oneLayout is R.id.clOne (5),
    // swipeRefresh is R.id.swp (4), tvCharge is R.id.tvCharge (8), logText is R.id.tvLog (15).
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.sysavia.kb_common.databinding.NoContentBinding) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (com.jalvalin.toolbar.YxToolbar) bindings[3]
        , (com.jalvalin.btn.YxButton) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Both tag-found views get their tags reset to null once mapping is done.
    this.contentLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks this as noContent's containing binding, so a rebind the child requests goes through
    // this binding.
    setContainedBinding(this.noContent);
    setRootTag(root);
    // After the field initializer, this turns the all-ones flags into 0x2 and invalidates
    // noContent as well.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child keeps its own flags, so it is invalidated separately.
    noContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock, after this binding's own flags, so pending work in the child alone
    // still counts.
    if (noContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both bindings end up with the same lifecycle owner.
    noContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // For example onFieldChange(0, noContent, BR._all) sets bit 0 and returns true; field 0
        // with another id, or any other field, returns false.
        return onChangeNoData((com.sysavia.kb_common.databinding.NoContentBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeNoData(com.sysavia.kb_common.databinding.NoContentBinding NoData, int fieldId) {
    // Only BR._all marks bit 0. Any other id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // One assignment clears both bits, so 0x1 from noContent and 0x2 from invalidateAll lead
        // to the same pass.
        mDirtyFlags = 0;
    }
    // This binding sets no view values; running the child's pending bindings is the only work
    // here.
    executeBindingsOn(noContent);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noData
      flag 1 (0x2L): null
    flag mapping end*/
}
