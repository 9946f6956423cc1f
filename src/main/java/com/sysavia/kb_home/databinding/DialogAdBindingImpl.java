/*
 * Turns an inflated dialog_ad view tree into a DialogAdBinding. A four-slot array from mapBindings
 * supplies the root and three views, which are cast into fields, and the root is tagged so the
 * binding can be fetched from it. The dirty flag starts fully set, drops to one bit in the
 * constructor, and is cleared once executeBindings runs.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;

public class DialogAdBindingImpl extends DialogAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are shareClose 1, ad 2 and member 3, with the root at 0 and no id, so mapBindings
        // is told 4.
        sViewsWithIds.put(R.id.shareClose, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(R.id.member, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ad, member, shareClose in that order, so slots 2, 3 and 1 are passed
        // in that sequence.
        super(bindingComponent, root, 0
            , (YxButton) bindings[2]
            , (YxButton) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
