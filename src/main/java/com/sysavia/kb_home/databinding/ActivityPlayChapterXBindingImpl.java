/*
 * Maps a view tree into the fields of ActivityPlayChapterXBinding. The static table gives 38 view
 * ids the slots 1 to 38, and mapBindings fills a 39-slot array with the root in slot 0. The second
 * constructor then casts each slot to the type the parent expects and passes it in the parent's
 * parameter order. Compared with ActivityPlayChapterBindingImpl, this table adds ids such as
 * userImg, spRefresh, switchVibrate and optionPanel, and it has no sceneBlack or scrollView. A
 * single dirty flag is the only state, and a rebind does no view work.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public class ActivityPlayChapterXBindingImpl extends ActivityPlayChapterXBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is read by one cast in the constructor. Renumbering an id here without
        // changing that cast hands the parent the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.chatBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivPlay, 4);
        sViewsWithIds.put(R.id.ivMore, 5);
        sViewsWithIds.put(R.id.shareAdd, 6);
        sViewsWithIds.put(R.id.chapterNum, 7);
        sViewsWithIds.put(R.id.clTop, 8);
        sViewsWithIds.put(R.id.userImg, 9);
        sViewsWithIds.put(R.id.userName, 10);
        sViewsWithIds.put(R.id.follwIv, 11);
        sViewsWithIds.put(R.id.switchVibrate, 12);
        sViewsWithIds.put(R.id.clWavPlay, 13);
        sViewsWithIds.put(R.id.wav, 14);
        sViewsWithIds.put(R.id.wavType, 15);
        sViewsWithIds.put(R.id.clEnergy, 16);
        sViewsWithIds.put(R.id.sceneLight, 17);
        sViewsWithIds.put(R.id.powerNum, 18);
        sViewsWithIds.put(R.id.progressNum, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.clRy, 21);
        sViewsWithIds.put(R.id.spRefresh, 22);
        sViewsWithIds.put(R.id.rYChat, 23);
        sViewsWithIds.put(R.id.playLine, 24);
        sViewsWithIds.put(R.id.playVoice, 25);
        sViewsWithIds.put(R.id.clSend, 26);
        sViewsWithIds.put(R.id.ivVoice, 27);
        sViewsWithIds.put(R.id.ivSend, 28);
        sViewsWithIds.put(R.id.etSend, 29);
        sViewsWithIds.put(R.id.record, 30);
        sViewsWithIds.put(R.id.clWav, 31);
        sViewsWithIds.put(R.id.recordView, 32);
        sViewsWithIds.put(R.id.tvUnPress, 33);
        sViewsWithIds.put(R.id.recordTime, 34);
        sViewsWithIds.put(R.id.ivOptionSwitch, 35);
        sViewsWithIds.put(R.id.ivRecordSound, 36);
        sViewsWithIds.put(R.id.llQuickOption, 37);
        sViewsWithIds.put(R.id.optionPanel, 38);
    }

    public ActivityPlayChapterXBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the 38 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ActivityPlayChapterXBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first argument is
        // bindings[7] (id chapterNum), and the third is bindings[0], the root. Slot 22 must be a
        // SwipeRefreshLayout and slot 12 a SwitchCompat, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (com.sysavia.kb_home.voicerecord.view.VisualizeView) bindings[32]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            );
        // Clears the tag on clRoot after the views have been handed to the parent.
        this.clRoot.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // While the parent constructor runs, mDirtyFlags still holds 0. The all-ones
                // initializer runs when super returns, and this call then sets the field to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the same lock that invalidateAll uses. A concurrent invalidate
        // either happens first and is cleared, or happens after and sets bit 0 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
