/*
 * Implements the my-subscribe activity layout, which has no expressions of its own. The
 * constructor maps the view tree into a slot array once, casts each slot to the type the abstract
 * parent expects, and registers the included toolbar as a child binding. Dirty flags use two bits:
 * 0x1 for a change in the toolbar and 0x2 for invalidateAll. executeBindings clears both bits and
 * then rebinds only the toolbar. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the toolbar.
 */
package com.eltarix.moudle_subscribe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_subscribe.BR;
import com.eltarix.moudle_subscribe.R;

/**
 * Binding for a layout with no variables. Slot 0 of the bindings array is the root; the views with
 * ids take the slots mapped below, and slot 1 is the included toolbar, which is a direct child of the
 * root. The included binding is local field 0.
 */
public class ActivityMySubScribeBindingImpl extends ActivityMySubScribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 is the total slot count: the root, the toolbar and the seven views in slots 2
        // to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The first argument, 0, is the slot of the parent that holds the include.
        sIncludes.setIncludes(0,
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        // Each entry maps a view id to its slot; these slots must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_empty_sub, 2);
        sViewsWithIds.put(R.id.iv_home_bg, 3);
        sViewsWithIds.put(R.id.iv_questionnaire, 4);
        sViewsWithIds.put(R.id.iv_questionnaire_close, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    @NonNull
    private final View mboundView0;

    public ActivityMySubScribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of length 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMySubScribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the toolbar binding alone. The casts must follow the
        // parent's parameter order, so slot 1 is passed seventh.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            , (com.eltarix.common_base.weight.ViewPagerFixed) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag that the mapping read from the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        // Marks the root with this binding, so a later lookup from the view returns it.
        setRootTag(root);
        // Runs last so that the first binding pass also rebinds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any flags with just the invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either bit is set here, or when the toolbar has its own work left.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-binding change of the included toolbar marks its bit dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // ORed in, so a pending invalidate-all bit is kept.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar rebinds, so a change that arrives during that rebind sets
            // a flag again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
