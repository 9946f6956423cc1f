/*
 * Declares typed handles to three texts and two YxButton views in the item_chapter_buttons layout,
 * plus static inflate entry points. The constructor passes the component, root and field count to
 * ViewDataBinding and keeps the five views a subclass hands in. Each overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_chapter_buttons; the shorter ones use
 * DataBindingUtil's default component or a detached null parent.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.jalvalin.btn.YxButton;

public abstract class ItemChapterButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView chapterContentText;
    @NonNull
    public final TextView chapterNumText;
    @NonNull
    public final TextView chapterTitleText;
    @NonNull
    public final YxButton playButton;
    @NonNull
    public final YxButton readButton;
    /**
     * Stores each view in parameter order into a final field, so the handles never change after
     * construction.
     */
    public ItemChapterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chapterContentText, TextView chapterNumText, TextView chapterTitleText,
        YxButton playButton, YxButton readButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterContentText = chapterContentText;
        this.chapterNumText = chapterNumText;
        this.chapterTitleText = chapterTitleText;
        this.playButton = playButton;
        this.readButton = readButton;
    }
    @NonNull
    public static ItemChapterButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Fills in the default component from DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChapterButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the parent and attachToRoot to the inflater; true adds the item to the parent.
        return ViewDataBinding.<ItemChapterButtonsBinding>inflateInternal(inflater, R.layout.item_chapter_buttons, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChapterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent, through the two-argument overload.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChapterButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the item detached.
        return ViewDataBinding.<ItemChapterButtonsBinding>inflateInternal(inflater, R.layout.item_chapter_buttons, null, false, component);
    }
}
