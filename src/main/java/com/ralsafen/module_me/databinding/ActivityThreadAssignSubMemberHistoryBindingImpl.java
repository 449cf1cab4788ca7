/*
 * Binds a layout that has an included toolbar and eight id-tagged views. All are mapped into ten
 * slots: the root at 0, the toolbar binding at 1, and the views at 2 to 9. The toolbar is the
 * single observed local field. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all passed on to it, so the toolbar stays in step with this binding.
 */
package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralsafen.module_me.BR;

/**
 * Binds the views of ActivityThreadAssignSubMemberHistory by id; it has no variables, so executeBindings only passes on to
 * the included layouts.
 */
public class ActivityThreadAssignSubMemberHistoryBindingImpl extends ActivityThreadAssignSubMemberHistoryBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to all ten slots. The toolbar is included under the root, index 0, and lands in slot
    // 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"main_include_toolbar"},
        new int[] {1},
        new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
    // Maps view ids to slot indexes. For example, vpf_pager goes to bindings[9] and is cast to
    // ViewPagerFixed in the super call.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralsafen.module_me.R.id.img_iv, 2);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.mi_sub_member_browsing_history, 3);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_follow_count, 4);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_nick_name, 5);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_thread_count, 6);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_today_count, 7);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.tv_un_view, 8);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.vpf_pager, 9);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 belongs to the toolbar field and bit 0x2 to this binding itself.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityThreadAssignSubMemberHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityThreadAssignSubMemberHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the toolbar. Slot order here must match the indexes set up in the
    // static block.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.eltarix.common_base.weight.ViewPagerFixed) bindings[9]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Links the toolbar as a child, so its changes can reach onFieldChange.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only this binding's own bit is set, and the toolbar is invalidated separately just after.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar needs the same owner for any lifecycle-aware bindings it has.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Included binding k is local field k; a whole-binding change marks its bit dirty.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // With no variables of its own, the only work is running the toolbar's bindings.
    executeBindingsOn(toolbar);
  }
}
