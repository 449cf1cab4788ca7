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
 * Binding for R.layout.activity_polymerize. Each field is set once in the constructor and never reassigned.
 * title holds the binding of the included main_include_toolbar layout, not a View.
 */
public abstract class ActivityPolymerizeBinding extends ViewDataBinding {

    @NonNull
    public final com.eltarix.common_base.databinding.MainIncludeToolbarBinding title;

    /**
     * The subclass passes the fields in this parameter order. _localFieldCount counts the observed
     * fields (included bindings).
     */
    protected ActivityPolymerizeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.eltarix.common_base.databinding.MainIncludeToolbarBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ActivityPolymerizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolymerizeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPolymerizeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPolymerizeBinding>inflateInternal(inflater, R.layout.activity_polymerize, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPolymerizeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityPolymerizeBinding>inflateInternal(inflater, R.layout.activity_polymerize, null, false, component);
    }

    public static ActivityPolymerizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPolymerizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_polymerize layout.
        return (ActivityPolymerizeBinding)bind(component, view, R.layout.activity_polymerize);
    }
}
