package com.eltarix.moudle_subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.weight.ViewPagerFixed;
import com.eltarix.moudle_subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_ai_suggest. Each field is a view from that layout, set once in the
 * constructor and never reassigned.
 */
public abstract class ActivityAiSuggestBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator aiSuggestIndicator;
    @NonNull
    public final ViewPagerFixed aiSuggestViewpager;
    @NonNull
    public final View lineView1;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView vAiSuggest;

    /**
     * The subclass passes each view in this parameter order, so the order must match its casts.
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected ActivityAiSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MagicIndicator aiSuggestIndicator, ViewPagerFixed aiSuggestViewpager, View lineView1,
                                       TextView tvBack, TextView vAiSuggest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiSuggestIndicator = aiSuggestIndicator;
        this.aiSuggestViewpager = aiSuggestViewpager;
        this.lineView1 = lineView1;
        this.tvBack = tvBack;
        this.vAiSuggest = vAiSuggest;
    }

    @NonNull
    public static ActivityAiSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and forwards to the overload that inflates with no
        // parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAiSuggestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAiSuggestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so inflateInternal always builds activity_ai_suggest. root
        // and attachToRoot are passed through unchanged.
        return ViewDataBinding.<ActivityAiSuggestBinding>inflateInternal(inflater, R.layout.activity_ai_suggest, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAiSuggestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityAiSuggestBinding>inflateInternal(inflater, R.layout.activity_ai_suggest, null, false, component);
    }

    public static ActivityAiSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAiSuggestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when view is the root of an inflated activity_ai_suggest layout.
        return (ActivityAiSuggestBinding)bind(component, view, R.layout.activity_ai_suggest);
    }
}
