package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltarix.common_base.R;
import com.ralsafen.module_me.BR;

/**
 * Binds a layout that declares no variables. Its only work is passing invalidation, lifecycle and
 * execution on to the included toolbar binding.
 */
public class ActivitySetBindingImpl extends ActivitySetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 must equal the slot count passed to mapBindings. Slot 0 is the root, slot 1
        // the included toolbar, and slots 2 to 26 the views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_include_toolbar});
        // Maps each view id to its slot in the bindings array. The constructor reads the same slot
        // numbers, so renumbering only one side casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralsafen.module_me.R.id.account_bind_view, 2);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.rights_transfer_view, 3);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.push_set, 4);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_3, 5);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.about_ours_view, 6);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_1, 7);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.secret_permission, 8);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_2, 9);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.permission_introduction, 10);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_7, 11);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.third_party_SDK, 12);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_5, 13);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.privacy_revoke, 14);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.push_bid_tv, 15);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.privacy_revoke_switch, 16);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_6, 17);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.use_protocol, 18);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_4, 19);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.app_update, 20);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.app_update_text, 21);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.iv_new_version, 22);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_app_version, 23);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.app_update_arrow, 24);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_env, 25);
        sViewsWithIds.put(com.ralsafen.module_me.R.id.logout_tv, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the one observed field: the title binding,
        // tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Slot 0 is the root. Its tag is cleared once the view has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so its changes reach onFieldChange. This needs
        // title already assigned by the super call.
        setContainedBinding(this.title);
        // Tags the root with this binding, so a later bind on the same view returns this instance.
        setRootTag(root);
        // This runs last because it touches title and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 requests a full pass, and bit 0x1 is set only when the toolbar reports a change.
        // Both are reset to 0 in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The included binding keeps its own dirty state, so work can be pending even when this
        // binding's flags are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Nothing is stored, and every variable id is reported as accepted.
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding Title, int fieldId) {
        // Only a whole-object change sets the flag. Any other field id returns false and requests
        // no rebind.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during that run sets a
            // bit that survives until the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(title);
    }
    /**
     * This all-ones start is replaced by 0x2 in invalidateAll before the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
