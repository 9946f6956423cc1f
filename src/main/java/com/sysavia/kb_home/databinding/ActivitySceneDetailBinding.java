/*
 * Declares typed fields for the scene detail layout's views and static inflate entry points that
 * build a binding for it. A concrete subclass finds each view and passes them all to the single
 * constructor, which stores them in final fields. Callers then read views through these fields
 * instead of looking them up by id. Every inflate overload ends in inflateInternal with
 * R.layout.activity_scene_detail and uses the default component when none is given. The forms
 * without a ViewGroup inflate with no parent and do not attach.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public abstract class ActivitySceneDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView chatBack;

    @NonNull
    public final ConstraintLayout clDes;

    @NonNull
    public final ConstraintLayout clProgress;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ProgressBar completeProgress;

    @NonNull
    public final EditText etDes;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivSkip;

    @NonNull
    public final ImageView ivSubmit;

    /**
     * Typed only as View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView powerNum;

    @NonNull
    public final TextView produceStatus;

    @NonNull
    public final ProgressBar progressNum;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RelativeLayout rlRole;

    @NonNull
    public final RecyclerView ry;

    @NonNull
    public final ImageView sceneBlack;

    @NonNull
    public final ImageView sceneLight;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observables the subclass watches. The views follow
     * alphabetical order of their ids, from btnSubmit to tvTitle. Many parameters share a type
     * (seven TextViews, five ImageViews, two EditTexts), so a subclass that swaps two arguments
     * still compiles but wires the wrong views to these fields.
     */
    public ActivitySceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnSubmit, ImageView chatBack, ConstraintLayout clDes, ConstraintLayout clProgress,
        ConstraintLayout clTitle, ProgressBar completeProgress, EditText etDes, EditText etTitle,
        ImageView ivComplete, ImageView ivSkip, ImageView ivSubmit, View line, TextView powerNum,
        TextView produceStatus, ProgressBar progressNum, RelativeLayout rl, RelativeLayout rlRole,
        RecyclerView ry, ImageView sceneBlack, ImageView sceneLight, TextView tv, TextView tv1,
        TextView tv3, TextView tvTitle) {
        // The base class keeps the component and root, and uses the count when the subclass
        // registers observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.chatBack = chatBack;
        this.clDes = clDes;
        this.clProgress = clProgress;
        this.clTitle = clTitle;
        this.completeProgress = completeProgress;
        this.etDes = etDes;
        this.etTitle = etTitle;
        this.ivComplete = ivComplete;
        this.ivSkip = ivSkip;
        this.ivSubmit = ivSubmit;
        this.line = line;
        this.powerNum = powerNum;
        this.produceStatus = produceStatus;
        this.progressNum = progressNum;
        this.rl = rl;
        this.rlRole = rlRole;
        this.ry = ry;
        this.sceneBlack = sceneBlack;
        this.sceneLight = sceneLight;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still provides layout params for the inflated root view.
        return ViewDataBinding.<ActivitySceneDetailBinding>inflateInternal(inflater, R.layout.activity_scene_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the returned root is detached and the caller must add it to a container
        // itself.
        return ViewDataBinding.<ActivitySceneDetailBinding>inflateInternal(inflater, R.layout.activity_scene_detail, null, false, component);
    }
}
