/*
 * Declares the typed view handles for the item_hot_scene layout and the static inflate methods
 * that create them. A subclass passes each view in through the constructor, and every field is
 * final, so the references stay fixed once the layout is bound. The inflate overloads that take no
 * component pass DataBindingUtil's default component to the overloads that do. Those overloads
 * call inflateInternal with the item_hot_scene layout id.
 */
package com.sysavia.kb_navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_navigation.R;

public abstract class ItemHotSceneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView root;
    @NonNull
    public final android.widget.ImageView iconWatch;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView look;
    @NonNull
    public final android.widget.TextView playSceneNum;
    @NonNull
    public final android.widget.TextView progress;
    @NonNull
    public final android.widget.ImageView sceneBg;
    @NonNull
    public final android.widget.TextView sceneTitle;
    @NonNull
    public final android.widget.TextView shareTitle;
    @NonNull
    public final android.widget.TextView tvOriginal;
    @NonNull
    public final android.widget.TextView tvWatch;
    /**
     * The views arrive in the same order as the fields are declared, and _localFieldCount is
     * passed straight to ViewDataBinding. Callers must keep that order, since most of the
     * parameters share the type TextView or ImageView and a swap would still compile.
     */
    public ItemHotSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView root, android.widget.ImageView iconWatch, android.widget.ImageView ivHead
        , android.widget.TextView look, android.widget.TextView playSceneNum, android.widget.TextView progress
        , android.widget.ImageView sceneBg, android.widget.TextView sceneTitle, android.widget.TextView shareTitle
        , android.widget.TextView tvOriginal, android.widget.TextView tvWatch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconWatch = iconWatch;
        this.ivHead = ivHead;
        this.look = look;
        this.playSceneNum = playSceneNum;
        this.progress = progress;
        this.sceneBg = sceneBg;
        this.sceneTitle = sceneTitle;
        this.shareTitle = shareTitle;
        this.tvOriginal = tvOriginal;
        this.tvWatch = tvWatch;
    }

    @NonNull
    public static ItemHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one. As with LayoutInflater,
        // attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotSceneBinding>inflateInternal(inflater, R.layout.item_hot_scene, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHotSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHotSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the layout is inflated detached, so no parent supplies layout
        // parameters for its root.
        return ViewDataBinding.<ItemHotSceneBinding>inflateInternal(inflater, R.layout.item_hot_scene, null, false, component);
    }
}
