package com.eltarix.yfb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.R;

/**
 * 编辑关键词
 */
public class ActivityEditSubscribeKeywordsBindingImpl extends ActivityEditSubscribeKeywordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are 48 slots: 0 is the root, 1 is the included toolbar, and 2 through 47 are views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(48);
    // The include sits under the root (index 0), and its binding goes in slot 1. The string must
    // match the include's layout name.
    sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_include_toolbar});
    // Each value is the slot the view lands in within bindings[], and the constructor casts that
    // same index. Some keys are raw numbers or ids from other modules' R classes. A key that does
    // not match an id in the layout leaves its slot null, even though the field is marked NonNull.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_subscribe_open, 2);
    sViewsWithIds.put(2131299413, 3);
    sViewsWithIds.put(R.id.subscribe_open_tv, 4);
    sViewsWithIds.put(com.sytenia.business.R.id.scroll_view, 5);
    sViewsWithIds.put(2131298876, 6);
    sViewsWithIds.put(R.id.tv_select_area, 7);
    sViewsWithIds.put(2131299984, 8);
    sViewsWithIds.put(R.id.line_view_2, 9);
    sViewsWithIds.put(R.id.title_keywords, 10);
    sViewsWithIds.put(R.id.tv_repeat_tip, 11);
    sViewsWithIds.put(R.id.product_prompt_tv, 12);
    sViewsWithIds.put(R.id.subscribe_input_container, 13);
    sViewsWithIds.put(2131297907, 14);
    sViewsWithIds.put(com.eltarix.moudle_search.R.id.ll_search, 15);
    sViewsWithIds.put(2131299011, 16);
    sViewsWithIds.put(R.id.subscribe_length_tv, 17);
    sViewsWithIds.put(R.id.subscribe_submit_tv, 18);
    sViewsWithIds.put(R.id.add_more_tv, 19);
    sViewsWithIds.put(2131297962, 20);
    sViewsWithIds.put(2131298646, 21);
    sViewsWithIds.put(2131299561, 22);
    sViewsWithIds.put(2131297952, 23);
    sViewsWithIds.put(2131298484, 24);
    sViewsWithIds.put(2131296731, 25);
    sViewsWithIds.put(R.id.line_view_1, 26);
    sViewsWithIds.put(R.id.colleague_search_title_iv, 27);
    sViewsWithIds.put(2131298655, 28);
    sViewsWithIds.put(2131297150, 29);
    sViewsWithIds.put(2131297883, 30);
    sViewsWithIds.put(R.id.v_line_1, 31);
    sViewsWithIds.put(2131297525, 32);
    sViewsWithIds.put(2131297885, 33);
    sViewsWithIds.put(2131299568, 34);
    sViewsWithIds.put(2131297884, 35);
    sViewsWithIds.put(2131297047, 36);
    sViewsWithIds.put(2131299567, 37);
    sViewsWithIds.put(2131299569, 38);
    sViewsWithIds.put(2131299566, 39);
    sViewsWithIds.put(2131297774, 40);
    sViewsWithIds.put(2131297154, 41);
    sViewsWithIds.put(R.id.ll_group_remark, 42);
    sViewsWithIds.put(R.id.v_line_2, 43);
    sViewsWithIds.put(R.id.tv_field_requirement, 44);
    sViewsWithIds.put(R.id.ll_group_remark_input, 45);
    sViewsWithIds.put(R.id.et_group_remark, 46);
    sViewsWithIds.put(R.id.tv_group_remark_length, 47);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityEditSubscribeKeywordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private ActivityEditSubscribeKeywordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the toolbar binding, which is watched as field id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (com.noober.background.view.BLTextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.EditText) bindings[36]
        , (android.widget.EditText) bindings[46]
        , (com.google.android.material.internal.FlowLayout) bindings[29]
        , (com.google.android.material.internal.FlowLayout) bindings[41]
        , (android.widget.ImageView) bindings[32]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[9]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.LinearLayout) bindings[30]
        , (com.noober.background.view.BLLinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[42]
        , (com.noober.background.view.BLLinearLayout) bindings[45]
        , (com.noober.background.view.BLLinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[23]
        , (com.eltarix.common_base.weight.ShadowLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.internal.FlowLayout) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.EditText) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.noober.background.view.BLTextView) bindings[4]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[43]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar binding as a contained local field so its changes reach onFieldChange.
    setContainedBinding(this.subKeywordTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is not in the flag mapping below. Any nonzero value still counts as pending.
        mDirtyFlags = 0x2L;
    }
    // Invalidating this screen also forces the included toolbar to rebind.
    subKeywordTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding or the toolbar still has work, so the check covers both.
    if (subKeywordTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so any lifecycle-aware data it observes follows this
    // screen.
    subKeywordTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSubKeywordTitle((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubKeywordTitle(com.eltarix.common_base.databinding.MainIncludeToolbarBinding SubKeywordTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // A change to the toolbar binding sets flag 0x1. Returning true asks for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Own flags are cleared first. Then only the toolbar's pending bindings run, because nothing
    // else is bound here.
    executeBindingsOn(subKeywordTitle);
  }
  /**
   * All bits set at the start, so everything is pending before the first execution.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subKeywordTitle
    flag mapping end*/
}
