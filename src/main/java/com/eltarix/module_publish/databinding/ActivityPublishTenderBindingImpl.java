package com.eltarix.module_publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.module_publish.R;

public class ActivityPublishTenderBindingImpl extends ActivityPublishTenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 follow the order views appear in the layout. Slot 0 is the root
        // LinearLayout, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tender_title, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.ll_content_top, 3);
        sViewsWithIds.put(R.id.et_name_pur, 4);
        sViewsWithIds.put(R.id.et_phone_pur, 5);
        sViewsWithIds.put(R.id.tv_duty, 6);
        sViewsWithIds.put(R.id.et_company_pur, 7);
        sViewsWithIds.put(R.id.select_tender_city_tv, 8);
        sViewsWithIds.put(R.id.info_type_tv, 9);
        sViewsWithIds.put(R.id.info_type_group, 10);
        sViewsWithIds.put(R.id.radio_1, 11);
        sViewsWithIds.put(R.id.radio_2, 12);
        sViewsWithIds.put(R.id.radio_3, 13);
        sViewsWithIds.put(R.id.space_1, 14);
        sViewsWithIds.put(R.id.et_project_pur, 15);
        sViewsWithIds.put(R.id.tv_tender_name, 16);
        sViewsWithIds.put(R.id.tv_tender_desc, 17);
        sViewsWithIds.put(R.id.list, 18);
        sViewsWithIds.put(R.id.tv_attachment_name, 19);
        sViewsWithIds.put(R.id.tv_upload_email, 20);
        sViewsWithIds.put(R.id.space_3, 21);
        sViewsWithIds.put(R.id.tv_text_hint, 22);
        sViewsWithIds.put(R.id.switch_compat, 23);
        sViewsWithIds.put(R.id.pur_button_publish, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishTenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 id'd views. It must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPublishTenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the alphabetical parameters. For example, clRoot is slot 2
        // and etCompanyPur is slot 7. A wrong index between same-typed views passes the casts
        // silently.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[7]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[4]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[5]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[15]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag string is cleared once the root is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use.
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
            // Nothing is stored, and every id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view gets a value. Clearing the flags is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
