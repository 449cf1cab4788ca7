package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;

/**
 * Binds the purchase-purpose search layout. It declares no variables and observes only the
 * included toolbar, as local field 0.
 */
public class ActivitySearchPurchasePurposeBindingImpl extends ActivitySearchPurchasePurposeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array. It must equal the count passed to mapBindings in
        // the public constructor, or indexes 0 to 23 will not all fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The view at index 1 (llWithTitle) includes the toolbar layout. That binding lands at
        // index 5 and becomes title.
        sIncludes.setIncludes(1, 
            new String[] {"main_include_toolbar"},
            new int[] {5},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The second argument is the slot in the bindings array. Each slot must match the cast at
        // that index in the private constructor.
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ai_search_entry, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_loading, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.search_purchase_purpose_not_network, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.search_title_container, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_keyword, 7);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_not_title, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.iv_back, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.general_user_search_tv, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.common_titlebar_layout, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.common_titlebar, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.export_layout, 13);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.export_num_tv, 14);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.export_tv, 15);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_export_layout, 16);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.iv_selected_current_page, 17);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_select_all_page, 18);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_selected_num, 19);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_export_cancel, 20);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tv_export, 21);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.srl_product, 22);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.search_list_recycler_view, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchPurchasePurposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPurchasePurposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for title only. The arguments must follow the superclass
        // constructor's parameter order exactly.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.eltarix.common_base.weight.CommonTitleLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.eltarix.yfb.weight.exposure.ActivityExposure) bindings[23]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[22]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag that mapBindings used to find this view, freeing the view's tag for other
        // use.
        this.llWithTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering title lets this binding drive its rebinds, and lets toolbar changes reach
        // onFieldChange.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). The toolbar is invalidated directly on the next line
                // rather than through flag 0.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty flags or the included toolbar has
            // work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the toolbar observes the same lifecycle as this
        // layout.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding Title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Flag 0 records a toolbar change so hasPendingBindings reports it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag first. The only work left is running the toolbar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
