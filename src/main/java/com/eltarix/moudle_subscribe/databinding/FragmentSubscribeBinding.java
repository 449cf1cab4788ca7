/*
 * Gives typed access to the fragment_subscribe layout. It holds a loading row, a loading image,
 * two views typed only as View, a refresh layout and a list as public fields. There is no included
 * binding, so subclasses have nothing beyond these views to observe. Static factories inflate the
 * layout or bind an existing root, and the overloads without a component pass DataBindingUtil's
 * default component on. A concrete subclass maps the views and supplies them to the constructor.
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
 * Binding for R.layout.fragment_subscribe. Each field is set once in the constructor and never reassigned.
 */
public abstract class FragmentSubscribeBinding extends ViewDataBinding {

    /**
     * The loading row, holding the loading image below.
     */
    @NonNull
    public final android.widget.LinearLayout llLoading;
    @NonNull
    public final android.widget.ImageView loading;
    /**
     * Typed as plain View, so only View members are available without a cast.
     */
    @NonNull
    public final android.view.View myMsgNetworkError;
    /**
     * Also typed as plain View.
     */
    @NonNull
    public final android.view.View notifyTip;
    /**
     * The refresh container, declared with the SmartRefreshLayout type.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * The subclass passes the fields in this parameter order. _localFieldCount counts the observed
     * fields (included bindings).
     */
    protected FragmentSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llLoading, android.widget.ImageView loading, android.view.View myMsgNetworkError, android.view.View notifyTip, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvList) {
        // The parent uses the count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.loading = loading;
        this.myMsgNetworkError = myMsgNetworkError;
        this.notifyTip = notifyTip;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the returned binding always matches this class.
        return ViewDataBinding.<FragmentSubscribeBinding>inflateInternal(inflater, R.layout.fragment_subscribe, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
                                   @Nullable Object component) {
        // This is the same as the overload above with a null parent.
        return ViewDataBinding.<FragmentSubscribeBinding>inflateInternal(inflater, R.layout.fragment_subscribe, null, false, component);
    }

    public static FragmentSubscribeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_subscribe, or the cast in the overload
        // below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_subscribe layout.
        return (FragmentSubscribeBinding)bind(component, view, R.layout.fragment_subscribe);
    }
}
