package com.eltarix.moudle_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData;
import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;

/**
 * Concrete binding that fills the company, linker, position, phone and perm-count texts from
 * model.purchaseButtJoinData.
 */
public class ActivityPurchaseButtJointSuccessBindingImpl extends ActivityPurchaseButtJointSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id'd views take slots 6 to 11. Slots 0 to 5 are the root, tvCompany (4) and four
        // expression-bound views.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.purchase_butt_joint_success_loading, 7);
        sViewsWithIds.put(R.id.purchase_butt_joint_success_not_network, 8);
        sViewsWithIds.put(R.id.v_line, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.btn_connect, 11);
    }
    /**
     * Views that have no public field but whose content bindings set, kept for executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityPurchaseButtJointSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseButtJointSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the purchaseButtJoinData LiveData as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCompany.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "invalidate all" flag, and 0x7 in executeBindings covers it.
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
        // Only BR.model is accepted. Other ids return false so the caller can tell the variable is
        // not in this layout. A value of the wrong type fails at the cast.
        if (BR.model == variableId) {
            setModel((com.eltarix.moudle_search.mvvm.viewmodel.PurchaseButtJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltarix.moudle_search.mvvm.viewmodel.PurchaseButtJoinViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 marks the model as changed, so executeBindings reads its LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPurchaseButtJoinData((androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPurchaseButtJoinData(MutableLiveData<PurchaseButtJoinData> ModelPurchaseButtJoinData, int fieldId) {
        // Only a whole-value change (BR._all) of the LiveData marks flag 0x1 and triggers a
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, and the pass works on the copy. Changes
            // made meanwhile set fresh flags for another pass.
            mDirtyFlags = 0;
        }
        com.eltarix.moudle_search.mvvm.viewmodel.PurchaseButtJoinViewModel model = mModel;
        java.lang.String modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPositi = null;
        int modelPermCount = 0;
        int modelPermCountVisible = 0;
        android.text.Spanned tvDetailNoticeAndroidXDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringPurchasePerimTextModelPermCount = null;
        java.lang.String modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPhone = null;
        com.eltarix.yfb.bean.PurchaseSuccessAskDetail modelGetPurchaseButtJoinDataYfbPurchaseAskDto = null;
        com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData modelGetPurchaseButtJoinDataValue = null;
        java.lang.String modelGetPurchaseButtJoinDataYfbPurchaseAskDtoLinker = null;
        androidx.lifecycle.LiveData<com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData> modelPurchaseButtJoinData = null;
        java.lang.String modelGetPurchaseButtJoinDataYfbPurchaseAskDtoCompanyNa = null;

        // Mask 0x7 matches all three flags, so any change recomputes every bound value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.purchaseButtJoinData
                    modelPurchaseButtJoinData = model.getPurchaseButtJoinData();
                }
                // Runs on every pass, so a new model or a new LiveData replaces the observed
                // object. A null model passes null here.
                updateLiveDataRegistration(0, modelPurchaseButtJoinData);


                // If the model, LiveData, value or dto is null, the strings stay null and
                // permCount and permCountVisible stay 0.
                if (modelPurchaseButtJoinData != null) {
                    // read model.purchaseButtJoinData.getValue()
                    modelGetPurchaseButtJoinDataValue = modelPurchaseButtJoinData.getValue();
                }


                if (modelGetPurchaseButtJoinDataValue != null) {
                    // read model.purchaseButtJoinData.getValue().yfbPurchaseAskDto
                    modelGetPurchaseButtJoinDataYfbPurchaseAskDto = modelGetPurchaseButtJoinDataValue.getYfbPurchaseAskDto();
                    // read model.purchaseButtJoinData.getValue().permCount
                    modelPermCount = modelGetPurchaseButtJoinDataValue.getPermCount();
                    // read model.purchaseButtJoinData.getValue().permCountVisible
                    modelPermCountVisible = modelGetPurchaseButtJoinDataValue.getPermCountVisible();
                }


                if (modelGetPurchaseButtJoinDataYfbPurchaseAskDto != null) {
                    // read model.purchaseButtJoinData.getValue().yfbPurchaseAskDto.linker
                    modelGetPurchaseButtJoinDataYfbPurchaseAskDtoLinker = modelGetPurchaseButtJoinDataYfbPurchaseAskDto.getLinker();
                    // read model.purchaseButtJoinData.getValue().yfbPurchaseAskDto.phone
                    modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPhone = modelGetPurchaseButtJoinDataYfbPurchaseAskDto.getPhone();
                    // read model.purchaseButtJoinData.getValue().yfbPurchaseAskDto.companyName
                    modelGetPurchaseButtJoinDataYfbPurchaseAskDtoCompanyNa = modelGetPurchaseButtJoinDataYfbPurchaseAskDto.getCompanyName();
                    // read model.purchaseButtJoinData.getValue().yfbPurchaseAskDto.position
                    modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPositi = modelGetPurchaseButtJoinDataYfbPurchaseAskDto.getPosition();
                }
            // permCount is inserted as text into purchase_perim_text and parsed as HTML. With
            // permCount 12 the argument is "12", and with data missing it is "0".
            tvDetailNoticeAndroidXDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringPurchasePerimTextModelPermCount = android.text.Html.fromHtml(mboundView5.getResources().getString(R.string.purchase_perim_text, java.lang.String.valueOf(modelPermCount)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGetPurchaseButtJoinDataYfbPurchaseAskDtoLinker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPositi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelGetPurchaseButtJoinDataYfbPurchaseAskDtoGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tvDetailNoticeAndroidXDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringPurchasePerimTextModelPermCount);
            // The value goes straight to setVisibility, so it must be VISIBLE (0), INVISIBLE (4)
            // or GONE (8). When data is missing it is 0, so the view shows.
            this.mboundView5.setVisibility(modelPermCountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, modelGetPurchaseButtJoinDataYfbPurchaseAskDtoCompanyNa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.purchaseButtJoinData
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
