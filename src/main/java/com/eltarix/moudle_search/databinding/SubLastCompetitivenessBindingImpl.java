package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This layout has no variables or observed fields, so the only state is the dirty flag.
 */
public class SubLastCompetitivenessBindingImpl extends SubLastCompetitivenessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 22 view ids to slots 1 to 22. Slot 0 is the root LinearLayout, which becomes
        // llLast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.cv_overview, 1);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_split, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_last_time, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_last_date, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_last_unit, 5);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_last_enterprise, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_flag2, 7);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.cv_news, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_info_title, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_location, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_status, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_info_date, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_flag3, 13);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.cv_bid_detail, 14);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_company_name, 15);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_line, 16);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.rl_his_jia, 17);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.iv_history_party, 18);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_history_party, 19);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.rl_bid_record, 20);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.iv_bid_record, 21);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_bid_record, 22);
    }

    public SubLastCompetitivenessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 23 is the root plus 22 id slots. A slot number at or above 23 would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SubLastCompetitivenessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. For example, cvBidDetail
        // comes first from slot 14, and tvLastDate takes slot 4 before tvLastTime takes slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (View) bindings[7]
            , (View) bindings[13]
            , (View) bindings[16]
            , (View) bindings[2]
            );
        // llLast is slot 0, the root, so this clears the root's layout tag after mapping.
        this.llLast.setTag(null);
        // Stores this binding on the root so later lookups from the view return it.
        setRootTag(root);
        // Leaves the flag nonzero so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 1 is the only bit used.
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
            // Accepts any id and stores nothing, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock so hasPendingBindings then reports the binding as
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
