/*
 * Concrete binding for the phone binding layout. mapBindings fills a five-slot array (root at 0,
 * then four ids), and the array constructor casts those slots into the parent fields. The root
 * LinearLayout is kept in mboundView0, because the parent class has no field for it. With no
 * variables or observables, the dirty flag is set by invalidateAll and cleared by executeBindings,
 * and nothing else happens.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        // etPhone at slot 2 becomes phoneEdit and etCode at slot 3 becomes codeEdit, so the field
        // names do not match the layout ids.
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.btnCodeLogin, 4);
    }
    /**
     * Holds the root at slot 0. Unlike the account settings binding, the root here has no field in
     * the parent class.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow constructor parameter order, not index order. bindings[4] becomes
        // btnCodeLogin and bindings[1] becomes ivClose.
        super(bindingComponent, root, 0
            , (com.jalvalin.btn.YxButton) bindings[4]
            , (com.jalvalin.edit.label.YxEditTextLabel) bindings[3]
            , (com.jalvalin.edit.label.YxEditTextLabel) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root once mapping is done, and before setRootTag stores the
        // binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the rebind that clears it.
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
            // Returns true after construction or invalidateAll (flag 1), and false once
            // executeBindings has set the flag to 0.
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
        // No fields are observed (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound expressions, so clearing the flag is the entire rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
