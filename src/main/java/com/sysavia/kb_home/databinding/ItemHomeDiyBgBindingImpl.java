/*
 * Binds the diy background view tree: a LinearLayout root containing an included item_home_change
 * layout and an editImagine view. The included binding is held as observed local field 0, so a
 * change it reports raises bit 0 of dirtyFlags through onFieldChange and onChangeBinding.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are all passed on to the
 * included binding.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysavia.kb_home.BR;

public class ItemHomeDiyBgBindingImpl extends ItemHomeDiyBgBinding  {
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Three slots: the root at 0, the included item_home_change binding at 1, and editImagine
        // at 2 from viewsWithIds.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"item_home_change"},
            new int[] {1},
            new int[] { com.sysavia.kb_home.R.layout.item_home_change});
    }

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sysavia.kb_home.R.id.editImagine,2);
    }

    public ItemHomeDiyBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }


    public ItemHomeDiyBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.sysavia.kb_home.databinding.ItemHomeChangeBinding) bindings[1]
            , (com.jalvalin.edit.imagine.YxEditTextImagine) bindings[2]
            );
        setContainedBinding(this.changeBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (value 2) stands for a full invalidation, while bit 0 (value 1) is set by
                // onChangeBinding.
                dirtyFlags = 2L;
        }
        changeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (changeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the included binding, is observed, and any other id returns false.
                return onChangeBinding((com.sysavia.kb_home.databinding.ItemHomeChangeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBinding(com.sysavia.kb_home.databinding.ItemHomeChangeBinding ChangeBinding, int fieldId) {
        // Only a whole-object change marks this binding dirty: dirtyFlags goes from 0 to 1, or
        // from 2 to 3 after invalidateAll. Other field ids return false and leave the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work after this binding's flags
        // are cleared.
        executeBindingsOn(changeBinding);
    }
}
