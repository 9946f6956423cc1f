/*
 * Concrete binding for the charge layout. mapBindings fills a seventeen-slot array (root at 0,
 * then sixteen ids). The array constructor casts the slots into the parent's fields, keeps the
 * root in mboundView0, clears the root tag, records the binding on the root and calls
 * invalidateAll. The layout binds no variables or observables, so a rebind only clears the dirty
 * flag.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityChargeBindingImpl extends ActivityChargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // accountSetCl is a child here at slot 1, while the root sits at slot 0.
        sViewsWithIds.put(R.id.accountSetCl, 1);
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        // ryYz at slot 4 is passed on as yzRecyclerView.
        sViewsWithIds.put(R.id.ryYz, 4);
        sViewsWithIds.put(R.id.clCharge, 5);
        sViewsWithIds.put(R.id.yzTitle, 6);
        sViewsWithIds.put(R.id.yzNum, 7);
        sViewsWithIds.put(R.id.etMoney, 8);
        sViewsWithIds.put(R.id.rlAiPay, 9);
        sViewsWithIds.put(R.id.aliPay, 10);
        sViewsWithIds.put(R.id.rlWxPay, 11);
        sViewsWithIds.put(R.id.wxPay, 12);
        sViewsWithIds.put(R.id.tvCharge, 13);
        sViewsWithIds.put(R.id.lyAgreement, 14);
        sViewsWithIds.put(R.id.ivCheck, 15);
        sViewsWithIds.put(R.id.tvXy, 16);
    }
    /**
     * The root ConstraintLayout from slot 0, which the parent class does not expose.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: sixteen mapped ids plus the root at 0. The largest index used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not index order. bindings[1] (accountSetCl) goes to
        // accountSetLayout, bindings[10] (aliPay) to aliPayText, and bindings[9] (rlAiPay) to
        // rlAiPay.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.jalvalin.toolbar.YxToolbar) bindings[2]
            , (com.jalvalin.btn.YxButton) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores the binding on the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flag becomes 1 and a rebind
        // is scheduled.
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
            // Returns true from construction until executeBindings first sets the flag to 0.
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
        // The local field count is 0, so there is no observed field whose change could mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
