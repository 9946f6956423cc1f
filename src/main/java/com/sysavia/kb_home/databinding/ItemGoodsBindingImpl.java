/*
 * Binds a goods item view tree whose root is a CardView. mapBindings fills a six-slot array with
 * the root and five id-tagged views, and the second constructor casts each slot into a field. No
 * variables or observed fields exist, so the only binding work is clearing the dirty flag.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ItemGoodsBindingImpl extends ItemGoodsBinding  {
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot in the bindings array. Slot 0 is the root CardView, so the ids
        // start at 1.
        viewsWithIds.put(R.id.ivGood, 1);
        viewsWithIds.put(R.id.goodsName, 2);
        viewsWithIds.put(R.id.highRate, 3);
        viewsWithIds.put(R.id.price, 4);
        viewsWithIds.put(R.id.originalPrice, 5);
    }

    public ItemGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }


    public ItemGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, goodsName
        // is slot 2 and goes first, ivGood is slot 1 and goes third, and originalPrice (slot 5)
        // and price (slot 4) follow. Swapping a slot here would fail the cast or bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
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
