package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsafen.module_me.R;

/**
 * Binding for a layout with no variables and no observed fields. The binding work here is locating
 * views by slot and tracking one dirty flag.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these slots run from 1 to 44. Each slot must be unique and must match the index the
        // private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.iv_qr_scan, 4);
        sViewsWithIds.put(R.id.head_img_iv, 5);
        sViewsWithIds.put(R.id.user_name_tv, 6);
        sViewsWithIds.put(R.id.user_duty_tv, 7);
        sViewsWithIds.put(R.id.perfect_info_tv, 8);
        sViewsWithIds.put(R.id.body_view, 9);
        sViewsWithIds.put(R.id.my_foot_print_view, 10);
        sViewsWithIds.put(R.id.my_project_view, 11);
        sViewsWithIds.put(R.id.customer_view, 12);
        sViewsWithIds.put(R.id.tv_sub_member_manager, 13);
        sViewsWithIds.put(R.id.tv_pending_leads, 14);
        sViewsWithIds.put(R.id.bltv_clue_count, 15);
        sViewsWithIds.put(R.id.member_center_container, 16);
        sViewsWithIds.put(R.id.activity_iv, 17);
        sViewsWithIds.put(R.id.bottom_notify_iv, 18);
        sViewsWithIds.put(R.id.membership_level_iv, 19);
        sViewsWithIds.put(R.id.vip_content_cl, 20);
        sViewsWithIds.put(R.id.member_icon_iv, 21);
        sViewsWithIds.put(R.id.member_type_tv, 22);
        sViewsWithIds.put(R.id.member_desc_tv, 23);
        sViewsWithIds.put(R.id.purchase_date_tv, 24);
        sViewsWithIds.put(R.id.extra_rights_tv, 25);
        sViewsWithIds.put(R.id.iv_extra_vip_tip, 26);
        sViewsWithIds.put(R.id.member_renewal_tv, 27);
        sViewsWithIds.put(R.id.ll_second_header, 28);
        sViewsWithIds.put(R.id.invoice_view, 29);
        sViewsWithIds.put(R.id.tv_coupon, 30);
        sViewsWithIds.put(R.id.exchange_vip, 31);
        sViewsWithIds.put(R.id.cl_setting, 32);
        sViewsWithIds.put(R.id.tv_setting_header, 33);
        sViewsWithIds.put(R.id.tv_my_publish, 34);
        sViewsWithIds.put(R.id.tv_my_download, 35);
        sViewsWithIds.put(R.id.tv_msg_notification, 36);
        sViewsWithIds.put(R.id.msg_notification_red_tv, 37);
        sViewsWithIds.put(R.id.ll_pc_look, 38);
        sViewsWithIds.put(R.id.phone_view, 39);
        sViewsWithIds.put(R.id.set_view, 40);
        sViewsWithIds.put(R.id.help_view, 41);
        sViewsWithIds.put(R.id.help_msg_count_tv, 42);
        sViewsWithIds.put(R.id.space_1, 43);
        sViewsWithIds.put(R.id.iv_dxm, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size: the root at 0 plus slots 1 to 44. If a view is given slot 45, this
        // must become 46, or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentMeBinding's constructor parameter order, not slot order. Each
        // index must equal the view's slot in sViewsWithIds, and each cast must match the view's
        // class in the layout, or construction throws ClassCastException. The 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (com.eltarix.yfb.weight.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLImageView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (com.eltarix.yfb.weight.exposure.ExposureScrollview) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Space) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups for that view return this instance.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules executeBindings through requestRebind instead of
     * running it here.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which can be written from a different thread than the one
        // that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings first runs.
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
