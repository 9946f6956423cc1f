/*
 * Binds the role detail screen's views to typed fields and keeps one nested binding, for the
 * included layout_role, in step with this one. The static tables tell mapBindings which view ids
 * and which include go into which slot of a ten-entry array. The constructor passes those slots up
 * to the base class, registers the nested binding and marks everything dirty. mDirtyFlags records
 * pending work under the object's lock, and invalidateAll, hasPendingBindings and executeBindings
 * each also act on the nested binding.
 */
package com.sysavia.kb_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavia.kb_home.R;

import com.sysavia.kb_home.BR;

public class ActivityRoleDetailBindingImpl extends ActivityRoleDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the llTab container, 2 the included layout and 3 to 9 the
        // id-mapped views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include inside slot 1 is named layout_role and lands in slot 2 as its own binding
        // object, built from the layout in the last array.
        sIncludes.setIncludes(1, 
            new String[] {"layout_role"},
            new int[] {2},
            new int[] {com.jalvalin.R.layout.layout_role});
        // Each id maps to the slot the constructor casts from, so a change here needs the matching
        // change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cltHead, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.chatBack, 5);
        sViewsWithIds.put(R.id.ivMore, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.me_tbl, 8);
        sViewsWithIds.put(R.id.search_vp2, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRoleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once, fills a ten-element array by the tables above, then hands
        // it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityRoleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only layoutRole is watched, as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.jalvalin.databinding.LayoutRoleBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.llTab.setTag(null);
        // Registers the include as a child binding so that it is rebound together with this one.
        setContainedBinding(this.layoutRole);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every flag is set so the first frame binds once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the catch-all flag from the mapping below, while bit 0 is kept
                // for changes that come from the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidation is pushed into the include too, so both rebind together.
        layoutRole.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings drives it.
        if (layoutRole.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner.
        layoutRole.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutRole, the only observed field counted in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRole((com.jalvalin.databinding.LayoutRoleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeRole(com.jalvalin.databinding.LayoutRoleBinding IncludeRole, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. Other field ids return false, so no
        // rebind is scheduled for them.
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
            // Flags are cleared before the include runs, so a change that arrives during its
            // rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The include's pending bindings are the only work here, since this layout binds no
        // expressions of its own.
        executeBindingsOn(layoutRole);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRole
        flag 1 (0x2L): null
    flag mapping end*/
}
