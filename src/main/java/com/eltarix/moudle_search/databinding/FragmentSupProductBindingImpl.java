package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares no variables and no observed fields, so the binding work is only bookkeeping
 * of the dirty flag.
 */
public class FragmentSupProductBindingImpl extends FragmentSupProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 belongs to the root, so the
        // ids use slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.sup_product_loading, 1);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.sup_product_not_network, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.rv_list, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentSupProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus four id slots. A new id given slot 5 needs this
        // raised to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSupProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The casts must follow the slot numbers
        // above; for example, bindings[3] is the refresh layout and bindings[4] the list.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.eltarix.yfb.weight.exposure.SupplyExposure) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once the views are mapped, so it is cleared.
        this.constraintLayout.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        synchronized(this) {
            // Nothing is applied, so running the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
