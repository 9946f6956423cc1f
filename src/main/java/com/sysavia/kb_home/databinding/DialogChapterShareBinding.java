/*
 * Declares twenty typed view references for the dialog_chapter_share layout, along with static
 * factories that inflate that layout and return a binding of this type. A subclass constructor
 * supplies the views it finds in the inflated tree, and this constructor stores each one in the
 * final field of the same name. The inflate overloads differ only in parent, attach flag and
 * binding component, and all end in ViewDataBinding.inflateInternal with one layout id.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class DialogChapterShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout clEnergy;
    @NonNull
    public final ConstraintLayout rePlay;
    @NonNull
    public final ConstraintLayout clShare;
    @NonNull
    public final ConstraintLayout clWavPlay;
    @NonNull
    public final ImageView shareClose;
    @NonNull
    public final ImageView zf;
    /**
     * Declared as plain View, so the field offers no widget-specific methods and a caller must
     * cast to use them.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final ImageView userImg;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final ImageView follwIv;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    /**
     * Parameter order is fixed. Seven TextViews, six ImageViews and four ConstraintLayouts share
     * types, so two same-typed arguments swapped by mistake, for example textThird and textFourth,
     * still compile and bind the wrong view.
     */
    public DialogChapterShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , ConstraintLayout clEnergy
        , ConstraintLayout rePlay
        , ConstraintLayout clShare
        , ConstraintLayout clWavPlay
        , ImageView shareClose
        , ImageView zf
        , View separatorView
        , TextView textSecond
        , ProgressBar progressBar
        , TextView textThird
        , ImageView imageThird
        , ImageView imageFourth
        , SwitchCompat switchCompat
        , TextView textFourth
        , ImageView userImg
        , TextView textFifth
        , ImageView follwIv
        , TextView textSixth
        , TextView textSeventh
    ) {
        // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table
        // of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.clEnergy = clEnergy;
        this.rePlay = rePlay;
        this.clShare = clShare;
        this.clWavPlay = clWavPlay;
        this.shareClose = shareClose;
        this.zf = zf;
        this.separatorView = separatorView;
        this.textSecond = textSecond;
        this.progressBar = progressBar;
        this.textThird = textThird;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.switchCompat = switchCompat;
        this.textFourth = textFourth;
        this.userImg = userImg;
        this.textFifth = textFifth;
        this.follwIv = follwIv;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

    @NonNull
    public static DialogChapterShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null; root and attachToRoot
        // are forwarded as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChapterShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChapterShareBinding>inflateInternal(inflater, R.layout.dialog_chapter_share, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChapterShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChapterShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view is not yet in any
        // hierarchy.
        return ViewDataBinding.<DialogChapterShareBinding>inflateInternal(inflater, R.layout.dialog_chapter_share, null, false, component);
    }
}
