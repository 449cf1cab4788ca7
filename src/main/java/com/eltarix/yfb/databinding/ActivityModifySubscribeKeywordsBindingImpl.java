/*
 * Concrete binding for activity_modify_subscribe_keywords. The static tables place the included
 * toolbar and the two views with ids in the bindings array, and the constructor casts those slots
 * into the fields. The toolbar binding is tracked as local field 0 and kept in step with this one,
 * which forwards invalidation, pending checks, lifecycle owner and execution to it. Dirty bit 0x1
 * marks a toolbar change and 0x2 a full invalidation.
 */
package com.eltarix.yfb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.R;

public class ActivityModifySubscribeKeywordsBindingImpl extends ActivityModifySubscribeKeywordsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the included toolbar (id title_container), 2 and 3 the views
    // with ids; the constructor casts the same indices.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 means the include sits directly under the root; its binding is stored in slot 1 and
    // inflated from R.layout.main_include_toolbar.
    sIncludes.setIncludes(0,
            new String[] {"main_include_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_include_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rv_subscribe_keywords, 2);
    sViewsWithIds.put(R.id.bltv_add_group, 3);
  }
  @NonNull
  private final android.view.View mboundView0;

  public ActivityModifySubscribeKeywordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 covers slots 0 to 3 named in the tables; a smaller count would make the casts
    // below index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityModifySubscribeKeywordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.noober.background.view.BLTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.eltarix.common_base.databinding.MainIncludeToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the toolbar binding, so both are marked for a rebind.
    titleContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar binding counts as pending for this binding too.
    if (titleContainer.hasPendingBindings()) {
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
    titleContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleContainer((com.eltarix.common_base.databinding.MainIncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is a change to the toolbar binding as a whole. It sets bit 0x1 and returns true, so
   * a rebind is requested.
   */
  private boolean onChangeTitleContainer(com.eltarix.common_base.databinding.MainIncludeToolbarBinding TitleContainer, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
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
    // Clears this binding's flags first, then runs the toolbar's pending bindings.
    executeBindingsOn(titleContainer);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleContainer
    flag mapping end*/
}
