package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.common_base.R;
import com.ralsafen.module_me.BR;

/**
 * The layout declares no variables, so all work is passed on to the included toolbar binding.
 */
public class ActivitySubMemberBrowsingHistoryBindingImpl extends ActivitySubMemberBrowsingHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 11 the
        // views with ids below. The count must match the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralsafen.module_me.R.id.ll_head, 2);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.ll_sub_member_info, 3);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.img_iv, 4);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_nick_name, 5);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_today_count, 6);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_month_count, 7);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.bl_sub_member_select_time, 8);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_month, 9);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.mi_sub_member_browsing_history, 10);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.vpf_pager, 11);
    }

    public ActivitySubMemberBrowsingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySubMemberBrowsingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, tracked as local field 0.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (com.eltarix.yfb.weight.CircleImageView) bindings[4]
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.eltarix.common_base.weight.ViewPagerFixed) bindings[11]
            );
        // The root is also the llSubMemberBrowsingHistory field, so its tag is cleared through
        // that field.
        this.llSubMemberBrowsingHistory.setTag(null);
        // This needs toolbar assigned by the super call. It routes the toolbar's changes to
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass and 0x1 marks a toolbar change. executeBindings resets
                // both to 0.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps separate dirty state, checked after this binding's own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.eltarix.common_base.databinding.MainIncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change sets the flag. Other field ids request no rebind.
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
            // Flags are cleared before the child runs, so changes raised during that run are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
