/*
 * Maps the activity_play_chapter view tree into the fields of ActivityPlayChapterBinding. The
 * static table gives each of 32 view ids a slot from 1 to 32. mapBindings walks the tree and fills
 * a 33-slot array with the root in slot 0. The second constructor casts each slot and passes it on
 * in the parent's parameter order. The dirty flag is the only state, and with no variables or
 * observed fields, a rebind does no view work.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityPlayChapterBindingImpl extends ActivityPlayChapterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the size given to mapBindings. Adding an id here
        // means raising 33 and adding a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.chatBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.shareAdd, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.clTop, 8);
        sViewsWithIds.put(R.id.playTitle, 9);
        sViewsWithIds.put(R.id.clWavPlay, 10);
        sViewsWithIds.put(R.id.wav, 11);
        sViewsWithIds.put(R.id.wavType, 12);
        sViewsWithIds.put(R.id.clEnergy, 13);
        sViewsWithIds.put(R.id.sceneBlack, 14);
        sViewsWithIds.put(R.id.sceneLight, 15);
        sViewsWithIds.put(R.id.powerNum, 16);
        sViewsWithIds.put(R.id.progressNum, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.clRy, 19);
        sViewsWithIds.put(R.id.rYChat, 20);
        sViewsWithIds.put(R.id.playLine, 21);
        sViewsWithIds.put(R.id.playVoice, 22);
        sViewsWithIds.put(R.id.clOption, 23);
        sViewsWithIds.put(R.id.clSend, 24);
        sViewsWithIds.put(R.id.ivVoice, 25);
        sViewsWithIds.put(R.id.ivSend, 26);
        sViewsWithIds.put(R.id.etSend, 27);
        sViewsWithIds.put(R.id.record, 28);
        sViewsWithIds.put(R.id.clWav, 29);
        sViewsWithIds.put(R.id.recordView, 30);
        sViewsWithIds.put(R.id.tvUnPress, 31);
        sViewsWithIds.put(R.id.recordTime, 32);
    }

    public ActivityPlayChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 mapped ids plus slot 0 for the root, which has no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityPlayChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ivChatBack
        // gets bindings[2] (id chatBack) and clRoot gets bindings[0]. A cast to the wrong type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (com.sysavia.kb_home.voicerecord.view.VisualizeView) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's tag only after super has stored the views.
        this.clRoot.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last, after every field is set. It marks the binding dirty and schedules a rebind,
        // so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0 and replaces any earlier value rather than OR-ing into it.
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
        // Reports every variableId as accepted but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and this never asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
