/*
 * Maps the item_chapter_banner view tree into its binding. Three view ids take slots 1 to 3 and
 * the root takes slot 0. After mapBindings fills the array, the constructor casts each slot to
 * Banner, CircleIndicator or View for the superclass. No variables or observable fields exist, so
 * mDirtyFlags is only set by invalidateAll and cleared by executeBindings, each under the instance
 * lock.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class ItemChapterBannerBindingImpl extends ItemChapterBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Changing a slot number here requires the same change to the matching bindings[n] cast.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.banner_indicator, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemChapterBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemChapterBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is banner, indicator, view, so slot 3 (R.id.banner_indicator) is
        // passed before slot 2 (R.id.banner_view).
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (CircleIndicator) bindings[3]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty; requestRebind then schedules the pass.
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
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flag, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
