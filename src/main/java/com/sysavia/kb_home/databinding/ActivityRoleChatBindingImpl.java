/*
 * Concrete binding for activity_role_chat. The static table assigns slots 1 to 33 to view ids, and
 * mapBindings fills a 34-slot array in one walk of the tree. The constructor casts each slot to
 * the type its base parameter expects and keeps the root in its own field. With no variables or
 * observed fields, executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.sysavia.kb_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysavia.kb_home.R;
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView;
import com.sysavia.kb_home.voicerecord.view.VisualizeView;

public class ActivityRoleChatBindingImpl extends ActivityRoleChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root has no entry here and sits in slot 0, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCultivate, 1);
        sViewsWithIds.put(R.id.textStr, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivMute, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.roleName, 6);
        sViewsWithIds.put(R.id.buildName, 7);
        sViewsWithIds.put(R.id.agentOneBg, 8);
        sViewsWithIds.put(R.id.agentTwoBg, 9);
        sViewsWithIds.put(R.id.ivUpgrade, 10);
        sViewsWithIds.put(R.id.clBg, 11);
        sViewsWithIds.put(R.id.ivBg, 12);
        sViewsWithIds.put(R.id.clHead, 13);
        sViewsWithIds.put(R.id.ivAgentHead, 14);
        sViewsWithIds.put(R.id.agentLevel, 15);
        sViewsWithIds.put(R.id.lotAnim, 16);
        sViewsWithIds.put(R.id.chatNote, 17);
        sViewsWithIds.put(R.id.agentReply, 18);
        sViewsWithIds.put(R.id.lyWav, 19);
        sViewsWithIds.put(R.id.ivPlay, 20);
        sViewsWithIds.put(R.id.audioView, 21);
        sViewsWithIds.put(R.id.tvTime, 22);
        sViewsWithIds.put(R.id.clAsk, 23);
        sViewsWithIds.put(R.id.userAsk, 24);
        sViewsWithIds.put(R.id.tvUnPress, 25);
        sViewsWithIds.put(R.id.recordTime, 26);
        // clSend lands in slot 27, which the constructor passes as the layoutInput argument.
        sViewsWithIds.put(R.id.clSend, 27);
        sViewsWithIds.put(R.id.ivVoice, 28);
        sViewsWithIds.put(R.id.ivSend, 29);
        sViewsWithIds.put(R.id.etSend, 30);
        // The view with id record lands in slot 31 and becomes recordButton.
        sViewsWithIds.put(R.id.record, 31);
        sViewsWithIds.put(R.id.clWav, 32);
        sViewsWithIds.put(R.id.recordView, 33);
    }
    /**
     * The root ConstraintLayout from slot 0. The base class has no field for it because the root
     * has no id in sViewsWithIds.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityRoleChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 34 is the root plus the 33 ids above. Every slot index in the table must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityRoleChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the class of the mapped view. If a view at one of these ids has a
        // different type in the layout, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (EditText) bindings[18]
            , (ImageView) bindings[9]
            , (ReflectVisualizeView) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[32]
            , (EditText) bindings[30]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[20]
            , (ImageView) bindings[5]
            , (ImageView) bindings[29]
            , (ImageView) bindings[10]
            , (ImageView) bindings[28]
            , (LottieAnimationView) bindings[16]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[31]
            , (TextView) bindings[26]
            , (VisualizeView) bindings[33]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (EditText) bindings[24]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag the layout placed on the root, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flag with bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a scheduled rebind has not run yet. The check runs under the
            // same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because the binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
