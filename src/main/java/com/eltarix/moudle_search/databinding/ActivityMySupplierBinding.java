/*
 * Declares the typed handles to the views of the activity_my_supplier layout and the static ways
 * to obtain them. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.activity_my_supplier, and a concrete subclass fills the final fields from the views
 * found under the root. Because the fields are final and set once in the constructor, a binding
 * stays tied to the single view tree it was built from.
 */
package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;

/**
 * Holds the views of activity_my_supplier that MySupplierActivity uses: the refresh layout, the
 * list, the loading and no-network blocks and the toolbar include.
 */
public abstract class ActivityMySupplierBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final View supplierLoading;

  @NonNull
  public final View supplierNotNetwork;

  /**
   * A binding of the included toolbar layout, not a View; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final com.eltarix.common_base.databinding.MainIncludeToolbarBinding title;

  protected ActivityMySupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvList,
      View supplierLoading,
      View supplierNotNetwork,
      com.eltarix.common_base.databinding.MainIncludeToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.supplierLoading = supplierLoading;
    this.supplierNotNetwork = supplierNotNetwork;
    this.title = title;
  }

  /**
   * Adds the default data binding component; with attachToRoot false, root only supplies layout
   * params and the view comes back unattached.
   */
  @NonNull
  public static ActivityMySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySupplierBinding>inflateInternal(inflater, R.layout.activity_my_supplier, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityMySupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMySupplierBinding>inflateInternal(inflater, R.layout.activity_my_supplier, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_supplier layout; the library looks up the
   * binding for that layout id, and the result is cast to this type.
   */
  public static ActivityMySupplierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySupplierBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMySupplierBinding)bind(component, view, R.layout.activity_my_supplier);
  }
}
