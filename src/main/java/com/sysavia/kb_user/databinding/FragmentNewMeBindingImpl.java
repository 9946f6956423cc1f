/*
 * Binds a layout with 30 id-tagged views plus an included layout_role, whose own LayoutRoleBinding
 * sits in slot 2 and is reached through mboundView2. mapBindings fills a 31-slot array. The second
 * constructor passes 30 entries to the parent, links the child binding, stores the root and marks
 * everything dirty. Invalidation, pending checks, execution and the lifecycle owner all carry into
 * the child. In mDirtyFlags, bit 0x1 records a role change and bit 0x2 a full invalidation.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysavia.kb_user.BR;
import com.sysavia.kb_user.R;

public class FragmentNewMeBindingImpl extends FragmentNewMeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 31 matches the bindings array count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    // The layout_role include inside the view at index 1 is bound into index 2 using
    // R.layout.layout_role. These indexes must match the casts in the constructor.
    sIncludes.setIncludes(1, 
        new String[] {"layout_role"},
        new int[] {2},
        new int[] {R.layout.layout_role});
    // Ids take slots 3 to 30, after the root at 0, the include host at 1 and the included binding
    // at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cltHead, 3);
    sViewsWithIds.put(R.id.bgHead, 4);
    sViewsWithIds.put(R.id.ivHead, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.iv_vip_head, 7);
    sViewsWithIds.put(R.id.tvId, 8);
    sViewsWithIds.put(R.id.ivGift, 9);
    sViewsWithIds.put(R.id.ivWallet, 10);
    sViewsWithIds.put(R.id.ivSet, 11);
    sViewsWithIds.put(R.id.appBarLayout, 12);
    sViewsWithIds.put(R.id.clBg, 13);
    sViewsWithIds.put(R.id.vip, 14);
    sViewsWithIds.put(R.id.bg_vip, 15);
    sViewsWithIds.put(R.id.noVip, 16);
    sViewsWithIds.put(R.id.tv_vip, 17);
    sViewsWithIds.put(R.id.btn_vip, 18);
    sViewsWithIds.put(R.id.hasVip, 19);
    sViewsWithIds.put(R.id.iv_vip_info, 20);
    sViewsWithIds.put(R.id.tv_vip_info, 21);
    sViewsWithIds.put(R.id.tv_date, 22);
    sViewsWithIds.put(R.id.btn_renew, 23);
    sViewsWithIds.put(R.id.bg_vip_bottom, 24);
    sViewsWithIds.put(R.id.noRole, 25);
    sViewsWithIds.put(R.id.ivNoRole, 26);
    sViewsWithIds.put(R.id.lyNoRole, 27);
    sViewsWithIds.put(R.id.meCreate, 28);
    sViewsWithIds.put(R.id.me_tbl, 29);
    sViewsWithIds.put(R.id.search_vp2, 30);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * -1L sets all bits until the constructor's invalidateAll sets exactly 2L.
   */
  public long mDirtyFlags = -1L;

  public FragmentNewMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public FragmentNewMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 1 as the local field count reserves field 0, which onFieldChange treats as the
    // included LayoutRoleBinding.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[10]
        , (LayoutRoleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (com.google.android.material.tabs.TabLayout) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.viewpager2.widget.ViewPager2) bindings[30]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        );
    // Clears the tag that mapBindings read from this view.
    this.mboundView1.setTag(null);
    // Makes this binding the container of the included one, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.mboundView2);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L replaces any pending 0x1 bit; for example, flags of 0x1 after a role change become
        // 0x2.
        mDirtyFlags = 2L;
    }
    // The included binding is invalidated too, so its views rebind along with this one.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's flags are clear, pending work in the included binding counts as
    // pending for the whole layout.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeRole((LayoutRoleBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeRole(LayoutRoleBinding Role, int fieldId) {
    // Only BR._all marks a change. For example, flags of 0 become 0x1 and true requests a rebind,
    // while any other fieldId returns false and leaves the flags alone.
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
      // Flags are cleared first, then executeBindingsOn runs the child's pending bindings within
      // this same pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView2);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding gives the included binding the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }
}
