/*
 * Holds typed references to the root and three child views of the agent_no layout, with static
 * factories that inflate that layout and return the binding. Unlike the other bindings here, the
 * root ConstraintLayout is a field of this class, so subclasses pass it into this constructor
 * instead of keeping their own.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sysavia.kb_home.R;

public abstract class AgentNoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView meCreate;
    @NonNull
    public final ViewPager2 sceneViewPage;
    @NonNull
    public final TextView tvTitle;
    public AgentNoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView meCreate
        , ViewPager2 sceneViewPage
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.meCreate = meCreate;
        this.sceneViewPage = sceneViewPage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AgentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AgentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload resolves to this layout id, so all of them produce the same view tree.
        return ViewDataBinding.<AgentNoBinding>inflateInternal(inflater, R.layout.agent_no, root, attachToRoot, component);
    }
    @NonNull
    public static AgentNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AgentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AgentNoBinding>inflateInternal(inflater, R.layout.agent_no, null, false, component);
    }
}
