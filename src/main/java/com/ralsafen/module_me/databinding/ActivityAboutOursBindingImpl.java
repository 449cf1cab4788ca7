package com.ralsafen.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltarix.common_base.R;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.BR;

/**
 * Concrete binding for activity_about_ours. It has no variables and only keeps the included
 * toolbar in step.
 */
public class ActivityAboutOursBindingImpl extends ActivityAboutOursBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 view slots: 0 is the root LinearLayout, 1 the included toolbar, 2 and 3 the
        // two id'd text views. mapBindings fills an array of exactly this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits inside view 0 and is stored in slot 1 as its own binding, not
        // as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_business_license, 2);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_icp, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAboutOursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAboutOursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: local field 0 is the toolbar binding, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (MainIncludeToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag used to find the root while mapping is cleared once the view is captured.
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh. Assigning rather than OR-ing drops any stale
                // bits.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so it rebinds together with this layout.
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
                return onChangeTitle((MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MainIncludeToolbarBinding Title, int fieldId) {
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
            // Flags are cleared under the lock before binding. A change arriving mid-bind sets
            // fresh bits and triggers another pass.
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
