/*
 * Fills the item_agent_play binding from an inflated view tree. A static table gives nine view ids
 * the slots 1 to 9, mapBindings finds those views under the root, and the constructor casts them
 * into the superclass fields, keeping slot 0 as rootLayout. No variables or observable fields
 * exist, so the shared mDirtyFlags field only moves between set by invalidateAll and cleared by
 * executeBindings, each under the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ItemAgentPlayBindingImpl extends ItemAgentPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the bindings[n] casts in the constructor; slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.clScene, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.sceneTitle, 3);
        sViewsWithIds.put(R.id.playNum, 4);
        sViewsWithIds.put(R.id.clPrize, 5);
        sViewsWithIds.put(R.id.prize, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.reload, 8);
        sViewsWithIds.put(R.id.goOn, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemAgentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass parameter order: slot 5 (R.id.clPrize) becomes
     * prizeLayout first, and slot 1 (R.id.clScene) becomes sceneLayout second.
     */
    public ItemAgentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapping, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts out dirty, so hasPendingBindings is true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with nothing tracked separately; requestRebind then schedules
                // executeBindings.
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
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no expression writes to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
