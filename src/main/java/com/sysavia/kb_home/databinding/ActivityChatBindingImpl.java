/*
 * Connects the activity_chat layout to its binding. mapBindings collects the seventeen views with
 * ids, plus the root, into an 18-slot array, and the constructor casts each slot to its field. The
 * layout has no variables or expressions, so the lifecycle reduces to one dirty flag. Construction
 * or invalidateAll sets it, and executeBindings clears it.
 */
package com.sysavia.kb_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.chatBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.chatNote, 5);
        sViewsWithIds.put(R.id.chatName, 6);
        sViewsWithIds.put(R.id.spRefresh, 7);
        sViewsWithIds.put(R.id.rYChat, 8);
        sViewsWithIds.put(R.id.tvUnPress, 9);
        sViewsWithIds.put(R.id.recordTime, 10);
        sViewsWithIds.put(R.id.clSend, 11);
        sViewsWithIds.put(R.id.ivVoice, 12);
        sViewsWithIds.put(R.id.ivSend, 13);
        sViewsWithIds.put(R.id.etSend, 14);
        sViewsWithIds.put(R.id.record, 15);
        sViewsWithIds.put(R.id.clWav, 16);
        sViewsWithIds.put(R.id.recordView, 17);
    }

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17. Adding a view id at a higher index would require raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for its id. For example, the TextView argument
        // recordView reads bindings[15], which is R.id.record, while bindings[17],
        // R.id.recordView, becomes the VisualizeView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.sysavia.kb_home.voicerecord.view.VisualizeView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // rootLayout was assigned by the superclass from bindings[0], so this clears the root's
        // tag before setRootTag stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the first
        // executeBindings.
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
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock. There are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
