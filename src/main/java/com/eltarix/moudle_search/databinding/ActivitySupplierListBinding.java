package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;
import com.eltarix.yfb.weight.exposure.SupplyExposure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the four id'd views of activity_supplier_list. The layout has no observed fields and no
 * included layouts.
 */
public abstract class ActivitySupplierListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SupplyExposure rvList;

  @NonNull
  public final View supplierListLoading;

  @NonNull
  public final View supplierListNotNetwork;

  /**
   * Views are stored exactly as passed and must arrive in the same order as the field list.
   */
  protected ActivitySupplierListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, SupplyExposure rvList, View supplierListLoading,
      View supplierListNotNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.supplierListLoading = supplierListLoading;
    this.supplierListNotNetwork = supplierListNotNetwork;
  }

  /**
   * Binds an already inflated view with the default component from DataBindingUtil.
   */
  public static ActivitySupplierListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the tree is added to root. If false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivitySupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySupplierListBinding)bind(component, view, R.layout.activity_supplier_list);
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySupplierListBinding)inflateInternal(inflater, R.layout.activity_supplier_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static ActivitySupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySupplierListBinding)inflateInternal(inflater, R.layout.activity_supplier_list, null, false, component);
  }
}
