package com.eltarix.moudle_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

/**
 * Binds the five product inputs to model.supplierProductDetail. The other views are only looked up
 * by id.
 */
public class ActivitySupInfoPerfectionProductBindingImpl extends ActivitySupInfoPerfectionProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array and must match the cast positions in the
        // private constructor. Index 0 is the root, and 1 to 5 are the bound inputs, which need no
        // id here.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.product_attribute_tv_go, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.product_publicity_tv, 9);
        sViewsWithIds.put(R.id.product_publicity_error_tv, 10);
        sViewsWithIds.put(R.id.tv_look_example, 11);
        sViewsWithIds.put(R.id.recycler_layout, 12);
        sViewsWithIds.put(R.id.tv_pic_upload_hint, 13);
        sViewsWithIds.put(R.id.submit_layout, 14);
        sViewsWithIds.put(R.id.next_tv_product, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupInfoPerfectionProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size: the root at 0 plus indices 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySupInfoPerfectionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the supplierProductDetail LiveData, handled as slot 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[1]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[3]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[2]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[5]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags frees the views' tag slot once the binding markers have been read.
        this.layoutInputName.setTag(null);
        this.layoutProductNorm.setTag(null);
        this.layoutProductPriceTv.setTag(null);
        this.layoutProductShow.setTag(null);
        this.layoutProductStock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the inputs reflect any model set before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null. Any bit within 0x7 makes executeBindings reread
                // the whole model chain.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setModel and the change callbacks use to set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, so callers can tell the variable
        // is not part of this layout.
        if (BR.model == variableId) {
            setModel((com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind batches the view update for a later pass instead of writing the inputs
        // right away.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings. No other slot exists
                // because the local field count is 1.
                return onChangeModelSupplierProductDetail((androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupplierProductDetail(androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductDetail> ModelSupplierProductDetail, int fieldId) {
        // Only BR._all, a whole-value change, marks the detail dirty. Other field ids are ignored.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSupplierProductDetailGetStock = null;
        java.lang.String modelSupplierProductDetailGetProductName = null;
        com.eltarix.common_base.base.base_kotlin.SupplierProductDetail modelSupplierProductDetailValue = null;
        java.lang.String modelSupplierProductDetailGetDesc = null;
        com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel model = this.model;
        java.lang.String modelSupplierProductDetailGetPrice = null;
        java.lang.String modelSupplierProductDetailGetSpecs = null;
        androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductDetail> modelSupplierProductDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read model.supplierProductDetail
                    modelSupplierProductDetail = null;
                if (model != null) {
                    // read model.supplierProductDetail
                    modelSupplierProductDetail = model.getSupplierProductDetail();
                }
                // Registers again on every pass, so swapping the model or setting it to null moves
                // the observer to the new LiveData or drops it.
                updateLiveDataRegistration(0, modelSupplierProductDetail);

                if (modelSupplierProductDetail != null) {
                    // read model.supplierProductDetail.getValue()
                    modelSupplierProductDetailValue = modelSupplierProductDetail.getValue();
                }


                // A null model, LiveData or value leaves every string null, so the five inputs
                // receive null text.
                if (modelSupplierProductDetailValue != null) {
                    // read model.supplierProductDetail.getValue().getStock()
                    modelSupplierProductDetailGetStock = modelSupplierProductDetailValue.getStock();
                    // read model.supplierProductDetail.getValue().getProductName()
                    modelSupplierProductDetailGetProductName = modelSupplierProductDetailValue.getProductName();
                    // read model.supplierProductDetail.getValue().getDesc()
                    modelSupplierProductDetailGetDesc = modelSupplierProductDetailValue.getDesc();
                    // read model.supplierProductDetail.getValue().getPrice()
                    modelSupplierProductDetailGetPrice = modelSupplierProductDetailValue.getPrice();
                    // read model.supplierProductDetail.getValue().getSpecs()
                    modelSupplierProductDetailGetSpecs = modelSupplierProductDetailValue.getSpecs();
                }
        }
        // All three flags lead to the same update, so any dirty bit rewrites all five inputs.
        if ((dirtyFlags & 0x7L) != 0) {

            this.layoutInputName.setText(modelSupplierProductDetailGetProductName);
            this.layoutProductNorm.setText(modelSupplierProductDetailGetSpecs);
            this.layoutProductPriceTv.setText(modelSupplierProductDetailGetPrice);
            this.layoutProductShow.setText(modelSupplierProductDetailGetDesc);
            this.layoutProductStock.setText(modelSupplierProductDetailGetStock);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supplierProductDetail
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
