/*
 * Concrete fragment_chat binding that brings the included develop_expire binding into its own
 * update cycle. Invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to experienceExpire. Change notifications from the include set a dirty bit here. The layout's
 * own views carry no expressions, so its own pass only clears flags.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysavia.kb_home.BR;
import com.sysavia.kb_home.R;

public class FragmentChatBindingImpl extends FragmentChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Uses three slots: the root in 0, flChat in 1 and the include in 2. setIncludes at index 0
    // places develop_expire directly under the root and assigns it slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"develop_expire"},
        new int[] {2},
        new int[] {com.sysavia.kb_common.R.layout.develop_expire});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flChat, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for experienceExpire, which onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1
        , (com.sysavia.kb_common.databinding.DevelopExpireBinding) bindings[2]
        , (com.sysavia.kb_home.widget.MyFrameLayout) bindings[1]
        );
    // Registers experienceExpire as a contained binding, so its change notifications reach this
    // binding's onFieldChange.
    setContainedBinding(this.experienceExpire);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh, while bit 0x1 records changes coming from the include.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include too, so a single call marks both levels dirty.
    experienceExpire.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // zero.
    if (experienceExpire.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the include so both bindings share one lifecycle.
    experienceExpire.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is experienceExpire, the only observed field.
        return onChangeExperienceExpire((com.sysavia.kb_common.databinding.DevelopExpireBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeExperienceExpire(com.sysavia.kb_common.databinding.DevelopExpireBinding ExperienceExpire, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any specific field id returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared first. Then executeBindingsOn runs the include's pending bindings inside
    // the same pass.
    executeBindingsOn(experienceExpire);
  }

  /**
   * Starts as all ones but is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
