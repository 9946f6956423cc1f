/*
 * Maps the item_chapter_buttons view tree into its binding. Five view ids take slots 1 to 5 and
 * the root takes slot 0; mapBindings fills the array and the constructor casts each slot into the
 * superclass fields. No variables or observable fields exist, so the rebind cycle only sets
 * mDirtyFlags in invalidateAll and clears it in executeBindings, each under the instance lock.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;

public class ItemChapterButtonsBindingImpl extends ItemChapterButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match its bindings[n] cast in the constructor.
        sViewsWithIds.put(R.id.chapter_title, 1);
        sViewsWithIds.put(R.id.chapter_num, 2);
        sViewsWithIds.put(R.id.chapter_content, 3);
        sViewsWithIds.put(R.id.read, 4);
        sViewsWithIds.put(R.id.play, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemChapterButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChapterButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is content, num, title, play, read, so the slots go in as 3, 2, 1,
        // 5, 4. Slot 5 (R.id.play) becomes playButton, and slot 4 (R.id.read) becomes readButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (YxButton) bindings[5]
            , (YxButton) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with nothing tracked separately; requestRebind schedules
                // executeBindings.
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
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions write to the views; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
