package com.eltarix.moudle_subscribe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_subscribe.BR;
import com.eltarix.moudle_subscribe.R;

/**
 * The included toolbar is the single observed field, and its bindings run, invalidate and report
 * pending state together with this one.
 */
public class ActivityEditSubscribeSetingBindingImpl extends ActivityEditSubscribeSetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root at 0, the included toolbar at 1, and the 19 mapped views at 2 to 20.
        // The include is attached under the root (index 0) and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_stage, 2);
        sViewsWithIds.put(R.id.tv_add_stage_tip, 3);
        sViewsWithIds.put(R.id.tv_add_stage, 4);
        sViewsWithIds.put(R.id.flowLayout_project_stage, 5);
        sViewsWithIds.put(R.id.ll_add_type, 6);
        sViewsWithIds.put(R.id.tv_add_type_tip, 7);
        sViewsWithIds.put(R.id.tv_add_type, 8);
        sViewsWithIds.put(R.id.flowLayout_project_type, 9);
        sViewsWithIds.put(R.id.ll_add_area, 10);
        sViewsWithIds.put(R.id.tv_add_area_tip, 11);
        sViewsWithIds.put(R.id.tv_add_area, 12);
        sViewsWithIds.put(R.id.flowLayout_business_area, 13);
        sViewsWithIds.put(R.id.push_set_container, 14);
        sViewsWithIds.put(R.id.push_set_tv, 15);
        sViewsWithIds.put(R.id.subscribe_open_push_tv, 16);
        sViewsWithIds.put(R.id.push_layout, 17);
        sViewsWithIds.put(R.id.push_title_tv, 18);
        sViewsWithIds.put(R.id.push_switch, 19);
        sViewsWithIds.put(R.id.subscribe_open_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditSubscribeSetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must equal the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditSubscribeSetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the title binding as local field 0, matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.internal.FlowLayout) bindings[13]
            , (com.google.android.material.internal.FlowLayout) bindings[5]
            , (com.google.android.material.internal.FlowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers title so that changes to it reach onFieldChange.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the unnamed flag in the mapping below. Instead of setting title's bit
                // 0x1, title is invalidated directly.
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
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then title's pending bindings are run.
        executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes under the same lifecycle.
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
    private boolean onChangeTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding TitleBinding, int fieldId) {
        // Only BR._all marks the title flag. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
        flag mapping end*/
}
