package com.eltarix.module_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eltarix.module_more.R;

/**
 * Binding for R.layout.enterprise_include_tolbar. Each final field holds a view from that layout
 * and is set once in the constructor.
 */
public abstract class EnterpriseIncludeTolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final TextView tvTitleRight;
    @NonNull
    public final TextView tvTittle;
    protected EnterpriseIncludeTolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, Toolbar toolbar, TextView tvBack, TextView tvShare, TextView tvSwitch,
        TextView tvTitleRight, TextView tvTittle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
        this.tvShare = tvShare;
        this.tvSwitch = tvSwitch;
        this.tvTitleRight = tvTitleRight;
        this.tvTittle = tvTittle;
    }
    /**
     * Uses the default binding component. The view must be the root of the
     * enterprise_include_tolbar layout.
     */
    public static EnterpriseIncludeTolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout params and the result is not added to
     * it.
     */
    @NonNull
    public static EnterpriseIncludeTolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id, so the view must come from enterprise_include_tolbar.
     */
    @Deprecated
    public static EnterpriseIncludeTolbarBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EnterpriseIncludeTolbarBinding)bind(component, view, R.layout.enterprise_include_tolbar);
    }
    @Deprecated
    @NonNull
    public static EnterpriseIncludeTolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EnterpriseIncludeTolbarBinding)inflateInternal(inflater, R.layout.enterprise_include_tolbar, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and has no parent layout params.
     */
    @NonNull
    public static EnterpriseIncludeTolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnterpriseIncludeTolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (EnterpriseIncludeTolbarBinding)inflateInternal(inflater, R.layout.enterprise_include_tolbar, null, false, component);
    }
}
