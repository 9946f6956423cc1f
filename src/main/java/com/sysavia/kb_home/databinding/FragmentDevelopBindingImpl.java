/*
 * Builds the fragment_develop binding: mapBindings fills 23 slots, with the root at 0, two
 * includes at 1 and 2, and twenty id-mapped views at 3 to 22. The constructor casts each slot into
 * the parent's fields and links both includes as contained bindings. Dirty flags use three bits:
 * 0x1 when developExpire reports a change, 0x2 for agentNo and 0x4 for a full invalidation. Each
 * lifecycle, invalidation, pending check and execution step is passed on to both children in the
 * same order, developExpire first.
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

import com.sysavia.kb_common.R;

import com.sysavia.kb_home.BR;

public class FragmentDevelopBindingImpl extends FragmentDevelopBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 23 matches the slot count. setIncludes(0, ...) puts both includes under the
        // root: "develop_expire" in slot 1 with the kb_common layout and "agent_no" in slot 2 with
        // the kb_home layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0
                , new String[] {"develop_expire", "agent_no"}
                , new int[] {1, 2}
                , new int[] {R.layout.develop_expire, com.sysavia.kb_home.R.layout.agent_no});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 22. For example, rg maps to 8, which becomes radioGroup, and fl
        // maps to 11, which becomes frameContainer.
        sViewsWithIds.put(com.sysavia.kb_home.R.id.clDevelop, 3);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.textStr, 4);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ivLeft, 5);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ivMute, 6);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ivRight, 7);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.rg, 8);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.rbTrain, 9);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.rbWork, 10);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.fl, 11);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.topLayer, 12);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.userAsk, 13);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.tvUnPress, 14);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.recordTime, 15);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.clSend, 16);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ivVoice, 17);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.ivSend, 18);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.etSend, 19);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.record, 20);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.clWav, 21);
        sViewsWithIds.put(com.sysavia.kb_home.R.id.recordView, 22);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4L.
     */
    public long mDirtyFlags = -1L;


    public FragmentDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 23 sizes the bindings array; each slot index in the tables above must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public  FragmentDevelopBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed fields: local id 0 is developExpire and 1 is agentNo, as onFieldChange
        // routes them. Slot 0 is not passed up because the parent has no root field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.sysavia.kb_home.databinding.AgentNoBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (com.sysavia.kb_common.databinding.DevelopExpireBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (com.sysavia.kb_home.voicerecord.view.VisualizeView) bindings[22]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        // Both includes are linked before the first invalidateAll, so that call can reach them.
        setContainedBinding(this.agentNo);
        setContainedBinding(this.developExpire);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the child bits 0x1 and 0x2, since a full pass covers both.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so each has pending work when the scheduled rebind
        // runs.
        developExpire.invalidateAll();
        agentNo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending even when its own flags are 0.
        if (developExpire.hasPendingBindings()) {
            return true;
        }
        if (agentNo.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids outside 0 and 1 return false, so they mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDevelopExpire((com.sysavia.kb_common.databinding.DevelopExpireBinding) object, fieldId);
            case 1 :
                return onChangeAgentNo((com.sysavia.kb_home.databinding.AgentNoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDevelopExpire(com.sysavia.kb_common.databinding.DevelopExpireBinding DevelopExpire, int fieldId) {
        // Only a BR._all notice counts. For example, with flags at 0x2 from agentNo, a
        // developExpire notice makes them 0x3, and hasPendingBindings stays true until
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgentNo(com.sysavia.kb_home.databinding.AgentNoBinding AgentNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets only the agentNo bit and leaves any developExpire bit in place.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding.
        developExpire.setLifecycleOwner(lifecycleOwner);
        agentNo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read. The children then run in order, and each
            // updates only if it has pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(developExpire);
        executeBindingsOn(agentNo);
    }
}
