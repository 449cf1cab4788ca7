package com.eltarix.moudle_subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_subscribe.R;

/**
 * Binding for R.layout.activity_edit_subscribe_seting. title holds the binding of the included
 * toolbar layout, not a plain View. The other nineteen fields are views with ids in this layout.
 */
public abstract class ActivityEditSubscribeSetingBinding extends ViewDataBinding {

    @NonNull
    public final FlowLayout flowLayoutBusinessArea;
    @NonNull
    public final FlowLayout flowLayoutProjectStage;
    @NonNull
    public final FlowLayout flowLayoutProjectType;
    @NonNull
    public final LinearLayout llAddArea;
    @NonNull
    public final LinearLayout llAddStage;
    @NonNull
    public final LinearLayout llAddType;
    @NonNull
    public final ConstraintLayout pushLayout;
    @NonNull
    public final ConstraintLayout pushSetContainer;
    @NonNull
    public final TextView pushSetTv;
    @NonNull
    public final ImageView pushSwitch;
    @NonNull
    public final TextView pushTitleTv;
    @NonNull
    public final TextView subscribeOpenPushTv;
    @NonNull
    public final BLTextView subscribeOpenTv;
    /**
     * title owns its own views. Reach the toolbar's children through it, not through this
     * binding's root.
     */
    @NonNull
    public final MainIncludeToolbarBinding title;
    @NonNull
    public final BLTextView tvAddArea;
    @NonNull
    public final TextView tvAddAreaTip;
    @NonNull
    public final BLTextView tvAddStage;
    @NonNull
    public final TextView tvAddStageTip;
    @NonNull
    public final BLTextView tvAddType;
    @NonNull
    public final TextView tvAddTypeTip;

    /**
     * There are twenty views in a fixed order. The subclass casts its bindings slots in exactly
     * this order, so adding, removing or reordering a parameter means updating those casts too.
     * _localFieldCount counts the observed fields, which here covers the included title binding.
     */
    protected ActivityEditSubscribeSetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 FlowLayout flowLayoutBusinessArea, FlowLayout flowLayoutProjectStage,
                                                 FlowLayout flowLayoutProjectType, LinearLayout llAddArea, LinearLayout llAddStage,
                                                 LinearLayout llAddType, ConstraintLayout pushLayout,
                                                 ConstraintLayout pushSetContainer, TextView pushSetTv, ImageView pushSwitch,
                                                 TextView pushTitleTv, TextView subscribeOpenPushTv, BLTextView subscribeOpenTv,
                                                 MainIncludeToolbarBinding title, BLTextView tvAddArea, TextView tvAddAreaTip,
                                                 BLTextView tvAddStage, TextView tvAddStageTip, BLTextView tvAddType,
                                                 TextView tvAddTypeTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayoutBusinessArea = flowLayoutBusinessArea;
        this.flowLayoutProjectStage = flowLayoutProjectStage;
        this.flowLayoutProjectType = flowLayoutProjectType;
        this.llAddArea = llAddArea;
        this.llAddStage = llAddStage;
        this.llAddType = llAddType;
        this.pushLayout = pushLayout;
        this.pushSetContainer = pushSetContainer;
        this.pushSetTv = pushSetTv;
        this.pushSwitch = pushSwitch;
        this.pushTitleTv = pushTitleTv;
        this.subscribeOpenPushTv = subscribeOpenPushTv;
        this.subscribeOpenTv = subscribeOpenTv;
        this.title = title;
        this.tvAddArea = tvAddArea;
        this.tvAddAreaTip = tvAddAreaTip;
        this.tvAddStage = tvAddStage;
        this.tvAddStageTip = tvAddStageTip;
        this.tvAddType = tvAddType;
        this.tvAddTypeTip = tvAddTypeTip;
    }

    /**
     * Inflates with the default component, no parent and no attachment, through the overload that
     * takes only a component.
     */
    @NonNull
    public static ActivityEditSubscribeSetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, but with the default component filled in.
     */
    @NonNull
    public static ActivityEditSubscribeSetingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditSubscribeSetingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so inflateInternal always builds activity_edit_subscribe_seting.
        // root and attachToRoot are passed through untouched.
        return ViewDataBinding.<ActivityEditSubscribeSetingBinding>inflateInternal(inflater, R.layout.activity_edit_subscribe_seting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEditSubscribeSetingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the result is not added to any
        // parent.
        return ViewDataBinding.<ActivityEditSubscribeSetingBinding>inflateInternal(inflater, R.layout.activity_edit_subscribe_seting, null, false, component);
    }

    public static ActivityEditSubscribeSetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditSubscribeSetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_edit_subscribe_seting
        // layout.
        return (ActivityEditSubscribeSetingBinding)bind(component, view, R.layout.activity_edit_subscribe_seting);
    }
}
