/*
 * Binding for item_hot_scene. It collects the ten views that have ids, plus the CardView root, in
 * one mapBindings pass and hands them to ItemHotSceneBinding. The layout has no variables, so the
 * rebind cycle only sets and clears mDirtyFlags and updates no view.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavia.kb_navigation.R;

public class ItemHotSceneBindingImpl extends ItemHotSceneBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sceneBg, 1);
        sViewsWithIds.put(R.id.tv_original, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.look, 4);
        sViewsWithIds.put(R.id.sceneTitle, 5);
        sViewsWithIds.put(R.id.ivHead, 6);
        sViewsWithIds.put(R.id.shareTitle, 7);
        sViewsWithIds.put(R.id.icon_watch, 8);
        sViewsWithIds.put(R.id.tv_watch, 9);
        // The ids take slots 1 to 10 and slot 0 is the CardView root, which is why mapBindings
        // below is asked for 11 slots.
        sViewsWithIds.put(R.id.playSceneNum, 10);
    }

    public ItemHotSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemHotSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, iconWatch
        // comes from slot 8 because icon_watch was registered with 8 above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Here this.root is the CardView field, while the bare root on the next line is the View
        // parameter of the constructor. The tag is cleared through the field, and the binding tag
        // is set through the parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark a pending rebind, because executeBindings clears
                // the whole value without reading bits.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
