package com.eltarix.moudle_search.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo;
import com.eltarix.moudle_search.BR;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel;

/**
 * Binds the companyQzkhInfo LiveData of DiscoverCustomerViewModel to the customer summary views.
 * Dirty bits: 0x1 means the LiveData changed, 0x2 means the model was replaced and 0x4 means a
 * full invalidate. Higher bits exist only inside executeBindings, where they record which fields
 * were null.
 */
public class ActivityDiscoverCustomerBindingImpl extends ActivityDiscoverCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array.
     * Slots 0 to 13 are the views bound by expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_qzkh_title, 14);
        sViewsWithIds.put(R.id.tv_qzkh_content, 15);
        sViewsWithIds.put(R.id.line_view1, 16);
        sViewsWithIds.put(R.id.tv_qzkh_count, 17);
        sViewsWithIds.put(R.id.tv_qzkh_use, 18);
        sViewsWithIds.put(R.id.tv_qzkh_use1, 19);
        sViewsWithIds.put(R.id.tv_qzkh_area, 20);
        sViewsWithIds.put(R.id.tv_qzkh_amount, 21);
        sViewsWithIds.put(R.id.tv_qzkh_zizhi, 22);
        sViewsWithIds.put(R.id.tv_qzkh_zizhi1, 23);
        sViewsWithIds.put(R.id.ll_demand_forecast, 24);
        sViewsWithIds.put(R.id.tv_demand_type, 25);
        sViewsWithIds.put(R.id.tv_demand_trend, 26);
        sViewsWithIds.put(R.id.cl_demand_conut, 27);
        sViewsWithIds.put(R.id.tv_demand_conut, 28);
        sViewsWithIds.put(R.id.tv_demand_conut_x, 29);
        sViewsWithIds.put(R.id.tv_demand_conut_trend, 30);
        sViewsWithIds.put(R.id.countLineChart, 31);
        sViewsWithIds.put(R.id.cl_demand_amount, 32);
        sViewsWithIds.put(R.id.tv_demand_amount, 33);
        sViewsWithIds.put(R.id.tv_demand_amount_x, 34);
        sViewsWithIds.put(R.id.tv_demand_amount_trend, 35);
        sViewsWithIds.put(R.id.amountLineChart, 36);
        sViewsWithIds.put(R.id.ll_nearly_zb, 37);
        sViewsWithIds.put(R.id.recycler_nearly, 38);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so a pending bind is reported before the first pass. The
     * invalidateAll call in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiscoverCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, slots 0 through 38; 38 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only field 0, the companyQzkhInfo LiveData, is
        // watched. Each array index must match its constructor parameter.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[31]
            , (android.view.View) bindings[16]
            , (com.eltarix.yfb.weight.YfbTitleUI) bindings[24]
            , (com.eltarix.yfb.weight.YfbTitleUI) bindings[37]
            , (com.eltarix.yfb.weight.YfbTitleUI) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the expression-bound views (the root and slots 1 to 13) once they
        // have been mapped.
        this.beforeTimeTv.setTag(null);
        this.companyTitleTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDemandType1.setTag(null);
        this.tvQzkhAddress.setTag(null);
        this.tvQzkhAmount1.setTag(null);
        this.tvQzkhAmount2.setTag(null);
        this.tvQzkhAmount3.setTag(null);
        this.tvQzkhAmount4.setTag(null);
        this.tvQzkhArea1.setTag(null);
        this.tvQzkhContent1.setTag(null);
        this.tvQzkhCount1.setTag(null);
        this.tvQzkhCount2.setTag(null);
        this.winningBidTv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full bind recomputes everything the other
                // bits would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model, so callers can tell the variable was not
        // accepted.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel Model) {
        // The model is stored before the dirty bit is set, so the rebind this triggers reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCompanyQzkhInfo((androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCompanyQzkhInfo(androidx.lifecycle.MutableLiveData<com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo> ModelCompanyQzkhInfo, int fieldId) {
        // Only whole-object changes (BR._all) mark the data dirty. Any other field id is ignored.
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
        // Flags are read and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model.
        DiscoverCustomerViewModel model = mModel;
        CompanyQzkhInfo modelCompanyQzkhInfo = null;
        String modelCompanyQzkhInfoHighAmount = null;
        String modelCompanyQzkhInfoTag = null;
        int modelCompanyQzkhInfoTotalNumber = 0;
        int modelCompanyQzkhInfoMonthNumber = 0;
        String modelCompanyQzkhInfoTotalAmount = null;
        String modelCompanyQzkhInfoCompanyType = null;
        String modelCompanyQzkhInfoActivityLevel = null;
        String modelCompanyQzkhInfoCompany = null;
        String modelCompanyQzkhInfoAverageAmount = null;
        String modelCompanyQzkhInfoKeywords = null;
        String modelCompanyQzkhInfoAddress = null;
        String modelCompanyQzkhInfoAreaName = null;
        boolean highAmountIsNull = false;
        boolean tagIsNull = false;
        boolean totalAmountIsNull = false;
        boolean companyTypeIsNull = false;
        boolean activityLevelIsNull = false;
        boolean companyIsNull = false;
        boolean averageAmountIsNull = false;
        boolean keywordsIsNull = false;
        boolean addressIsNull = false;
        boolean areaNameIsNull = false;
        String necountText2 = null;
        int addressVisibility = 0;
        String emptyStr = null;
        String companyText = null;
        String companyTypeText = null;
        String activityLevelText = null;
        String amountText2 = null;
        String amountText3 = null;
        String amountText4 = null;
        Spanned addressHtml = null;
        Spanned areaText1Html = null;
        Spanned necountText1Html = null;
        Spanned amountText1Html = null;
        Spanned demandTypeHtml = null;

        // Any of the three base bits recomputes every text; there is no per-field update.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<CompanyQzkhInfo> modelCompanyQzkhInfoLiveData = null;
            if (model != null) {
                // With no model the LiveData stays null, so every text field below counts as
                // missing and both numbers stay 0.
                modelCompanyQzkhInfoLiveData = model.getCompanyQzkhInfo();
            }

            // Registering on each pass keeps slot 0 tied to the current model's LiveData.
            updateLiveDataRegistration(0, modelCompanyQzkhInfoLiveData);

            if (modelCompanyQzkhInfoLiveData != null) {
                modelCompanyQzkhInfo = modelCompanyQzkhInfoLiveData.getValue();
            }
            if (modelCompanyQzkhInfo != null) {
                modelCompanyQzkhInfoHighAmount = modelCompanyQzkhInfo.getHighAmount();
                modelCompanyQzkhInfoTag = modelCompanyQzkhInfo.getTag();
                modelCompanyQzkhInfoTotalNumber = modelCompanyQzkhInfo.getTotalNumber();
                modelCompanyQzkhInfoMonthNumber = modelCompanyQzkhInfo.getMonthNumber();
                modelCompanyQzkhInfoTotalAmount = modelCompanyQzkhInfo.getTotalAmount();
                modelCompanyQzkhInfoCompanyType = modelCompanyQzkhInfo.getCompanyType();
                modelCompanyQzkhInfoActivityLevel = modelCompanyQzkhInfo.getActivityLevel();
                modelCompanyQzkhInfoCompany = modelCompanyQzkhInfo.getCompany();
                modelCompanyQzkhInfoAverageAmount = modelCompanyQzkhInfo.getAverageAmount();
                modelCompanyQzkhInfoKeywords = modelCompanyQzkhInfo.getKeywords();
                modelCompanyQzkhInfoAddress = modelCompanyQzkhInfo.getAddress();
                modelCompanyQzkhInfoAreaName = modelCompanyQzkhInfo.getAreaName();
            }

            highAmountIsNull = modelCompanyQzkhInfoHighAmount == null;
            tagIsNull = modelCompanyQzkhInfoTag == null;
            // This is formatted regardless of the null checks, so with no info the total number
            // shows as 0.
            necountText2 = tvQzkhCount2.getResources().getString(R.string.company_qzkh_necount_text2, Integer.valueOf(modelCompanyQzkhInfoTotalNumber));
            totalAmountIsNull = modelCompanyQzkhInfoTotalAmount == null;
            companyTypeIsNull = modelCompanyQzkhInfoCompanyType == null;
            activityLevelIsNull = modelCompanyQzkhInfoActivityLevel == null;
            companyIsNull = modelCompanyQzkhInfoCompany == null;
            averageAmountIsNull = modelCompanyQzkhInfoAverageAmount == null;
            keywordsIsNull = modelCompanyQzkhInfoKeywords == null;
            addressIsNull = modelCompanyQzkhInfoAddress == null;
            areaNameIsNull = modelCompanyQzkhInfoAreaName == null;

            // mark which fields fall back to the empty placeholder
            dirtyFlags |= highAmountIsNull ? 0x100000L : 0x80000L;
            dirtyFlags |= tagIsNull ? 0x10000L : 0x8000L;
            dirtyFlags |= totalAmountIsNull ? 0x400000L : 0x200000L;
            dirtyFlags |= companyTypeIsNull ? 0x40000L : 0x20000L;
            dirtyFlags |= activityLevelIsNull ? 0x1000000L : 0x800000L;
            dirtyFlags |= companyIsNull ? 0x4000L : 0x2000L;
            dirtyFlags |= averageAmountIsNull ? 0x400L : 0x200L;
            dirtyFlags |= keywordsIsNull ? 0x100L : 0x80L;
            // Address sets two bits per branch; both null-branch bits, 0x10 and 0x1000, fall in
            // the placeholder mask below.
            if (addressIsNull) {
                dirtyFlags |= 0x10L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x8L | 0x800L;
            }
            dirtyFlags |= areaNameIsNull ? 0x40L : 0x20L;

            // A missing address hides its row, though the row text is still set from the
            // placeholder.
            addressVisibility = addressIsNull ? View.GONE : View.VISIBLE;
        }
        // 0x1554550 is the OR of every null-branch bit set above: 0x10, 0x40, 0x100, 0x400,
        // 0x1000, 0x4000, 0x10000, 0x40000, 0x100000, 0x400000 and 0x1000000. So the placeholder
        // is read only when at least one field is null. With no model, emptyStr stays null.
        if ((dirtyFlags & 0x1554550L) != 0 && model != null) {
            emptyStr = model.getEmptyStr();
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Missing values are swapped for the placeholder before formatting. Keywords and
            // average amount feed several strings, so they are replaced in place once.
            if (addressIsNull) {
                modelCompanyQzkhInfoAddress = emptyStr;
            }
            if (areaNameIsNull) {
                modelCompanyQzkhInfoAreaName = emptyStr;
            }
            if (keywordsIsNull) {
                modelCompanyQzkhInfoKeywords = emptyStr;
            }
            if (averageAmountIsNull) {
                modelCompanyQzkhInfoAverageAmount = emptyStr;
            }
            companyText = companyIsNull ? emptyStr : modelCompanyQzkhInfoCompany;
            String tagText = tagIsNull ? emptyStr : modelCompanyQzkhInfoTag;
            companyTypeText = companyTypeIsNull ? emptyStr : modelCompanyQzkhInfoCompanyType;
            String highAmountText = highAmountIsNull ? emptyStr : modelCompanyQzkhInfoHighAmount;
            String totalAmountText = totalAmountIsNull ? emptyStr : modelCompanyQzkhInfoTotalAmount;
            activityLevelText = activityLevelIsNull ? emptyStr : modelCompanyQzkhInfoActivityLevel;

            // Each string is formatted with its own view's resources. The five below that go
            // through Html.fromHtml are parsed as HTML; amountText2, amountText3 and amountText4
            // are set as plain text.
            String addressText = tvQzkhAddress.getResources().getString(R.string.company_qzkh_address, modelCompanyQzkhInfoAddress);
            String areaText1 = tvQzkhArea1.getResources().getString(R.string.company_qzkh_area_text1, modelCompanyQzkhInfoAreaName, modelCompanyQzkhInfoKeywords);
            String necountText1 = tvQzkhCount1.getResources().getString(R.string.company_qzkh_necount_text1, Integer.valueOf(modelCompanyQzkhInfoMonthNumber), modelCompanyQzkhInfoKeywords);
            String amountText1 = tvQzkhAmount1.getResources().getString(R.string.company_qzkh_amount_text1, modelCompanyQzkhInfoKeywords, modelCompanyQzkhInfoAverageAmount);
            amountText3 = tvQzkhAmount3.getResources().getString(R.string.company_qzkh_amount_text3, modelCompanyQzkhInfoAverageAmount);
            String demandTypeText = tvDemandType1.getResources().getString(R.string.company_qzkh_demand_type, modelCompanyQzkhInfoKeywords, tagText);
            amountText4 = tvQzkhAmount4.getResources().getString(R.string.company_qzkh_amount_text4, highAmountText);
            amountText2 = tvQzkhAmount2.getResources().getString(R.string.company_qzkh_amount_text2, totalAmountText);

            addressHtml = Html.fromHtml(addressText);
            areaText1Html = Html.fromHtml(areaText1);
            necountText1Html = Html.fromHtml(necountText1);
            amountText1Html = Html.fromHtml(amountText1);
            demandTypeHtml = Html.fromHtml(demandTypeText);
        }

        // Visibility is set in the same pass as the address text, so a missing address is hidden
        // together with its placeholder text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(beforeTimeTv, activityLevelText);
            TextViewBindingAdapter.setText(companyTitleTv, companyText);
            TextViewBindingAdapter.setText(tvDemandType1, demandTypeHtml);
            TextViewBindingAdapter.setText(tvQzkhAddress, addressHtml);
            tvQzkhAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(tvQzkhAmount1, amountText1Html);
            TextViewBindingAdapter.setText(tvQzkhAmount2, amountText2);
            TextViewBindingAdapter.setText(tvQzkhAmount3, amountText3);
            TextViewBindingAdapter.setText(tvQzkhAmount4, amountText4);
            TextViewBindingAdapter.setText(tvQzkhArea1, areaText1Html);
            TextViewBindingAdapter.setText(tvQzkhContent1, modelCompanyQzkhInfoKeywords);
            TextViewBindingAdapter.setText(tvQzkhCount1, necountText1Html);
            TextViewBindingAdapter.setText(tvQzkhCount2, necountText2);
            TextViewBindingAdapter.setText(winningBidTv, companyTypeText);
        }
    }
}
