package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

/**
 * Binds the supplier website layout, which has no expressions. Its only work is forwarding
 * invalidation, pending checks, lifecycle and rebinds to the included toolbar binding.
 */
public class ActivitySupplierWebsiteBindingImpl extends ActivitySupplierWebsiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. setIncludes(0, ...) says the toolbar include sits inside the root
        // (slot 0) and its binding goes to slot 3. That is why the id map below skips 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0
            , new String[] {"main_include_toolbar"}
            , new int[] {3}
            , new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        // Ids use slots 1, 2 and 4 to 16. Slot 3 belongs to the include, and slot 0 to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_loading, 1);
        sViewsWithIds.put(R.id.supplier_not_network, 2);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.compele_info_layout, 5);
        sViewsWithIds.put(R.id.com_info_tv, 6);
        sViewsWithIds.put(R.id.compele_tv, 7);
        sViewsWithIds.put(R.id.close_iv, 8);
        sViewsWithIds.put(R.id.head_iv, 9);
        sViewsWithIds.put(R.id.radiogroup, 10);
        sViewsWithIds.put(R.id.radio_btn_1, 11);
        sViewsWithIds.put(R.id.radio_btn_2, 12);
        sViewsWithIds.put(R.id.frame_layout, 13);
        sViewsWithIds.put(R.id.submit_layout, 14);
        sViewsWithIds.put(R.id.tv_collect, 15);
        sViewsWithIds.put(R.id.submit_tv, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupplierWebsiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots = the root + the include + 15 id entries. The array must reach the highest
        // index used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySupplierWebsiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 observes titleView.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLFrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (android.view.View) bindings[2]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links titleView to this binding so the include's rebind requests and change events come
        // through this binding.
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) maps to no expression and only forces a pass. The include is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (titleView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so anything it observes follows this binding's
        // lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.eltarix.common_base.databinding.MainIncludeToolbarBinding TitleView, int fieldId) {
        // BR._all means the whole included binding changed. Any other field id is ignored and
        // reported as unhandled.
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
            // All flags are cleared in one step, including the titleView bit, because the include
            // is always re-executed below.
            mDirtyFlags = 0;
        }
        // Runs the include's bindings after this binding's own flags are cleared. There is nothing
        // else to bind here.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): null
    flag mapping end*/
}
