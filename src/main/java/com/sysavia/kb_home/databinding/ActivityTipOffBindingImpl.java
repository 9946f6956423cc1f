/*
 * Builds the tip-off binding from an inflated tree. mapBindings fills an eight-slot array from the
 * id table, with slot 0 for the root ConstraintLayout and slots 1 to 7 for the id-mapped views.
 * The constructor reorders these into the abstract class's parameter order. Nothing is data-bound,
 * so the single dirty flag only tracks a pending rebind: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.sysavia.kb_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavia.kb_home.R;

public class ActivityTipOffBindingImpl extends ActivityTipOffBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order the views are listed here. The constructor reads btnSubmit from
        // slot 7 and toolBar from slot 1.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.tipContent, 3);
        sViewsWithIds.put(R.id.ryContent, 4);
        sViewsWithIds.put(R.id.tipReason, 5);
        sViewsWithIds.put(R.id.ryReason, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTipOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTipOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the superclass order, so slot 7 is passed first
        // and slot 2 (tvInfo) last.
        super(bindingComponent, root, 0
            , (com.jalvalin.btn.YxButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.jalvalin.toolbar.YxToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind, which here only clears it.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
