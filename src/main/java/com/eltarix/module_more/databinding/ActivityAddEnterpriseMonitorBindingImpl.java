package com.eltarix.module_more.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.module_more.R;

/**
 * The layout declares no variables, so a rebind only clears the dirty state.
 */
public class ActivityAddEnterpriseMonitorBindingImpl extends ActivityAddEnterpriseMonitorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Values are slots in the bindings array; slot 0 is the root, so 11 ids need 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.enterprise_name_label, 2);
    sViewsWithIds.put(R.id.enterprise_name, 3);
    sViewsWithIds.put(R.id.error_tip, 4);
    sViewsWithIds.put(R.id.info_type, 5);
    sViewsWithIds.put(R.id.group, 6);
    sViewsWithIds.put(R.id.all_radio, 7);
    sViewsWithIds.put(R.id.tender_radio, 8);
    sViewsWithIds.put(R.id.win_radio, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.button_ok, 11);
  }

  public ActivityAddEnterpriseMonitorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityAddEnterpriseMonitorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[7]
        , (Button) bindings[11]
        , (EditText) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (RadioGroup) bindings[6]
        , (TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (RadioButton) bindings[8]
        , (android.view.View) bindings[1]
        , (RadioButton) bindings[9]
        );
    // The layout tag has served its purpose; setRootTag then links the root to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to write to views, so only the pending state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1; any nonzero value means
   * a rebind is pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
