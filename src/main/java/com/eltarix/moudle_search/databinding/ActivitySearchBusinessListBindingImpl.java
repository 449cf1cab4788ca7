package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

public class ActivitySearchBusinessListBindingImpl extends ActivitySearchBusinessListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, indices 0 to 15; this must equal the count passed to mapBindings below,
        // or the higher slots cannot be filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The toolbar layout included under the root (slot 0) goes into slot 3, which the
        // constructor casts to the title binding.
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {3},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        // Each id is mapped to a slot index, and the constructor casts slots by these same
        // numbers. Renumbering a slot here means changing its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_loading, 1);
        sViewsWithIds.put(R.id.cl_nzj_network_load_error, 2);
        sViewsWithIds.put(R.id.search_title_container, 4);
        sViewsWithIds.put(R.id.company_member_check_tv, 5);
        sViewsWithIds.put(R.id.check_line_view, 6);
        sViewsWithIds.put(R.id.general_user_search_tv, 7);
        sViewsWithIds.put(R.id.delect_search_content_iv, 8);
        sViewsWithIds.put(R.id.line_view_2, 9);
        sViewsWithIds.put(R.id.srl_product, 10);
        sViewsWithIds.put(R.id.search_list_recycler_view, 11);
        sViewsWithIds.put(R.id.scroller_layout, 12);
        sViewsWithIds.put(R.id.empty_tv, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
    }
    // views
    @NonNull
    private final android.view.ViewGroup rootLayout;

    public ActivitySearchBusinessListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBusinessListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the included toolbar, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[12]
            , (com.eltarix.yfb.weight.exposure.ActivityExposure) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[3]
            , (com.donkingliang.consecutivescroller.ConsecutiveViewPager) bindings[15]
            );
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2L (flag 1) rather than OR-ing it in, so a pending title flag is
                // dropped; the include is invalidated on its own below.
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
        // Any id is accepted and reported as set, and the value is not stored.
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
        // Only a whole-object change (BR._all) marks flag 0. A change to a single field returns
        // false and schedules nothing.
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
            // Flags are cleared before the include is bound, so a change arriving during that pass
            // sets a flag again and needs another pass.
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
