package com.ralsafen.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.weight.VerticalScrollTextview;
import com.ralsafen.module_me.R;

/**
 * This layout has no variables or observed fields, so binding only sets and clears the dirty flag.
 */
public class LayoutMemberInfoBindingImpl extends LayoutMemberInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 holds the root, memberLayout,
        // giving 13 slots: the root plus 12 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yfb_member, 1);
        sViewsWithIds.put(R.id.tv_vip, 2);
        sViewsWithIds.put(R.id.tv_vip_detail, 3);
        sViewsWithIds.put(R.id.tv_vip_more, 4);
        sViewsWithIds.put(R.id.enterprise_member, 5);
        sViewsWithIds.put(R.id.tv_enterprise, 6);
        sViewsWithIds.put(R.id.tv_enterprise_detail, 7);
        sViewsWithIds.put(R.id.tv_enterprise_more, 8);
        sViewsWithIds.put(R.id.yfb_purchase_member, 9);
        sViewsWithIds.put(R.id.tv_purchase, 10);
        sViewsWithIds.put(R.id.tv_permCount, 11);
        sViewsWithIds.put(R.id.tv_effectiveDate, 12);
    }

    public LayoutMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its table slot, in the superclass parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (VerticalScrollTextview) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            );
        // Clears the root's tag before setRootTag links this binding to it.
        this.memberLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the concurrent clear in executeBindings.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view values to write, so a pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
