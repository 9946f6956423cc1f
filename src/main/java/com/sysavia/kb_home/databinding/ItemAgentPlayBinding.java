/*
 * Declares typed handles to nine views of the item_agent_play layout and the static ways to
 * inflate it. The constructor passes the binding component, root and field count to
 * ViewDataBinding and then stores the views it is given; a subclass looks those views up and
 * supplies them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_agent_play. The shorter overloads fill in DataBindingUtil's default component and,
 * when no parent is given, a null root that is not attached.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;

public abstract class ItemAgentPlayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout prizeLayout;
    @NonNull
    public final ConstraintLayout sceneLayout;
    @NonNull
    public final TextView goOnText;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView playNumText;
    @NonNull
    public final TextView prizeText;
    @NonNull
    public final TextView reloadText;
    @NonNull
    public final TextView sceneTitleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Stores each view exactly as passed, in parameter order. The fields are final, so they stay
     * fixed for the life of the binding.
     */
    public ItemAgentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout prizeLayout, ConstraintLayout sceneLayout, TextView goOnText,
        ImageView backgroundImage, TextView playNumText, TextView prizeText, TextView reloadText,
        TextView sceneTitleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prizeLayout = prizeLayout;
        this.sceneLayout = sceneLayout;
        this.goOnText = goOnText;
        this.backgroundImage = backgroundImage;
        this.playNumText = playNumText;
        this.prizeText = prizeText;
        this.reloadText = reloadText;
        this.sceneTitleText = sceneTitleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static ItemAgentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default component set on DataBindingUtil, then follows the four-argument
            // overload below.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAgentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot go to the inflater: when attachToRoot is true, the inflated
        // view is added to the parent.
        return ViewDataBinding.<ItemAgentPlayBinding>inflateInternal(inflater, R.layout.item_agent_play, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAgentPlayBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent, through the two-argument overload below.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAgentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the item detached, so the caller must add
        // it to a container.
        return ViewDataBinding.<ItemAgentPlayBinding>inflateInternal(inflater, R.layout.item_agent_play, null, false, component);
    }
}
