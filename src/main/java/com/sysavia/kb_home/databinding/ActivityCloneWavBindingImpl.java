/*
 * Wires the activity_clone_wav layout to its binding. mapBindings gathers the sixteen views with
 * ids and the root into a 17-slot array, and the constructor casts each slot into the abstract
 * binding's fields. The layout has no variables, so rebinding only tracks one dirty flag.
 * Construction and invalidateAll set it, and executeBindings clears it.
 */
package com.sysavia.kb_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityCloneWavBindingImpl extends ActivityCloneWavBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.chatNote, 2);
        sViewsWithIds.put(R.id.readTv, 3);
        sViewsWithIds.put(R.id.clWav, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.recordSign, 6);
        sViewsWithIds.put(R.id.playLocal, 7);
        sViewsWithIds.put(R.id.recordView, 8);
        sViewsWithIds.put(R.id.localClear, 9);
        sViewsWithIds.put(R.id.recordNote, 10);
        sViewsWithIds.put(R.id.clRecord, 11);
        sViewsWithIds.put(R.id.recordWav, 12);
        sViewsWithIds.put(R.id.playCloneWav, 13);
        sViewsWithIds.put(R.id.playComplete, 14);
        sViewsWithIds.put(R.id.clPlayRecord, 15);
        sViewsWithIds.put(R.id.playRecord, 16);
    }

    public ActivityCloneWavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must exceed the largest index, which is 16. A new id at slot 17 would need this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityCloneWavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, playRecordImageView reads bindings[16] (R.id.playRecord) and toolbar reads
        // bindings[1] (R.id.rl). A mismatched view type throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.sysavia.kb_home.voicerecord.view.VisualizeView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.jalvalin.toolbar.YxToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // clCloneWav holds bindings[0], the root. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.clCloneWav.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests a rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only, because there is nothing to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
