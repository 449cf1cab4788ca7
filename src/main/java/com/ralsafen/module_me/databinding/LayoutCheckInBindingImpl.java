package com.ralsafen.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsafen.module_me.R;

/**
 * This layout has no variables and no observed fields, so the binding cycle only sets and clears
 * the dirty flag.
 */
public class LayoutCheckInBindingImpl extends LayoutCheckInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because it holds
        // the root, llCheckIn, giving 26 slots: the root plus 25 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_warn, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.parent_layout_1, 3);
        sViewsWithIds.put(R.id.no1_iv, 4);
        sViewsWithIds.put(R.id.line_1, 5);
        sViewsWithIds.put(R.id.parent_layout_2, 6);
        sViewsWithIds.put(R.id.no2_bg_iv, 7);
        sViewsWithIds.put(R.id.no2_iv, 8);
        sViewsWithIds.put(R.id.line_2, 9);
        sViewsWithIds.put(R.id.parent_layout_3, 10);
        sViewsWithIds.put(R.id.no3_iv, 11);
        sViewsWithIds.put(R.id.line_3, 12);
        sViewsWithIds.put(R.id.parent_layout_4, 13);
        sViewsWithIds.put(R.id.no4_iv, 14);
        sViewsWithIds.put(R.id.line_4, 15);
        sViewsWithIds.put(R.id.parent_layout_5, 16);
        sViewsWithIds.put(R.id.no5_iv, 17);
        sViewsWithIds.put(R.id.line_5, 18);
        sViewsWithIds.put(R.id.parent_layout_6, 19);
        sViewsWithIds.put(R.id.no6_iv, 20);
        sViewsWithIds.put(R.id.line_6, 21);
        sViewsWithIds.put(R.id.parent_layout_7, 22);
        sViewsWithIds.put(R.id.no7_bg_iv, 23);
        sViewsWithIds.put(R.id.no7_iv, 24);
        sViewsWithIds.put(R.id.btn_check_in, 25);
    }

    public LayoutCheckInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 must equal the highest slot in the table plus one, or the views in the later slots
        // are never captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutCheckInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given in the table, in the superclass parameter order.
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (View) bindings[5]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[21]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.llCheckIn.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is set here and cleared by executeBindings.
        synchronized(this) {
                // Only bit 0 is used; any non-zero value means a rebind is pending.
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
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
