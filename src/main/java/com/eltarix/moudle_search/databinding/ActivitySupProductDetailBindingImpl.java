package com.eltarix.moudle_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.BR;

/**
 * Concrete binding for activity_sup_product_detail. The layout has no bound expressions, so a
 * binding pass only forwards work to the included toolbar binding.
 */
public class ActivitySupProductDetailBindingImpl extends ActivitySupProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 40 slots, indices 0 to 39. The size must be at least one more than the highest
        // index used in the tables below.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The view at index 0 contains main_include_toolbar. Its binding lands in slot 7 and is
        // later passed on as title.
        sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {7},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
        // Maps view ids to slots in the bindings array. Slots 0 and 1 hold views without an id,
        // kept as mboundView0 and mboundView1. Each slot must match the cast applied to it in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.sup_product_loading, 2);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.sup_product_not_network, 3);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.user_msg_view, 4);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tips_view_1, 5);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.tips_view_2, 6);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.cl_content, 8);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.scrollView, 9);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.banner, 10);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.price_tv, 11);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.price_con_tv, 12);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.header_tv, 13);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.pro_norm_tv, 14);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.pro_norm_content_tv, 15);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.recycler_view, 16);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.location_tv, 17);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.line_view_2, 18);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_layout, 19);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_detail_tv, 20);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.pro_detail_tv, 21);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.right_icon_tv, 22);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.line_view_3, 23);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_norm_layout, 24);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_norms_tv, 25);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.product_norms_msg_tv, 26);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.line_view_4, 27);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.other_show_layout, 28);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.other_show_tv, 29);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.other_show_msg_tv, 30);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.line_view_5, 31);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.other_info_layout, 32);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.next_msg_tv, 33);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.next_content_tv, 34);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.line_view_6, 35);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.linearlayout, 36);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.back_to_top_iv, 37);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.submit_layout, 38);
        sViewsWithIds.put(com.eltarix.moudle_search.R.id.submit_tv, 39);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySupProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 40-entry array using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySupProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: title is observed as field 0, which matches the only
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[37]
            , (com.zhpan.bannerview.BannerViewPager) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[38]
            , (com.noober.background.view.BLTextView) bindings[39]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the view carried for layout mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as a child so it is rebound along with this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. Flag 0 is set only when the toolbar binding reports a change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar must be invalidated as well, because executeBindings only runs its pending
        // work.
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
        // Pending work in the toolbar counts as pending work here too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id and value is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner.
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
    private boolean onChangeTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding TitleObj, int fieldId) {
        // Only a whole-object change sets the title flag. Any other field id reports no change.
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
            // The flags are cleared before the child runs. A change raised during that run then
            // schedules a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
