/*
 * Wires one inflated layout to a binding object: a static table maps seven view ids to slots 3–9
 * of a bindings array and two included layouts to slots 1 and 2, and the constructor hands those
 * slots to the superclass fields. The object has no variables of its own. Its dirty-flag word
 * tracks only whole-binding changes of the two includes (bits 0x1 and 0x2) and a full invalidation
 * (0x4). Invalidation, pending checks, lifecycle owner and execution are each forwarded to both
 * includes, so one rebind of this binding also runs theirs.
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

public class FragmentNewMeBindingImpl extends FragmentNewMeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots cover root slot 0, the two includes and the seven views with ids. The include
    // entry places layout_role in slot 1 and layout_vip in slot 2 under root slot 0, with their
    // layout ids taken from another module's R.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_role", "layout_vip"},
        new int[] {1, 2},
        new int[] {com.jalvalin.R.layout.layout_role, com.jalvalin.R.layout.layout_vip});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.floatButton, 3);
    sViewsWithIds.put(R.id.ivGift, 4);
    sViewsWithIds.put(R.id.ivRed, 5);
    sViewsWithIds.put(R.id.ivSet, 6);
    sViewsWithIds.put(R.id.ivWallet, 7);
    sViewsWithIds.put(R.id.me_tbl, 8);
    sViewsWithIds.put(R.id.search_vp2, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentNewMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentNewMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the two cases in onFieldChange. Arguments follow the superclass
    // parameter order, so each slot index here must agree with sViewsWithIds and sIncludes.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.jalvalin.databinding.LayoutRoleBinding) bindings[1]
        , (com.jalvalin.databinding.LayoutVipBinding) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
    // Order matters here: the casts in onFieldChange expect layoutRole as local field 0 and
    // layoutVip as local field 1.
    setContainedBinding(this.layoutRole);
    setContainedBinding(this.layoutVip);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any earlier 0x1 or 0x2 bit is replaced by 0x4.
        mDirtyFlags = 0x4L;
    }
    layoutRole.invalidateAll();
    layoutVip.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutRole.hasPendingBindings()) {
      return true;
    }
    if (layoutVip.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutRole.setLifecycleOwner(lifecycleOwner);
    layoutVip.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutRole((com.jalvalin.databinding.LayoutRoleBinding) object, fieldId);
      case 1 :
        return onChangeLayoutVip((com.jalvalin.databinding.LayoutVipBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutRole(com.jalvalin.databinding.LayoutRoleBinding LayoutRole, int fieldId) {
    // Only a whole-binding change counts. For example, flags of 0x4 become 0x5, and any other
    // field id leaves them unchanged and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLayoutVip(com.jalvalin.databinding.LayoutVipBinding LayoutVip, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    executeBindingsOn(layoutRole);
    executeBindingsOn(layoutVip);
  }

  /**
   * Field initializers run after super() returns but before the constructor body, so the
   * constructor's invalidateAll replaces this all-ones value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
