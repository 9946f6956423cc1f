/*
 * Binds a change row view tree. mapBindings fills a six-slot array with the root ConstraintLayout
 * and the five id-tagged text views, and the second constructor casts them into the superclass
 * fields. The binding holds no variables or observed fields, so executeBindings only clears the
 * dirty flag.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ItemHomeChangeBindingImpl extends ItemHomeChangeBinding  {
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order of registration here: tip 1, change 2, operationsOne 3,
        // operationsTwo 4, operationsThree 5.
        viewsWithIds.put(R.id.tip, 1);
        viewsWithIds.put(R.id.change, 2);
        viewsWithIds.put(R.id.operationsOne, 3);
        viewsWithIds.put(R.id.operationsTwo, 4);
        viewsWithIds.put(R.id.operationsThree, 5);
    }

    public ItemHomeChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }


    public ItemHomeChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes fields in alphabetical order, so slots are read as 2, 3, 5, 4, 1.
        // For example, operationsThree is bindings[5] but is passed as the third view argument.
        super(bindingComponent, root, 0
            , (com.jalvalin.textview.YxTextView_14) bindings[2]
            , (com.jalvalin.textview.YxTextViewColor) bindings[3]
            , (com.jalvalin.textview.YxTextViewColor) bindings[5]
            , (com.jalvalin.textview.YxTextViewColor) bindings[4]
            , (com.jalvalin.textview.YxTextView_14) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view so
        // DataBindingUtil.getBinding can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
