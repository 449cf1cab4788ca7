/*
 * Builds the activity_my_coupon binding from a seven-slot view array: slot 0 is the root, slot 1
 * the toolbar include, and slots 2 to 6 the views mapped by id. The toolbar is local field 0, so
 * its changes set bit 0 of mDirtyFlags, and bit 1 marks a full invalidation. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the toolbar, and executeBindings clears this
 * binding's flags and then runs the toolbar's pending bindings.
 */
package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralsafen.module_me.BR;

/**
 * Binds the views of ActivityMyCoupon by id; it has no variables, so executeBindings only passes on to
 * the included layouts.
 */
public class ActivityMyCouponBindingImpl extends ActivityMyCouponBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are seven slots: the root, the toolbar and five views mapped by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The toolbar include sits under the slot-0 view, and its binding is stored at slot 1.
    sIncludes.setIncludes(0,
        new String[] {"main_include_toolbar"},
        new int[] {1},
        new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
    // The slot numbers here must match the casts in the private constructor; for example,
    // rv_coupon_list is at 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralsafen.module_me.R.id.coupon_loading, 2);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.coupon_not_network, 3);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.rl_content, 4);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.rv_coupon_list, 5);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_empty_tips, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must equal the size given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMyCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, so the toolbar at slot 1 comes fifth
    // and tv_empty_tips at slot 6 comes last.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar so its rebind requests pass through this binding.
    setContainedBinding(this.title);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit after local field 0 and marks a full refresh.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar makes the full refresh include it.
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
    // Work pending in the toolbar also counts as pending for this binding.
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted and ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding uses the same lifecycle owner as this one.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Included binding k is local field k; a whole-binding change marks its bit dirty.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        // A toolbar change (local field 0) sets 1L << 0 = 0x1.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the toolbar runs.
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in the same pass as this one.
    executeBindingsOn(title);
  }
}
