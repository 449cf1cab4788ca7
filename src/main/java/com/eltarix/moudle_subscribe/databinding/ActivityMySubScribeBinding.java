package com.eltarix.moudle_subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.eltarix.moudle_subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_my_sub_scribe. title holds the binding of an included toolbar
 * layout, not a View. The other seven fields are views with ids in this layout.
 */
public abstract class ActivityMySubScribeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flEmptySub;
    @NonNull
    public final ImageView ivHomeBg;
    @NonNull
    public final ImageView ivQuestionnaire;
    @NonNull
    public final ImageView ivQuestionnaireClose;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final MainIncludeToolbarBinding title;
    @NonNull
    public final ViewPagerFixed viewPager;

    /**
     * The subclass passes the views in this exact parameter order, so changing the order or count
     * means updating its casts. _localFieldCount counts observed fields.
     */
    protected ActivityMySubScribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout flEmptySub, ImageView ivHomeBg, ImageView ivQuestionnaire,
                                         ImageView ivQuestionnaireClose, LinearLayout llContent,
                                         MagicIndicator magicIndicator, MainIncludeToolbarBinding title,
                                         ViewPagerFixed viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flEmptySub = flEmptySub;
        this.ivHomeBg = ivHomeBg;
        this.ivQuestionnaire = ivQuestionnaire;
        this.ivQuestionnaireClose = ivQuestionnaireClose;
        this.llContent = llContent;
        this.magicIndicator = magicIndicator;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMySubScribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and forwards to the overload that inflates with a null root
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySubScribeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default component supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMySubScribeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this always builds activity_my_sub_scribe. root and
        // attachToRoot go to inflateInternal unchanged.
        return ViewDataBinding.<ActivityMySubScribeBinding>inflateInternal(inflater, R.layout.activity_my_sub_scribe, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMySubScribeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated tree detached from any parent.
        return ViewDataBinding.<ActivityMySubScribeBinding>inflateInternal(inflater, R.layout.activity_my_sub_scribe, null, false, component);
    }

    public static ActivityMySubScribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMySubScribeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_my_sub_scribe layout.
        return (ActivityMySubScribeBinding)bind(component, view, R.layout.activity_my_sub_scribe);
    }
}
