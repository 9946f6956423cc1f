/*
 * Declares typed handles to a Banner, a CircleIndicator and a plain View in the
 * item_chapter_banner layout, plus static inflate entry points. The constructor passes the
 * component, root and field count to ViewDataBinding and keeps the three views supplied by a
 * subclass. All overloads reach ViewDataBinding.inflateInternal with R.layout.item_chapter_banner,
 * the shorter ones defaulting the component or inflating detached.
 */
package com.sysavia.kb_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavia.kb_home.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ItemChapterBannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator bannerIndicator;
    @NonNull
    public final View bannerView;
    /**
     * Stores the views as given. The final fields fix them for the binding's lifetime.
     */
    public ItemChapterBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, CircleIndicator bannerIndicator, View bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.bannerView = bannerView;
    }
    @NonNull
    public static ItemChapterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Supplies DataBindingUtil's default component to the overload below.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChapterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated item is added to the given parent.
        return ViewDataBinding.<ItemChapterBannerBinding>inflateInternal(inflater, R.layout.item_chapter_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChapterBannerBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChapterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.<ItemChapterBannerBinding>inflateInternal(inflater, R.layout.item_chapter_banner, null, false, component);
    }
}
