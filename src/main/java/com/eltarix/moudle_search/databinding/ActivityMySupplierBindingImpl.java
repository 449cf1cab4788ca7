/*
 * Provides the concrete binding for activity_my_supplier. A static table gives the toolbar include
 * and each view with an id its own slot in one array, the constructor hands those slots to the
 * parent's fields, and a dirty-flag word records pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also pass on to the included toolbar binding, so the two
 * are invalidated, observed and rebound together.
 */
package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltarix.moudle_search.BR;

/**
 * This layout has no variables, so rebinding only clears the dirty flag and runs the toolbar include.
 */
public class ActivityMySupplierBindingImpl extends ActivityMySupplierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the toolbar include placed inside slot 0, and 2 to 5 are
        // the views with the ids below; the same 6 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"main_include_toolbar"}
            , new int[] {1}
            , new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.rv_list, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_loading, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_not_network, 5);
    }

    public ActivityMySupplierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMySupplierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            );
        // Makes this binding the include's container, so rebinds the toolbar asks for are run
        // through this binding.
        setContainedBinding(this.title);
        // The root (bindings[0]) carries the layout tag; it is cleared before setRootTag.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind; bit 0x1 is left for change notices from local
                // field 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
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
            // Flags are cleared under the lock before the include runs, so a change arriving
            // meanwhile sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    /**
     * The all-ones start lasts only until the constructor's invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
