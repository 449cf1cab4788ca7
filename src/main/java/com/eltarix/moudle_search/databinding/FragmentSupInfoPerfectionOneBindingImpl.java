package com.eltarix.moudle_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

/**
 * Keeps the views in step with SupInfoPerfectionViewModel. newUser decides baseMsgTv visibility,
 * and businessBean fills the company, name and phone inputs.
 */
public class FragmentSupInfoPerfectionOneBindingImpl extends FragmentSupInfoPerfectionOneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots here (5 and 6), after the bound
        // views, which use slots 0–4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.table_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSupInfoPerfectionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0–6. It must exceed every index used
        // in sViewsWithIds and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupInfoPerfectionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots. Slot 0 is model.newUser and slot 1 is model.businessBean. These ids
        // must match onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[4]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[2]
            , (com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags the layout used for slot mapping, so getTag on these views returns null
        // afterwards.
        this.baseMsgTv.setTag(null);
        this.inputCompanyEt.setTag(null);
        this.inputNameEt.setTag(null);
        this.inputPhoneEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. It is contained in every mask
                // executeBindings checks (0xf, 0xd and 0xe), so all reads and all setters run.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than BR.model, so callers can tell the variable
        // does not belong to this layout.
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
            // 0x4 lies inside both 0xd and 0xe, so replacing the model re-reads both LiveData and
            // rebinds all four views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Unknown ids return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelBusinessBean((androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.BusinessCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNewUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelNewUser, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1. Any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBusinessBean(androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.BusinessCard> ModelBusinessBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBusinessBeanPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelNewUser = null;
        java.lang.String modelBusinessBeanCompany = null;
        androidx.lifecycle.LiveData<com.eltarix.common_base.base.base_kotlin.BusinessCard> modelBusinessBean = null;
        java.lang.Boolean modelNewUserGetValue = null;
        boolean modelNewUserSafeUnbox = false;
        java.lang.String modelBusinessBeanName = null;
        com.eltarix.common_base.base.base_kotlin.BusinessCard modelBusinessBeanGetValue = null;
        com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, meaning newUser changed, the model was replaced, or a full
            // refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.newUser
                        modelNewUser = model.getNewUser();
                    }
                    // Runs even when modelNewUser is null, which removes the observer from a
                    // previous model's LiveData.
                    updateLiveDataRegistration(0, modelNewUser);


                    if (modelNewUser != null) {
                        // read model.newUser.getValue()
                        modelNewUserGetValue = modelNewUser.getValue();
                    }
                    // a missing value counts as false
                    modelNewUserSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelNewUserGetValue);
                // 0x10 and 0x20 record which visibility branch was taken. They are set only in the
                // local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelNewUserSafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8, meaning businessBean changed, the model was replaced, or a
            // full refresh was requested.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.businessBean
                        modelBusinessBean = model.getBusinessBean();
                    }
                    updateLiveDataRegistration(1, modelBusinessBean);


                    if (modelBusinessBean != null) {
                        // read model.businessBean.getValue()
                        modelBusinessBeanGetValue = modelBusinessBean.getValue();
                    }


                    // With no card value, all three strings stay null and the inputs receive null
                    // text.
                    if (modelBusinessBeanGetValue != null) {
                        // read model.businessBean.getValue().getCompany()
                        modelBusinessBeanCompany = modelBusinessBeanGetValue.getCompany();
                        // read model.businessBean.getValue().getName()
                        modelBusinessBeanName = modelBusinessBeanGetValue.getName();
                        // read model.businessBean.getValue().getPhone()
                        modelBusinessBeanPhone = modelBusinessBeanGetValue.getPhone();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, a null LiveData or a null value all give GONE.
            this.baseMsgTv.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(modelNewUserGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.inputCompanyEt.setText(modelBusinessBeanCompany);
            this.inputNameEt.setText(modelBusinessBeanName);
            this.inputPhoneEt.setText(modelBusinessBeanPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.newUser
        flag 1 (0x2L): model.businessBean
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.newUser.getValue() is false -> View.GONE
        flag 5 (0x20L): model.newUser.getValue() is true -> View.VISIBLE
    flag mapping end*/
}
