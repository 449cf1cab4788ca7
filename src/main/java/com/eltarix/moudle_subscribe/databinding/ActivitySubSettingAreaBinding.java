/*
 * Gives typed access to the activity_sub_setting_area layout. It holds a city list, a recycler,
 * two text views and the included toolbar binding as public fields. Static factories either
 * inflate the layout or bind an inflated root. Each convenience overload passes DataBindingUtil's
 * default component to the overload that takes one, and those end in
 * ViewDataBinding.inflateInternal or bind. A concrete subclass maps the views and passes them to
 * the constructor in its parameter order.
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
 * Binding for R.layout.activity_sub_setting_area. Each field is set once in the constructor and never reassigned.
 * title holds the binding of the included main_include_toolbar layout, not a View.
 */
public abstract class ActivitySubSettingAreaBinding extends ViewDataBinding {

    /**
     * A framework ListView, kept apart from the recyclerView field below.
     */
    @NonNull
    public final android.widget.ListView cityListView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView saveSelectTv;
    /**
     * Its views are reached through this binding, not as fields of this class.
     */
    @NonNull
    public final com.eltarix.common_base.databinding.MainIncludeToolbarBinding title;
    @NonNull
    public final android.widget.TextView tvTitleInfo;

    /**
     * The subclass passes the fields in this parameter order. _localFieldCount counts the observed
     * fields (included bindings).
     */
    protected ActivitySubSettingAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView cityListView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView saveSelectTv, com.eltarix.common_base.databinding.MainIncludeToolbarBinding title, android.widget.TextView tvTitleInfo) {
        // The parent uses this count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityListView = cityListView;
        this.recyclerView = recyclerView;
        this.saveSelectTv = saveSelectTv;
        this.title = title;
        this.tvTitleInfo = tvTitleInfo;
    }

    @NonNull
    public static ActivitySubSettingAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // This goes through the component overload with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubSettingAreaBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubSettingAreaBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation reads the layout from resources, so the result is always of this layout.
        return ViewDataBinding.<ActivitySubSettingAreaBinding>inflateInternal(inflater, R.layout.activity_sub_setting_area, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySubSettingAreaBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object component) {
        // No parent is given, so the root view's layout parameters are not resolved against one.
        return ViewDataBinding.<ActivitySubSettingAreaBinding>inflateInternal(inflater, R.layout.activity_sub_setting_area, null, false, component);
    }

    public static ActivitySubSettingAreaBinding bind(@NonNull View view) {
        // Throws a ClassCastException when view belongs to a different layout that has a binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubSettingAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_sub_setting_area layout.
        return (ActivitySubSettingAreaBinding)bind(component, view, R.layout.activity_sub_setting_area);
    }
}
