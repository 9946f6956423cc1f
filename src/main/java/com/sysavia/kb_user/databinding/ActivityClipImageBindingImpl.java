/*
 * Concrete binding for the image clip layout. mapBindings fills an eight-slot array (root at 0
 * plus seven ids), and the array constructor casts the slots into the parent fields. The root
 * RelativeLayout is kept in mboundView0. invalidateAll and executeBindings only set and clear a
 * dirty flag, because the layout binds no variables or observables.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityClipImageBindingImpl extends ActivityClipImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        // clipViewLayout1 at 3 and clipViewLayout2 at 4 become clipView1 and clipView2, so
        // swapping these indexes swaps the two fields.
        sViewsWithIds.put(R.id.clipViewLayout1, 3);
        sViewsWithIds.put(R.id.clipViewLayout2, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.bt_ok, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }
    /**
     * The root RelativeLayout from slot 0, which the parent class has no field for.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityClipImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityClipImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not index order. For example, bindings[5] (bottom) comes
        // first as bottomLayout, and bindings[1] (rl_toolbar) comes last as toolbarLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.sysavia.kb_user.view.ClipViewLayout) bindings[3]
            , (com.sysavia.kb_user.view.ClipViewLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, so that setRootTag can store the binding on the
        // same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules a rebind.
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
            // Returns true until executeBindings has set the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions exist, so clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
