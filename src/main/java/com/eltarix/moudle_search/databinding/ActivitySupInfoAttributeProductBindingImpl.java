package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;

/**
 * Fills nine edit fields from the current value of model.basisAttribute, and refreshes them when
 * that LiveData changes.
 */
public class ActivitySupInfoAttributeProductBindingImpl extends ActivitySupInfoAttributeProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 9 are the edit fields found by tag. These id-mapped
        // views fill slots 10 to 15, giving 16 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.title, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_my_attribute, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_add_att, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.add_tv, 13);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.submit_layout, 14);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.next_tv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupInfoAttributeProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySupInfoAttributeProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the basisAttribute LiveData, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[2]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[1]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[6]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[9]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[5]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[3]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[8]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[4]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that located the edit fields during mapping.
        this.etArticleNumber.setTag(null);
        this.etBrand.setTag(null);
        this.etFunctions.setTag(null);
        this.etIsCustomize.setTag(null);
        this.etMaterial.setTag(null);
        this.etModel.setTag(null);
        this.etSize.setTag(null);
        this.etType.setTag(null);
        this.etUseRange.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-refresh flag. It falls inside the 0x7 mask in
                // executeBindings, so every field is rewritten.
                mDirtyFlags = 0x4L;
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
        // Only BR.model is accepted. Any other id returns false and changes nothing.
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
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 makes the next pass re-read basisAttribute and re-register its observer
            // against the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelBasisAttribute((androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute>) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change of the LiveData is treated as a change of the whole value.
     */
    private boolean onChangeModelBasisAttribute(androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute> ModelBasisAttribute, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        // Flags are copied and zeroed under the lock. A change arriving mid-bind sets them again
        // and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel model = mModel;
        java.lang.String modelBasisAttributeGetArticleNumber = null;
        java.lang.String modelBasisAttributeIsCustomize = null;
        java.lang.String modelBasisAttributeGetUseRange = null;
        java.lang.String modelBasisAttributeGetModel = null;
        java.lang.String modelBasisAttributeGetBrand = null;
        java.lang.String modelBasisAttributeGetMaterial = null;
        java.lang.String modelBasisAttributeGetSize = null;
        androidx.lifecycle.LiveData<com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute> modelBasisAttribute = null;
        java.lang.String modelBasisAttributeGetFunctions = null;
        com.eltarix.common_base.base.base_kotlin.SupplierProductBasisAttribute modelBasisAttributeGetValue = null;
        java.lang.String modelBasisAttributeGetType = null;

        // 0x7 = 0x1 | 0x2 | 0x4, so a change to the model, its LiveData or a full refresh re-reads
        // all nine values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.basisAttribute
                    modelBasisAttribute = model.getBasisAttribute();
                }
                // Runs even when the LiveData is null. A null model then stops observing the
                // previous LiveData.
                updateLiveDataRegistration(0, modelBasisAttribute);


                // A null model, LiveData or value leaves all nine strings null, so each field gets
                // setText(null).
                if (modelBasisAttribute != null) {
                    // read model.basisAttribute.getValue()
                    modelBasisAttributeGetValue = modelBasisAttribute.getValue();
                }


                if (modelBasisAttributeGetValue != null) {
                    // read model.basisAttribute.getValue().getArticleNumber()
                    modelBasisAttributeGetArticleNumber = modelBasisAttributeGetValue.getArticleNumber();
                    // read model.basisAttribute.getValue().isCustomize()
                    modelBasisAttributeIsCustomize = modelBasisAttributeGetValue.isCustomize();
                    // read model.basisAttribute.getValue().getUseRange()
                    modelBasisAttributeGetUseRange = modelBasisAttributeGetValue.getUseRange();
                    // read model.basisAttribute.getValue().getModel()
                    modelBasisAttributeGetModel = modelBasisAttributeGetValue.getModel();
                    // read model.basisAttribute.getValue().getBrand()
                    modelBasisAttributeGetBrand = modelBasisAttributeGetValue.getBrand();
                    // read model.basisAttribute.getValue().getMaterial()
                    modelBasisAttributeGetMaterial = modelBasisAttributeGetValue.getMaterial();
                    // read model.basisAttribute.getValue().getSize()
                    modelBasisAttributeGetSize = modelBasisAttributeGetValue.getSize();
                    // read model.basisAttribute.getValue().getFunctions()
                    modelBasisAttributeGetFunctions = modelBasisAttributeGetValue.getFunctions();
                    // read model.basisAttribute.getValue().getType()
                    modelBasisAttributeGetType = modelBasisAttributeGetValue.getType();
                }
        }
        // Uses the same mask as the read above, so fields are written only in a pass that read
        // fresh values.
        if ((dirtyFlags & 0x7L) != 0) {

            this.etArticleNumber.setText(modelBasisAttributeGetArticleNumber);
            this.etBrand.setText(modelBasisAttributeGetBrand);
            this.etFunctions.setText(modelBasisAttributeGetFunctions);
            this.etIsCustomize.setText(modelBasisAttributeIsCustomize);
            this.etMaterial.setText(modelBasisAttributeGetMaterial);
            this.etModel.setText(modelBasisAttributeGetModel);
            this.etSize.setText(modelBasisAttributeGetSize);
            this.etType.setText(modelBasisAttributeGetType);
            this.etUseRange.setText(modelBasisAttributeGetUseRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.basisAttribute
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
