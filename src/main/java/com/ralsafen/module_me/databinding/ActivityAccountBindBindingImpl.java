package com.ralsafen.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.eltarix.common_base.R;
import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel;
import com.ralsafen.module_me.BR;

/**
 * Concrete binding that shows account info from the model's LiveData and toggles the logout and
 * WeChat rows.
 */
public class ActivityAccountBindBindingImpl extends ActivityAccountBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots: 0 is the root, 1 to 5 are the views written by expressions, 8 is the
        // toolbar include, and 6, 7 and 9 to 14 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {8},
            new int[] {R.layout.main_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralsafen.module_me.R.id.account_bind_loading, 6);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.account_bind_not_network, 7);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.ll_content, 9);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.phone_bind_view, 10);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.bind_mail_view, 11);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.bind_mail, 12);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.bind_wechat_layout, 13);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.bind_wechat, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAccountBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the model's account LiveData and 1 is the toolbar binding. They
        // match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (MainIncludeToolbarBinding) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Tags on the expression-bound views are cleared once they are captured.
        this.logoutBindView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        this.tvBindWechat.setTag(null);
        this.tvMailName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvWeichatName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the full-refresh bit. It falls inside mask 0xd, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x8L;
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SetAccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SetAccountBindViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 2 (0x4) means the model was replaced. It is also inside mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules executeBindings, so several setters in a row lead to a single pass.
        super.requestRebind();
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
                // Slot 0 must match the updateLiveDataRegistration(0, ...) call in
                // executeBindings.
                return onChangeModelAccountInfoLiveData((MutableLiveData<AccountInfoResponse>) object, fieldId);
            case 1 :
                return onChangeTitle((MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAccountInfoLiveData(MutableLiveData<AccountInfoResponse> ModelAccountInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 (0x1) means the LiveData value changed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MainIncludeToolbarBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2) means the toolbar changed. It lies outside mask 0xd, so this
                    // layout's own views are left untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so no change is lost between
            // reading and resetting them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<AccountInfoResponse> modelAccountInfoLiveData = null;
        String modelAccountInfoLiveDataEmail = null;
        String modelAccountInfoLiveDataWechatNickName = null;
        String modelAccountInfoLiveDataPhone = null;
        boolean modelAccountInfoLiveDataBindWechat = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewVISIBLEViewGONE = 0;
        boolean modelAccountInfoLiveDataShowLogout = false;
        SetAccountBindViewModel model = this.model;
        int androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataShowLogoutViewVISIBLEViewGONE = 0;
        AccountInfoResponse modelAccountInfoLiveDataValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: LiveData changed, model replaced, or full refresh. A
        // toolbar-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.accountInfoLiveData
                    modelAccountInfoLiveData = model.getAccountInfoLiveData();
                }
                // Registration is redone on every pass, so a new model's LiveData is observed
                // instead of the old one. A null value clears slot 0.
                updateLiveDataRegistration(0, modelAccountInfoLiveData);

                if (modelAccountInfoLiveData != null) {
                    // read model.accountInfoLiveData.getValue()
                    modelAccountInfoLiveDataValue = modelAccountInfoLiveData.getValue();
                }

                // If the model, LiveData or its value is null, texts stay null and flags false.
                // The logout row and the WeChat name are then hidden, and tvBindWechat is shown.
                if (modelAccountInfoLiveDataValue != null) {
                    // read model.accountInfoLiveData.getValue().showLogout
                    modelAccountInfoLiveDataShowLogout = modelAccountInfoLiveDataValue.isShowLogout();
                    // read model.accountInfoLiveData.getValue().wechatNickName
                    modelAccountInfoLiveDataWechatNickName = modelAccountInfoLiveDataValue.getWechatNickName();
                    // read model.accountInfoLiveData.getValue().bindWechat
                    modelAccountInfoLiveDataBindWechat = modelAccountInfoLiveDataValue.isBindWechat();
                    // read model.accountInfoLiveData.getValue().phone
                    modelAccountInfoLiveDataPhone = modelAccountInfoLiveDataValue.getPhone();
                    // read model.accountInfoLiveData.getValue().email
                    modelAccountInfoLiveDataEmail = modelAccountInfoLiveDataValue.getEmail();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelAccountInfoLiveDataShowLogout) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelAccountInfoLiveDataBindWechat) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.accountInfoLiveData.getValue().showLogout)
                androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataShowLogoutViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(modelAccountInfoLiveDataShowLogout) ? View.VISIBLE : View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.accountInfoLiveData.getValue().bindWechat)
                androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(modelAccountInfoLiveDataBindWechat) ? View.VISIBLE : View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.accountInfoLiveData.getValue().bindWechat)
                androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(modelAccountInfoLiveDataBindWechat) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
            this.logoutBindView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataShowLogoutViewVISIBLEViewGONE);
            // tvBindWechat and tvWeichatName take opposite visibilities from bindWechat, so
            // exactly one is shown. With bindWechat true, the nickname shows and the prompt is
            // gone.
            this.tvBindWechat.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvMailName, modelAccountInfoLiveDataEmail);
            TextViewBindingAdapter.setText(this.tvPhone, modelAccountInfoLiveDataPhone);
            TextViewBindingAdapter.setText(this.tvWeichatName, modelAccountInfoLiveDataWechatNickName);
            this.tvWeichatName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelAccountInfoLiveDataBindWechatViewVISIBLEViewGONE);
        }
        // The toolbar binds after this layout's own views on every pass, whichever bits were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
