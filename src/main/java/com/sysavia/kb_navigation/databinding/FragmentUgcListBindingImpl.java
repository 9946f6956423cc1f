/*
 * Holds view references for a layout whose root is a ConstraintLayout and which has no binding
 * variables or expressions. The ids registered in sViewsWithIds choose the slots of the array that
 * mapBindings fills, and the second constructor hands those slots to the parent class by index.
 * The dirty-flag methods only keep the ViewDataBinding lifecycle going: invalidateAll marks a
 * rebind as pending and executeBindings clears the mark without touching any view.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sysavia.kb_navigation.R;

public class FragmentUgcListBindingImpl extends FragmentUgcListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot that view lands in. Slot 0 is kept for the root, so the four ids
        // take slots 1 to 4, and the array size passed to mapBindings below is 5.
        sViewsWithIds.put(R.id.clSearch, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUgcListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentUgcListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of zero means no observable is tracked, which is why onFieldChange
        // always answers false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.jalvalin.nodata.YxDataEmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sysavia.kb_common.widget.VpSwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 1 is enough, because executeBindings reads no individual
                // bits and clears the whole value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
