package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This layout has no variables or observed fields, so rebinding only clears the dirty flag.
 */
public class SubHistoryCompetitivenessBindingImpl extends SubHistoryCompetitivenessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 17 view ids to slots 1 to 17 of the bindings array, with slot 0 taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_split, 1);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_info_title, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_info_num, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_enterprise_title, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_enterprise_num, 5);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_flag2, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_see_all, 7);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.cv_top, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_top_info, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_one_name, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_one_num, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_two_name, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_two_num, 13);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_three_name, 14);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_three_num, 15);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.v_line, 16);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.pie_view, 17);
    }

    public SubHistoryCompetitivenessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus 17 id slots. Every slot number in the map must be below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SubHistoryCompetitivenessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: cvTop comes first but
        // sits in slot 8. Each cast must name the type of the view in that slot.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.eltarix.moudle_search.weight.PieView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (View) bindings[6]
            , (View) bindings[16]
            , (View) bindings[1]
            );
        // llHistory is slot 0, the root, so this clears the root's layout tag.
        this.llHistory.setTag(null);
        // Links the root to this binding for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, so a write from another thread
            // is seen.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
