/*
 * Declares the binding type for the fragment_win_dynamics layout: one RecyclerView and one
 * TextView, plus the static factories that create it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in the bind call of the base
 * class. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. FragmentWinDynamicsBindingImpl maps the views of the
 * inflated tree and hands them up through the protected constructor.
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
 * Binding for R.layout.fragment_win_dynamics. Each field is set once in the constructor and never reassigned.
 */
public abstract class FragmentWinDynamicsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView subOpen;

    /**
     * The subclass passes the fields in this parameter order. _localFieldCount counts the observed
     * fields (included bindings).
     */
    protected FragmentWinDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList, android.widget.TextView subOpen) {
        // _localFieldCount is passed on as is; FragmentWinDynamicsBindingImpl passes 0 because the
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.subOpen = subOpen;
    }

    @NonNull
    public static FragmentWinDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWinDynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component, so the deprecated four-argument overload does the real
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWinDynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWinDynamicsBinding>inflateInternal(inflater, R.layout.fragment_win_dynamics, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWinDynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree is returned without being added
        // to any container.
        return ViewDataBinding.<FragmentWinDynamicsBinding>inflateInternal(inflater, R.layout.fragment_win_dynamics, null, false, component);
    }

    public static FragmentWinDynamicsBinding bind(@NonNull View view) {
        // Uses the default component; view must be the root of this layout for the cast in the
        // overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWinDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_win_dynamics layout.
        return (FragmentWinDynamicsBinding)bind(component, view, R.layout.fragment_win_dynamics);
    }
}
