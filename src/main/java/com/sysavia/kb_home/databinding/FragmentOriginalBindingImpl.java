/*
 * Binds a fragment layout holding 54 views with ids under a root ConstraintLayout. A static table
 * gives each view id a slot in a bindings array, and the first constructor has mapBindings fill
 * that array from the inflated tree. The second constructor casts each slot to its widget type and
 * hands them to the superclass. No variables or observable fields are bound, so the rebind cycle
 * only moves the mDirtyFlags field: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. The constructor ends with
 * invalidateAll, so a new binding reports pending work until its first execution.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public class FragmentOriginalBindingImpl extends FragmentOriginalBinding {

    /**
     * Null tells mapBindings there are no included layouts to map, so only the id table below
     * drives the lookup.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 54 because slot 0
     * holds the root. Renumbering an entry means changing the matching bindings[n] cast in the
     * constructor, or the cast fails or picks the wrong view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clStep, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.sceneIv, 3);
        sViewsWithIds.put(R.id.ry, 4);
        sViewsWithIds.put(R.id.clTitle, 5);
        sViewsWithIds.put(R.id.etTitle, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.clSj, 8);
        sViewsWithIds.put(R.id.etSj, 9);
        sViewsWithIds.put(R.id.oneKeyCreate, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.clRole, 12);
        sViewsWithIds.put(R.id.etRole, 13);
        sViewsWithIds.put(R.id.tv6, 14);
        sViewsWithIds.put(R.id.clRw, 15);
        sViewsWithIds.put(R.id.etRw, 16);
        sViewsWithIds.put(R.id.tv5, 17);
        sViewsWithIds.put(R.id.clKj, 18);
        sViewsWithIds.put(R.id.etKj, 19);
        sViewsWithIds.put(R.id.tv01, 20);
        sViewsWithIds.put(R.id.roleTwo, 21);
        sViewsWithIds.put(R.id.ly, 22);
        sViewsWithIds.put(R.id.lyAddOne, 23);
        sViewsWithIds.put(R.id.clRoleTwo, 24);
        sViewsWithIds.put(R.id.etRoleTwo, 25);
        sViewsWithIds.put(R.id.tv7, 26);
        sViewsWithIds.put(R.id.clSex, 27);
        sViewsWithIds.put(R.id.etSex, 28);
        sViewsWithIds.put(R.id.tv8, 29);
        sViewsWithIds.put(R.id.clRelationTwo, 30);
        sViewsWithIds.put(R.id.etRelationTwo, 31);
        sViewsWithIds.put(R.id.tv9, 32);
        sViewsWithIds.put(R.id.clRwTwo, 33);
        sViewsWithIds.put(R.id.etRwTwo, 34);
        sViewsWithIds.put(R.id.tv10, 35);
        sViewsWithIds.put(R.id.lyAddTwo, 36);
        sViewsWithIds.put(R.id.add, 37);
        sViewsWithIds.put(R.id.roleThree, 38);
        sViewsWithIds.put(R.id.lyTwo, 39);
        sViewsWithIds.put(R.id.clRoleThree, 40);
        sViewsWithIds.put(R.id.etRoleThree, 41);
        sViewsWithIds.put(R.id.tv11, 42);
        sViewsWithIds.put(R.id.ClSexThree, 43);
        sViewsWithIds.put(R.id.etSexThree, 44);
        sViewsWithIds.put(R.id.tv12, 45);
        sViewsWithIds.put(R.id.clRelationThree, 46);
        sViewsWithIds.put(R.id.etRelationThree, 47);
        sViewsWithIds.put(R.id.tv13, 48);
        sViewsWithIds.put(R.id.clRwThree, 49);
        sViewsWithIds.put(R.id.etRwThree, 50);
        sViewsWithIds.put(R.id.tv14, 51);
        sViewsWithIds.put(R.id.clBottom, 52);
        sViewsWithIds.put(R.id.cancel, 53);
        sViewsWithIds.put(R.id.next, 54);
    }
    /**
     * Holds slot 0, the root view itself, which has no entry in the id table.
     */
    @NonNull
    public final ConstraintLayout rootLayout3;

    /**
     * The array size of 55 is the 54 table slots plus slot 0 for the root.
     */
    public FragmentOriginalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an already-filled array and casts slots by index. The arguments follow the superclass
     * parameter order, not slot order: slot 43 (R.id.ClSexThree) goes first, slot 37 (R.id.add)
     * second. The 0 passed first declares no observable local fields.
     */
    public FragmentOriginalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[43]
            , (ImageView) bindings[37]
            , (TextView) bindings[53]
            , (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[40]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (EditText) bindings[19]
            , (TextView) bindings[47]
            , (TextView) bindings[31]
            , (EditText) bindings[13]
            , (EditText) bindings[41]
            , (EditText) bindings[25]
            , (EditText) bindings[16]
            , (EditText) bindings[50]
            , (EditText) bindings[34]
            , (TextView) bindings[28]
            , (TextView) bindings[44]
            , (EditText) bindings[9]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[39]
            , (TextView) bindings[54]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[21]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[35]
            , (TextView) bindings[42]
            , (TextView) bindings[45]
            , (TextView) bindings[48]
            , (TextView) bindings[51]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view once mapBindings has read it.
        this.rootLayout3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in this binding is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, so every call reports success without
        // changing state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views, so a pass only clears the flag; after it,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
