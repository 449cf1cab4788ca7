/*
 * Builds the activity_my_account binding from a 19-slot view array with two includes:
 * layout_check_in at slot 1, the toolbar at slot 2, and sixteen views mapped by id in slots 3 to
 * 18. The includes are local fields 0 and 1, so mDirtyFlags uses bit 0 for check-in, bit 1 for the
 * toolbar and bit 2 for a full invalidation. Invalidation, pending checks, the lifecycle owner and
 * binding execution are each passed to both includes, always check-in first and toolbar second.
 */
package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralsafen.module_me.BR;

/**
 * Binds the views of ActivityMyAccount by id; it has no variables, so executeBindings only passes on to
 * the included layouts.
 */
public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The count is 19: the root, 2 includes and 16 views mapped by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    // Names, slots and layout ids are parallel arrays. Position 0 pairs layout_check_in with slot
    // 1, and position 1 pairs the toolbar with slot 2; both sit under the view at slot 0.
    sIncludes.setIncludes(0,
        new String[] {"layout_check_in", "main_include_toolbar"},
        new int[] {1, 2},
        new int[] {com.ralsafen.module_me.R.layout.layout_check_in, com.eltarix.common_base.R.layout.main_include_toolbar});
    // Slots 3 to 18 follow the ids in alphabetical order, and the constructor's casts depend on
    // these exact numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralsafen.module_me.R.id.account_loading, 3);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.account_not_network, 4);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.banner, 5);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.coupon_iv, 6);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.fl, 7);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.head_img_civ, 8);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.header_bg_iv, 9);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.iv_diamond_vip, 10);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.iv_enterprise_vip, 11);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.iv_gold_vip, 12);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.iv_platinum_vip, 13);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.my_rights_tv, 14);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.open_member, 15);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.rl_coupon, 16);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.slv_content, 17);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_my_equity, 18);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 must match the size given to IncludedLayouts, or slots 17 and 18 would not
    // exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 covers the two includes. checkIn goes in as the fourth view
    // argument and title as the second to last, following the superclass parameter order rather
    // than the slot order.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (com.ralsafen.module_me.databinding.LayoutCheckInBinding) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (com.eltarix.yfb.weight.CircleImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.Button) bindings[15]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[2]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the mapping tag on the root.
    this.mboundView0.setTag(null);
    // Both includes are linked as contained bindings, so rebind requests from either one reach
    // this parent.
    setContainedBinding(this.checkIn);
    setContainedBinding(this.title);
    // Stores this binding on the root view, so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is 1 << 2, the bit after the two local fields.
      mDirtyFlags = 0x4L;
    }
    // Both includes are invalidated before requestRebind, so the scheduled pass refreshes them as
    // well.
    checkIn.invalidateAll();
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
    // Returns true as soon as check-in reports pending work; in that case the toolbar is not
    // checked.
    if (checkIn.hasPendingBindings()) {
      return true;
    }
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so any id is accepted, the value is ignored and true is returned.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each include observes with the same owner as this binding.
    checkIn.setLifecycleOwner(lifecycleOwner);
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Included binding k is local field k; a whole-binding change marks its bit dirty.
    if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
      synchronized(this) {
        // For example, a toolbar change (local field 1) gives 1L << 1 = 0x2, and a check-in change
        // gives 0x1. Only BR._all is accepted, so a change to a single property of an include is
        // not handled here.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before either include runs.
      mDirtyFlags = 0;
    }
    // Check-in runs before the toolbar, the same order used everywhere in this class.
    executeBindingsOn(checkIn);
    executeBindingsOn(title);
  }
}
