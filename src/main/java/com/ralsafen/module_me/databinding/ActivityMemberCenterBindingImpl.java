package com.ralsafen.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsafen.module_me.BR;

public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ten slots. Slot 0 is the root ConstraintLayout and slot 3 is the toolbar include. Slots 1, 2
    // and 4 to 9 are the views mapped by id below. The private constructor's casts depend on these
    // numbers.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // The toolbar is included under the root (index 0), and its binding is stored in slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"main_include_toolbar"},
            new int[] {3},
            new int[] {com.eltarix.common_base.R.layout.main_include_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ralsafen.module_me.R.id.member_loading, 1);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.member_not_network, 2);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.cl_content, 4);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.member_msg_layout, 5);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.member_msg_tv, 6);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.magic_indicator, 7);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.line_view_1, 8);
    sViewsWithIds.put(com.ralsafen.module_me.R.id.view_pager, 9);
  }
  /**
   * All bits start set, and the constructor's invalidateAll then narrows them to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means title is the only observed field, and it is id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[8]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[2]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[3]
        , (com.eltarix.common_base.weight.ViewPagerFixed) bindings[9]
        );
    // The root stays private here. It is not clContent, which is the separate view in slot 4.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.title);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind, while 0x1 is the title-changed bit set in onChangeTitle.
        mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so skipping this would leave the title stale.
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
    if (title.hasPendingBindings()) {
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
    // Only a whole-binding change marks this binding dirty. Other field ids return false.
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
      // The flags are reset under the lock before the title rebinds, so a change raised during it
      // sets them again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(title);
  }
}
