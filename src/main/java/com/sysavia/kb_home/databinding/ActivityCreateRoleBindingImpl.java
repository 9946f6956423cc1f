/*
 * Concrete role-creation binding that the data binding library instantiates to locate views and
 * meet the ViewDataBinding lifecycle. The static table assigns each of 32 layout IDs a slot from 1
 * to 32; mapBindings fills a 33-slot array from the inflated tree with the root in slot 0, and the
 * second constructor casts each slot into the parent's matching field. With no variables and no
 * observed fields, the remaining overrides only set, test and clear a single dirty bit, and
 * executeBindings changes no view.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityCreateRoleBindingImpl extends ActivityCreateRoleBinding  {

    /**
     * Null tells mapBindings that no included layouts need slots in this array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array; slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.ivClose lands in slot 1, which the constructor casts to TextView and
        // passes as ivClose.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.ivCamera, 5);
        sViewsWithIds.put(R.id.tvRole, 6);
        sViewsWithIds.put(R.id.etRoleName, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.roleNameNote, 9);
        sViewsWithIds.put(R.id.lySex, 10);
        sViewsWithIds.put(R.id.tvSex, 11);
        sViewsWithIds.put(R.id.etSex, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.rlRole, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.ry, 16);
        sViewsWithIds.put(R.id.clIntroduce, 17);
        sViewsWithIds.put(R.id.etIntroduce, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.clPrologue, 21);
        sViewsWithIds.put(R.id.etPrologue, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.tvPrologue, 24);
        sViewsWithIds.put(R.id.lySee, 25);
        sViewsWithIds.put(R.id.tvSee, 26);
        sViewsWithIds.put(R.id.clSee, 27);
        sViewsWithIds.put(R.id.etSee, 28);
        sViewsWithIds.put(R.id.unLockWav, 29);
        sViewsWithIds.put(R.id.ivCheck, 30);
        sViewsWithIds.put(R.id.ivWav, 31);
        sViewsWithIds.put(R.id.unLock, 32);
    }

    public ActivityCreateRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, the 32 listed IDs plus slot 0 for the root; it must stay above the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * A cast that does not match the view's real class throws ClassCastException; a slot whose ID
     * is not found in the tree stays null.
     */
    public ActivityCreateRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // Removes the marker tag mapBindings used to recognise the root, then setRootTag stores
        // this binding on the root for DataBindingUtil.getBinding.
        this.createRoleCl.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set every dirty bit, leaving only bit 0 set and
        // scheduling one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags under the instance lock that hasPendingBindings and
                // executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable ID without keeping the value, as there are no variable
        // fields to fill.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observed local fields handed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; no binding expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
