/*
 * Concrete binding for activity_task_item. The static table gives each view id a slot, and
 * mapBindings fills an eleven-slot array in one pass over the tree. The constructor casts each
 * slot for the base fields and keeps the unnamed root separately. The dirty flag only tracks
 * whether the scheduled rebind has run, because no variables are bound.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavia.kb_home.R;

public class ActivityTaskItemBindingImpl extends ActivityTaskItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so ids start at 1. The ids rl, swp and ry become relativeLayout,
        // swipeRefresh and recyclerView.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.chatBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.swp, 5);
        sViewsWithIds.put(R.id.clProgress, 6);
        sViewsWithIds.put(R.id.answerNum, 7);
        sViewsWithIds.put(R.id.totalNum, 8);
        sViewsWithIds.put(R.id.barNum, 9);
        sViewsWithIds.put(R.id.ry, 10);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no id entry, so the base class has no field
     * for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 10, which is ry, is passed as the recyclerView argument. A view at
        // that id of another type would throw ClassCastException during this cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ProgressBar) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root so the tag is free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Narrows the all-bits-set initial flag to bit 0 and schedules the first rebind.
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
            // Returns true from construction until the scheduled executeBindings clears the flag.
            // The check runs under the shared lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, since no variables exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so executing bindings only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
