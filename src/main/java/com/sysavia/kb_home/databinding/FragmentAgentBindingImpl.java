/*
 * Builds the concrete fragment_agent binding: a static table maps five view ids to array slots,
 * mapBindings fills that array from the inflated tree, and the constructor passes the slots to the
 * parent's fields. No variables or observed fields exist, so the dirty flags only record that a
 * rebind is pending. executeBindings clears them and does nothing else.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class FragmentAgentBindingImpl extends FragmentAgentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id names its slot. For example, R.id.swp goes to slot 2, which the constructor
        // casts to VpSwipeRefreshLayout and stores as swipeRefresh; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textStr, 1);
        sViewsWithIds.put(R.id.swp, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.ly, 4);
        sViewsWithIds.put(R.id.indicatorRecyclerView, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1L.
     */
    public long mDirtyFlags = -1L;


    public FragmentAgentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the slot count: the root at 0 plus the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public  FragmentAgentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed fields, since this layout has no included bindings to watch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sysavia.kb_common.widget.VpSwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.sysavia.kb_home.widget.WrapContentHeightViewPager) bindings[3]
            );
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending so that the scheduled rebind runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this binding.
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
}
