/*
 * Gives typed access to the activity_news_entrance layout. It holds the indicator, the pager and
 * the included toolbar binding as public fields. Static factories inflate or bind the layout. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those end in ViewDataBinding.inflateInternal or bind. A concrete subclass does the
 * view mapping and supplies the constructor arguments.
 */
package com.eltarix.moudle_subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_subscribe.R;

/**
 * Binding for R.layout.activity_news_entrance. Each field is set once in the constructor and never reassigned.
 * title holds the binding of the included main_include_toolbar layout, not a View.
 */
public abstract class ActivityNewsEntranceBinding extends ViewDataBinding {

    /**
     * Non-null because the layout declares this view.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final com.eltarix.common_base.databinding.MainIncludeToolbarBinding title;
    @NonNull
    public final com.eltarix.common_base.weight.ViewPagerFixed viewPager;

    /**
     * The subclass passes the fields in this parameter order. _localFieldCount counts the observed
     * fields (included bindings).
     */
    protected ActivityNewsEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.eltarix.common_base.databinding.MainIncludeToolbarBinding title, com.eltarix.common_base.weight.ViewPagerFixed viewPager) {
        // The parent uses the count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityNewsEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so this ends in the component overload with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsEntranceBinding>inflateInternal(inflater, R.layout.activity_news_entrance, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewsEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object component) {
        // The view is not attached, so the caller adds it to a parent.
        return ViewDataBinding.<ActivityNewsEntranceBinding>inflateInternal(inflater, R.layout.activity_news_entrance, null, false, component);
    }

    public static ActivityNewsEntranceBinding bind(@NonNull View view) {
        // Throws a ClassCastException if view is the root of a different layout with a binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_news_entrance layout.
        return (ActivityNewsEntranceBinding)bind(component, view, R.layout.activity_news_entrance);
    }
}
