package com.eltarix.yfb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsafen.module_me.R;

/**
 * Concrete binding for activity_novice_guidance. It declares no variables and observes no fields,
 * so it only locates views and never writes to them.
 */
public class ActivityNoviceGuidanceBindingImpl extends ActivityNoviceGuidanceBinding {

    /**
     * sIncludes stays null because this layout embeds no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array given to the constructor. Slot 0 is the root,
        // so slots run 1..34 and the size passed to mapBindings (35) must stay one above the
        // largest slot. A new view needs a new id, a new slot and a matching size bump.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_bg, 1);
        sViewsWithIds.put(com.eltarix.yfb.R.id.sceoll, 2);
        sViewsWithIds.put(com.eltarix.yfb.R.id.iv_guide_scan, 3);
        sViewsWithIds.put(com.eltarix.yfb.R.id.ll_area, 4);
        sViewsWithIds.put(com.eltarix.yfb.R.id.v_blue_label, 5);
        sViewsWithIds.put(com.eltarix.yfb.R.id.tv_select_area, 6);
        sViewsWithIds.put(com.eltarix.yfb.R.id.tv_areas, 7);
        sViewsWithIds.put(com.eltarix.yfb.R.id.tv_repeat_tip, 8);
        sViewsWithIds.put(com.eltarix.yfb.R.id.product_prompt_tv, 9);
        sViewsWithIds.put(com.eltarix.yfb.R.id.subscribe_input_container, 10);
        // Ids written as plain numbers are matched the same way. A value that equals no view id in
        // the inflated tree leaves its slot null, and the @NonNull field built from it null too.
        sViewsWithIds.put(2131297907, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_search, 12);
        sViewsWithIds.put(2131299011, 13);
        sViewsWithIds.put(com.eltarix.yfb.R.id.subscribe_length_tv, 14);
        sViewsWithIds.put(com.eltarix.yfb.R.id.subscribe_submit_tv, 15);
        sViewsWithIds.put(2131299561, 16);
        sViewsWithIds.put(2131297962, 17);
        sViewsWithIds.put(2131298646, 18);
        sViewsWithIds.put(2131297952, 19);
        sViewsWithIds.put(2131298484, 20);
        sViewsWithIds.put(2131296731, 21);
        sViewsWithIds.put(com.eltarix.yfb.R.id.line_view_1, 22);
        sViewsWithIds.put(com.eltarix.yfb.R.id.colleague_search_title_iv, 23);
        sViewsWithIds.put(2131298655, 24);
        sViewsWithIds.put(2131297150, 25);
        sViewsWithIds.put(com.eltarix.yfb.R.id.ll_special_target, 26);
        sViewsWithIds.put(com.eltarix.yfb.R.id.rv_special_target_company, 27);
        sViewsWithIds.put(com.eltarix.yfb.R.id.ll_special_target_company_added, 28);
        sViewsWithIds.put(com.eltarix.yfb.R.id.view_line_target_company_added, 29);
        sViewsWithIds.put(com.eltarix.yfb.R.id.rv_special_target_company_added, 30);
        sViewsWithIds.put(com.eltarix.yfb.R.id.ll_subscribe_open, 31);
        sViewsWithIds.put(com.sytenia.business.R.id.tv_save, 32);
        sViewsWithIds.put(com.eltarix.yfb.R.id.ll_subscribe_open_sticky, 33);
        sViewsWithIds.put(com.eltarix.yfb.R.id.subscribe_open_tv_sticky, 34);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNoviceGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array. The local field count is 0 because
        // nothing is observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityNoviceGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot listed above for that view. The argument order follows the
        // parent constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.internal.FlowLayout) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (com.eltarix.common_base.weight.ShadowLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.internal.FlowLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so it can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here. Setting it marks a rebind as pending until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so executing only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
