package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Resolves every id'd view of the layout into one array and passes each slot, cast, to the parent
 * constructor. It has no variables or observables to track.
 */
public class FragmentBusinessMemberBindingImpl extends FragmentBusinessMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot index. Slot 0 holds the root and has no entry here. The ids
        // use slots 1 to 36, so mapBindings needs 37 slots. Adding a view means a new index, a
        // larger count, and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralsafen.module_me.R.id.scroll_view, 1);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.member_header_frame, 2);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.no_open_member_msg_container, 3);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.opened_member_msg_container, 4);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.user_icon_iv, 5);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.user_name_tv, 6);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.vip_business_iv, 7);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.vip_business_type_tv, 8);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.vip_end_time_tv, 9);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.renewal_now_tv, 10);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line, 11);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.package_benefit_view, 12);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_1, 13);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.web_benefit_view, 14);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_6, 15);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.purchase_benefit_view, 16);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_7, 17);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.purchase_purpose_view, 18);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.invite_friends_layout, 19);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_3, 20);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.invite_friends_iv, 21);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.invite_friends_tv, 22);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.pc_authentication_layout, 23);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_4, 24);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.pc_authen_head_tv, 25);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.pc_authen_msg_tv, 26);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.pc_authen_btn, 27);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_5, 28);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.member_privilege_tv, 29);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.info_privilege_tv, 30);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.info_privilege_flowLayout, 31);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.service_privilege_tv, 32);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.service_privilege_flowLayout, 33);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.other_privilege_flowLayout, 34);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.open_view_container, 35);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.open_new_tv, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBusinessMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot index, 36. A smaller count would leave slot 36 out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero here means no observable local fields, which is why onFieldChange always
        // returns false. Each cast index must match the put above. For example,
        // info_privilege_flowLayout is slot 31, and the first argument expects a RecyclerView. A
        // mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[16]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.eltarix.yfb.weight.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.eltarix.module_me.weight.PersonalBenefitView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no separate changes to tell apart. It is
                // written under the same lock that executeBindings uses to clear it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start with every bit set and are narrowed to 0x1 by the constructor. The
        // result stays true until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id, known or not, reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to the views. Clearing the flags is the whole pass, and afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
