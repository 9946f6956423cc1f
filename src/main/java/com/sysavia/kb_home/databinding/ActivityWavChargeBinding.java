/*
 * Declares typed fields for the thirteen views of the wav charge layout and static inflate
 * overloads that build a binding for it. A concrete subclass locates the views and passes them to
 * the constructor, which stores each one in a final field. Here the parameters are not in
 * alphabetical order of id, so a subclass must follow this exact sequence. Every inflate variant
 * ends in inflateInternal with R.layout.activity_wav_charge and uses the default component when
 * none is supplied.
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

public abstract class ActivityWavChargeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chatBack;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ConstraintLayout clMember;

    @NonNull
    public final ImageView ivPrimary;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivTertiary;

    @NonNull
    public final ImageView ivSkip;

    @NonNull
    public final ImageView ivQuinary;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final RelativeLayout rlFooter;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * Six ImageViews and four TextViews share types, so a swapped argument still compiles but
     * binds the wrong view to the field. For example, exchanging ivCheck and ivSkip would go
     * unnoticed until runtime.
     */
    public ActivityWavChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView chatBack, TextView tvLabel, ConstraintLayout clMember, ImageView ivPrimary,
        ImageView ivCheck, ImageView ivTertiary, ImageView ivSkip, ImageView ivQuinary,
        LinearLayout llActions, RelativeLayout rlFooter, TextView tvFirst, TextView tvSecond,
        TextView tvThird) {
        // The base class keeps the component, the root and the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatBack = chatBack;
        this.tvLabel = tvLabel;
        this.clMember = clMember;
        this.ivPrimary = ivPrimary;
        this.ivCheck = ivCheck;
        this.ivTertiary = ivTertiary;
        this.ivSkip = ivSkip;
        this.ivQuinary = ivQuinary;
        this.llActions = llActions;
        this.rlFooter = rlFooter;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    public static ActivityWavChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWavChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout params for the inflated root view.
        return ViewDataBinding.<ActivityWavChargeBinding>inflateInternal(inflater, R.layout.activity_wav_charge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWavChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWavChargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityWavChargeBinding>inflateInternal(inflater, R.layout.activity_wav_charge, null, false, component);
    }
}
