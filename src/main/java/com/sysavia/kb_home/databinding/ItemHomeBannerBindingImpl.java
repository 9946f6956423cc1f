/*
 * Binds the home banner view tree, which contains an included item_home_start_tv layout with its
 * own binding. mapBindings fills a five-slot array: the root at 0, the included binding at 1, and
 * the banner and its two indicators at 2 to 4. Invalidation, pending checks, the lifecycle owner
 * and executeBindings are all forwarded to the included binding, which keeps the child in step
 * with this binding.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemHomeBannerBindingImpl extends ItemHomeBannerBinding  {
    public long dirtyFlags = -1L;
    @Nullable
    public final ItemHomeStartTvBinding startTv;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Five slots match the array size passed to mapBindings. setIncludes says the view at slot
        // 0 holds one include named item_home_start_tv, whose binding goes to slot 1 and is
        // inflated from the given layout.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"item_home_start_tv"},
            new int[] {1},
            new int[] { com.sysavia.kb_home.R.layout.item_home_start_tv});
    }

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are taken by the root and the include.
        viewsWithIds.put(com.sysavia.kb_home.R.id.banner,2);
        viewsWithIds.put(com.sysavia.kb_home.R.id.banner_indicator,3);
        viewsWithIds.put(com.sysavia.kb_home.R.id.banner_indicator2,4);
    }

    public ItemHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }


    public ItemHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (com.jalvalin.banner.YxCircleIndicator) bindings[3]
            , (com.jalvalin.banner.YStickIndicator) bindings[4]
            );
        this.startTv = (com.sysavia.kb_home.databinding.ItemHomeStartTvBinding) bindings[1];
        // setContainedBinding links the included binding to this one as its parent.
        setContainedBinding(this.startTv);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        startTv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The banner also counts as pending when the included binding still has unbound work.
        if (startTv.hasPendingBindings()) {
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
        startTv.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(startTv);
    }
}
