/*
 * Provides the concrete binding for activity_my_website. A static table gives the toolbar include
 * and the eleven views with ids their own slots in one array, the private constructor casts those
 * slots into the parent's fields, and a dirty-flag word records pending work. Invalidation,
 * pending checks, the lifecycle owner and execution are also handed on to the toolbar binding, so
 * it is rebound together with this layout.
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
public class ActivityMyWebsiteBindingImpl extends ActivityMyWebsiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 is the toolbar include inside slot 0, and 2 to 12 are
        // the eleven ids below, listed in the order the parent constructor takes them; the same 13
        // goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"main_include_toolbar"}
            , new int[] {1}
            , new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.company_profile_container, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.company_profile_msg_tv, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.head_img_iv, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.main_bus_msg_tv, 5);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_container, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.show_company_profile_tv, 7);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.show_main_bus_tv, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_authen_tv, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_company_tv, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_name_tv, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.supplier_phone_tv, 12);
    }

    public ActivityMyWebsiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyWebsiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 12 fill the view parameters in order, and slot 1, the include, goes last
        // because title is the parent's final parameter.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            );
        // Registers this binding as the include's container, so rebinds the toolbar asks for run
        // through here.
        setContainedBinding(this.title);
        // The root (bindings[0]) carries the layout tag; it is cleared before setRootTag.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 belongs to change notices from local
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
        // Work pending in the toolbar include counts as pending for this binding.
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
        // The owner is forwarded so the toolbar include observes under the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 with BR._all sets 0x1 and reports a change; other field ids
                // fall through and return false.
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
            // Clearing happens under the lock before the include runs, so a change landing
            // meanwhile sets a new bit and survives.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    /**
     * The all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
