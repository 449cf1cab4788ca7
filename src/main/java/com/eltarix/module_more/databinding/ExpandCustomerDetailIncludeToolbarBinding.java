package com.eltarix.module_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eltarix.module_more.R;

/**
 * Binding for R.layout.expand_customer_detail_include_toolbar. Each final field holds a view from
 * that layout and is set once in the constructor.
 */
public abstract class ExpandCustomerDetailIncludeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTittle;
    protected ExpandCustomerDetailIncludeToolbarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, ImageView ivSearch, Toolbar toolbar,
        TextView tvBack, TextView tvTittle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.ivSearch = ivSearch;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
        this.tvTittle = tvTittle;
    }
    /**
     * Uses the default binding component. The view must be the root of the
     * expand_customer_detail_include_toolbar layout.
     */
    public static ExpandCustomerDetailIncludeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout params and the result is not added to
     * it.
     */
    @NonNull
    public static ExpandCustomerDetailIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id, so the view must come from
     * expand_customer_detail_include_toolbar.
     */
    @Deprecated
    public static ExpandCustomerDetailIncludeToolbarBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ExpandCustomerDetailIncludeToolbarBinding)bind(component, view, R.layout.expand_customer_detail_include_toolbar);
    }
    @Deprecated
    @NonNull
    public static ExpandCustomerDetailIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ExpandCustomerDetailIncludeToolbarBinding)inflateInternal(inflater, R.layout.expand_customer_detail_include_toolbar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and has no parent layout params.
     */
    @NonNull
    public static ExpandCustomerDetailIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExpandCustomerDetailIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ExpandCustomerDetailIncludeToolbarBinding)inflateInternal(inflater, R.layout.expand_customer_detail_include_toolbar, null, false, component);
    }
}
