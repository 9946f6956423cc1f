/*
 * Concrete binding for the account settings layout: it finds the views by id, casts them into the
 * parent's fields and keeps a single dirty flag. The two-argument constructor asks mapBindings for
 * an eight-slot array (root at 0 plus seven ids) and delegates to the array constructor. That
 * constructor stores the views, clears the root tag, records the binding on the root and calls
 * invalidateAll. The layout binds no variables or observables, so a rebind only clears
 * mDirtyFlags.
 */
package com.sysavia.kb_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_user.R;

public class ActivityAccountSetBindingImpl extends ActivityAccountSetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        // ivCamera lands at slot 4, which the constructor passes on as cameraImage.
        sViewsWithIds.put(R.id.ivCamera, 4);
        sViewsWithIds.put(R.id.etUserName, 5);
        sViewsWithIds.put(R.id.userSex, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }

    public ActivityAccountSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must be greater than the largest index in sViewsWithIds (7), because slot 0
        // is kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the index assigned in the static block, e.g. btnSubmit at 7 becomes
        // btnSubmit. A mismatched type fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalvalin.btn.YxButton) bindings[7]
            , (com.jalvalin.edit.label.YxEditTextLabel) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (com.jalvalin.toolbar.YxToolbar) bindings[1]
            , (com.jalvalin.edit.label.YxEditTextLabel) bindings[6]
            );
        // Here the root view is also the accountSetCl field, so its tag is cleared through that
        // field.
        this.accountSetCl.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // that value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the same lock in hasPendingBindings and
        // executeBindings, so a rebind on another thread sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs. For example, the flag is
            // 1 after invalidateAll and 0 after the rebind.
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
        // With a local field count of 0 no fields are observed, so a field change never marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no view values to apply, so clearing the flag is the whole rebind. After it,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
