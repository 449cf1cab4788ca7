package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsafen.module_me.BR;

public class ActivityMemberAccountManageNewBindingImpl extends ActivityMemberAccountManageNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root LinearLayout, 1 the toolbar include, 2 the indicator and 3 the
    // pager. The private constructor reads exactly these indices, so renumbering here means
    // changing the casts there.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    // The toolbar is included directly under the root (index 0), and its binding is stored in slot
    // 1.
    sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralsafen.module_me.R.id.mi_member_manage_new, 2);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.vpf_pager, 3);
  }
  /**
   * All bits start set, and the constructor's invalidateAll then narrows them to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMemberAccountManageNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMemberAccountManageNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the toolbar binding is the only observed field, and it is id
    // 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
        , (com.eltarix.common_base.weight.ViewPagerFixed) bindings[3]
        );
    this.llSubMemberBrowsingHistory.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // This schedules the first binding pass, so the toolbar is bound without any explicit call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind, while 0x1 is the toolbar-changed bit set in
        // onChangeToolbar.
        mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so it must be invalidated too or it keeps stale
    // values.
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id and value are accepted and ignored; no variable is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.eltarix.common_base.databinding.MainIncludeToolbarBinding Toolbar, int fieldId) {
    // Only a whole-binding change marks this binding dirty. Any other field id returns false and
    // causes no rebind.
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
      // The flags are reset under the lock before work starts, so a change raised while the
      // toolbar rebinds sets them again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
