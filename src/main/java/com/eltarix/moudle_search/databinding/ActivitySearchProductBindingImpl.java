package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

public class ActivitySearchProductBindingImpl extends ActivitySearchProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, indices 0 to 13; this must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Here the toolbar is included inside slot 1 (llWithTitle), not the root, and its binding
        // lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"main_include_toolbar"},
            new int[] {4},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        // Slots 0, 1 and 4 have no id entry. Every other number here must agree with the cast at
        // the same index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_loading, 2);
        sViewsWithIds.put(R.id.search_product_not_network, 3);
        sViewsWithIds.put(R.id.search_title_container, 5);
        sViewsWithIds.put(R.id.tv_keyword, 6);
        sViewsWithIds.put(R.id.ll_not_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.general_user_search_tv, 9);
        sViewsWithIds.put(R.id.common_titlebar, 10);
        sViewsWithIds.put(R.id.line_view_3, 11);
        sViewsWithIds.put(R.id.srl_product, 12);
        sViewsWithIds.put(R.id.search_list_recycler_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySearchProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.eltarix.common_base.weight.CommonTitleLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.eltarix.yfb.weight.exposure.ActivityExposure) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[6]
            );
        // The tag is cleared on the include's parent as well as on the root, once both have been
        // mapped.
        this.llWithTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L discards a pending title flag; the include gets its own
                // invalidateAll just after.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding Title, int fieldId) {
        // Only BR._all marks flag 0; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the include binds, so a change made during that pass triggers
            // a fresh one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
