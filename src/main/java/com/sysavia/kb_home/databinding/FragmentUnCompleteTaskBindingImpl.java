/*
 * Wires the unfinished-task layout to its fields: slot 0 is the root, slot 1 the included
 * no_content binding, and slots 2 and 3 the swipe layout and the list. The included binding is the
 * only watched field. Invalidation, pending checks, the lifecycle owner and execution are each
 * passed on to it, while this binding's own flags only track whether a rebind is due.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysavia.kb_common.R;

import com.sysavia.kb_home.BR;

public class FragmentUnCompleteTaskBindingImpl extends FragmentUnCompleteTaskBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root (index 0), is tagged no_content, fills slot 1 and inflates
        // the common no_content layout. The 4 matches the slot count given to mapBindings.
        sIncludes.setIncludes(0
                , new String[] {"no_content"}
                , new int[] {1}
                , new int[] {R.layout.no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysavia.kb_home.R.id.swp, 2);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ry, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;


    public FragmentUnCompleteTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public  FragmentUnCompleteTaskBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 makes room for field 0, the included noContent binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.sysavia.kb_common.databinding.NoContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks noContent as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.noContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the invalidate-all bit; bit 0x1 is kept for changes of noContent, set in
            // onChangeNoData.
            mDirtyFlags = 0x2L;
        }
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
        // The include gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoData((com.sysavia.kb_common.databinding.NoContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoData(com.sysavia.kb_common.databinding.NoContentBinding NoData, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; a single-property change returns false
        // and asks for no rebind.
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
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(noContent);
    }
}
