/*
 * Declares typed references to the thirteen views of the activity_wav_charge_result layout, along
 * with static factories that inflate that layout into a binding. A subclass constructor supplies
 * the views already found in the inflated tree. The fields are final, so they stay fixed for the
 * binding's life. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, differing only in the parent, whether to attach, and which binding component is used.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class ActivityWavChargeResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chatBack;
    @NonNull
    public final TextView chatNote;
    @NonNull
    public final ConstraintLayout clClone;
    @NonNull
    public final ImageView clNote;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivWav;
    @NonNull
    public final LinearLayout lyAgreement;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvTitle;
    /**
     * Views arrive in alphabetical order of field name. Several share a type (six ImageViews, four
     * TextViews), so a caller that swaps two of the same type still compiles but points a field at
     * the wrong view. _localFieldCount goes straight to ViewDataBinding.
     */
    public ActivityWavChargeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView chatBack
        , TextView chatNote
        , ConstraintLayout clClone
        , ImageView clNote
        , ImageView ivCheck
        , ImageView ivIcon
        , ImageView ivMore
        , ImageView ivWav
        , LinearLayout lyAgreement
        , RelativeLayout rl
        , TextView tvMember
        , TextView tvNote
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBack = chatBack;
        this.chatNote = chatNote;
        this.clClone = clClone;
        this.clNote = clNote;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.ivWav = ivWav;
        this.lyAgreement = lyAgreement;
        this.rl = rl;
        this.tvMember = tvMember;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityWavChargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component held by DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWavChargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters for the inflated root view.
        return ViewDataBinding.<ActivityWavChargeResultBinding>inflateInternal(inflater, R.layout.activity_wav_charge_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWavChargeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWavChargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root view is detached and the caller must
        // add it to a container.
        return ViewDataBinding.<ActivityWavChargeResultBinding>inflateInternal(inflater, R.layout.activity_wav_charge_result, null, false, component);
    }
}
