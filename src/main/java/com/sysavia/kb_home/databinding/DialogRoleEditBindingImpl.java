/*
 * Creates the dialog_role_edit binding. It scans the tree into a fourteen-slot array, passes the
 * thirteen id-bearing views to the parent in alphabetical order, and keeps the root
 * ConstraintLayout in rootLayout. Because the layout binds no variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear mDirtyFlags under a lock on this
 * instance.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class DialogRoleEditBindingImpl extends DialogRoleEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareClose, 1);
        sViewsWithIds.put(R.id.delTitle, 2);
        sViewsWithIds.put(R.id.clUnLock, 3);
        sViewsWithIds.put(R.id.ivUnLock, 4);
        sViewsWithIds.put(R.id.unLock, 5);
        sViewsWithIds.put(R.id.clLock, 6);
        sViewsWithIds.put(R.id.ivLock, 7);
        sViewsWithIds.put(R.id.lock, 8);
        sViewsWithIds.put(R.id.clDel, 9);
        sViewsWithIds.put(R.id.ivDel, 10);
        sViewsWithIds.put(R.id.del, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.sure, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRoleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = the root slot + thirteen ids. The size must grow with each id added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogRoleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: del is the fifth argument but slot 11, and unLock is the last argument but slot
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root tag after mapping, then setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start as all ones from the field initializer; this sets them to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used by the writers.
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
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
