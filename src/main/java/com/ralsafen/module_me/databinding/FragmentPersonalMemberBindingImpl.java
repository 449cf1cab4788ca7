package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsafen.module_me.R;

/**
 * Binding for fragment_personal_member. It holds no variables and observes no fields, so its work
 * is locating views and tracking one dirty flag.
 */
public class FragmentPersonalMemberBindingImpl extends FragmentPersonalMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so these
        // slots run from 1 to 37. Each slot must be unique and match the index cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.member_header_frame, 2);
        sViewsWithIds.put(R.id.no_open_member_msg_container, 3);
        sViewsWithIds.put(R.id.opened_member_msg_container, 4);
        sViewsWithIds.put(R.id.user_icon_iv, 5);
        sViewsWithIds.put(R.id.user_name_tv, 6);
        sViewsWithIds.put(R.id.vip_area_tv, 7);
        sViewsWithIds.put(R.id.get_invoice_tv, 8);
        sViewsWithIds.put(R.id.vip_end_time_tv, 9);
        sViewsWithIds.put(R.id.renewal_now_tv, 10);
        sViewsWithIds.put(R.id.iv_icon_sale, 11);
        sViewsWithIds.put(R.id.horizontal_view, 12);
        sViewsWithIds.put(R.id.package_benefit_view, 13);
        sViewsWithIds.put(R.id.line_view_1, 14);
        sViewsWithIds.put(R.id.web_benefit_view, 15);
        sViewsWithIds.put(R.id.line_view_4, 16);
        sViewsWithIds.put(R.id.purchase_purpose_view, 17);
        sViewsWithIds.put(R.id.line_view_6, 18);
        sViewsWithIds.put(R.id.purchase_business_view, 19);
        sViewsWithIds.put(R.id.line_view_5, 20);
        sViewsWithIds.put(R.id.purchase_benefit_view, 21);
        sViewsWithIds.put(R.id.copy_url_view, 22);
        sViewsWithIds.put(R.id.url_1_tv, 23);
        sViewsWithIds.put(R.id.url_2_tv, 24);
        sViewsWithIds.put(R.id.copy_url_tv, 25);
        sViewsWithIds.put(R.id.area_power_layout, 26);
        sViewsWithIds.put(R.id.area_power_tv, 27);
        sViewsWithIds.put(R.id.area_power_recyclerview, 28);
        sViewsWithIds.put(R.id.line_view_3, 29);
        sViewsWithIds.put(R.id.member_privilege_tv, 30);
        sViewsWithIds.put(R.id.info_privilege_tv, 31);
        sViewsWithIds.put(R.id.info_privilege_flowLayout, 32);
        sViewsWithIds.put(R.id.service_privilege_tv, 33);
        sViewsWithIds.put(R.id.service_privilege_flowLayout, 34);
        sViewsWithIds.put(R.id.other_privilege_flowLayout, 35);
        sViewsWithIds.put(R.id.open_view_container, 36);
        sViewsWithIds.put(R.id.open_new_tv, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPersonalMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: the root at 0 plus slots 1 to 37. A new slot 38 needs this raised
        // to 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. Each index must equal the
        // view's slot in sViewsWithIds, and each cast must match the layout's view class. The 0
        // means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[13]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[21]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[19]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.eltarix.yfb.weight.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so lookups for that view return this instance.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags across threads. Only bit 0x1 is ever set here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
