package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

/**
 * newUser shows or hides baseMsgTv and tvTips together. supplierBusinessBean.business fills
 * layoutProductBusiness, cityBean.name fills the address input, and supplierService fills the
 * service input. tvTips text comes from a string resource, not from the model.
 */
public class FragmentSupInfoPerfectionTwoBindingImpl extends FragmentSupInfoPerfectionTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven id-only views take slots 6–12. The bound views take slots 0–5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 6);
        sViewsWithIds.put(R.id.cl_root, 7);
        sViewsWithIds.put(R.id.supplier_product_tv_in, 8);
        sViewsWithIds.put(R.id.ll_product, 9);
        sViewsWithIds.put(R.id.product_layout, 10);
        sViewsWithIds.put(R.id.ll_add_products, 11);
        sViewsWithIds.put(R.id.add_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSupInfoPerfectionTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0–12. It must exceed every index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSupInfoPerfectionTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 is supplierBusinessBean, 1 is newUser, 2 is supplierService and 3
        // is cityBean. newUser is slot 1 here but slot 0 in the first layout, so the ids are not
        // shared between the two.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[2]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[8]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used for slot mapping, so getTag on these views returns null
        // afterwards.
        this.baseMsgTv.setTag(null);
        this.layoutProductBusiness.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.supplierAddressTvIn.setTag(null);
        this.supplierServiceTvIn.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-refresh bit. It is contained in 0x31, 0x32, 0x34, 0x38
                // and 0x3f, and it is the only bit that re-applies the tvTips text.
                mDirtyFlags = 0x20L;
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
        if (BR.model == variableId) {
            setModel((com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 lies in all four LiveData masks but not in 0x20, so a new model rebinds every
            // model-driven view while leaving the tip text as it was.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupplierBusinessBean((androidx.lifecycle.MutableLiveData<com.eltarix.yfb.bean.SupplierBusinessBean>) object, fieldId);
            case 1 :
                return onChangeModelNewUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSupplierService((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCityBean((androidx.lifecycle.MutableLiveData<com.eltarix.yfb.bean.CityBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupplierBusinessBean(androidx.lifecycle.MutableLiveData<com.eltarix.yfb.bean.SupplierBusinessBean> ModelSupplierBusinessBean, int fieldId) {
        // Only a whole-value change (BR._all) marks a flag. Any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelNewUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupplierService(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSupplierService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCityBean(androidx.lifecycle.MutableLiveData<com.eltarix.yfb.bean.CityBean> ModelCityBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving mid-pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String supplierBusinessBeanBusiness = null;
        java.lang.Boolean modelNewUserGetValue = null;
        boolean modelNewUserSafeUnbox = false;
        java.lang.String modelSupplierServiceGetValue = null;
        java.lang.String cityBeanName = null;
        com.eltarix.yfb.bean.SupplierBusinessBean supplierBusinessBeanGetValue = null;
        androidx.lifecycle.LiveData<com.eltarix.yfb.bean.SupplierBusinessBean> modelSupplierBusinessBean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNewUser = null;
        androidx.lifecycle.LiveData<java.lang.String> modelSupplierService = null;
        com.eltarix.yfb.bean.CityBean cityBeanGetValue = null;
        com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel model = mModel;
        androidx.lifecycle.LiveData<com.eltarix.yfb.bean.CityBean> modelCityBean = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x1 | 0x10 | 0x20, meaning supplierBusinessBean changed, the model was
            // replaced, or a full refresh was requested.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.supplierBusinessBean
                        modelSupplierBusinessBean = model.getSupplierBusinessBean();
                    }
                    // Runs even when the LiveData is null, which removes the observer from a
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, modelSupplierBusinessBean);


                    if (modelSupplierBusinessBean != null) {
                        // read model.supplierBusinessBean.getValue()
                        supplierBusinessBeanGetValue = modelSupplierBusinessBean.getValue();
                    }


                    // With no value, business stays null and layoutProductBusiness gets null text.
                    if (supplierBusinessBeanGetValue != null) {
                        // read model.supplierBusinessBean.getValue().business
                        supplierBusinessBeanBusiness = supplierBusinessBeanGetValue.business;
                    }
            }
            // 0x32 = 0x2 | 0x10 | 0x20, for newUser.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.newUser
                        modelNewUser = model.getNewUser();
                    }
                    updateLiveDataRegistration(1, modelNewUser);


                    if (modelNewUser != null) {
                        // read model.newUser.getValue()
                        modelNewUserGetValue = modelNewUser.getValue();
                    }
                    // a missing value counts as false
                    modelNewUserSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNewUserGetValue);
                // 0x40 and 0x80 record the visibility branch. They are set only in the local copy.
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelNewUserSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x34 = 0x4 | 0x10 | 0x20. The service text is the LiveData's String value itself,
            // which may be null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.supplierService
                        modelSupplierService = model.getSupplierService();
                    }
                    updateLiveDataRegistration(2, modelSupplierService);


                    if (modelSupplierService != null) {
                        // read model.supplierService.getValue()
                        modelSupplierServiceGetValue = modelSupplierService.getValue();
                    }
            }
            // 0x38 = 0x8 | 0x10 | 0x20. A null city leaves the address input with null text.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.cityBean
                        modelCityBean = model.getCityBean();
                    }
                    updateLiveDataRegistration(3, modelCityBean);


                    if (modelCityBean != null) {
                        // read model.cityBean.getValue()
                        cityBeanGetValue = modelCityBean.getValue();
                    }


                    if (cityBeanGetValue != null) {
                        // read model.cityBean.getValue().name
                        cityBeanName = cityBeanGetValue.name;
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both views share one condition. A null model, a null LiveData or a null value all
            // give GONE.
            this.baseMsgTv.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(modelNewUserGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.tvTips.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(modelNewUserGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.layoutProductBusiness.setText(supplierBusinessBeanBusiness);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.supplierAddressTvIn.setText(cityBeanName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.supplierServiceTvIn.setText(modelSupplierServiceGetValue);
        }
        // Reached only when the full-refresh flag is set, at construction or after invalidateAll.
        // The HTML markup in the resource is parsed into styled text at that point.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, android.text.Html.fromHtml(tvTips.getResources().getString(R.string.supplier_yewu_xinxi_tip)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supplierBusinessBean
        flag 1 (0x2L): model.newUser
        flag 2 (0x4L): model.supplierService
        flag 3 (0x8L): model.cityBean
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.newUser.getValue() is false -> View.GONE
        flag 7 (0x80L): model.newUser.getValue() is true -> View.VISIBLE
    flag mapping end*/
}
