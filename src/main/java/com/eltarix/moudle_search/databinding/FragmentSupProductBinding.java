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
 * Holds the views of fragment_sup_product that carry an id. Each field is final, set once in the
 * constructor and never null, so callers can use it without checks while the inflated layout is
 * alive.
 */
public abstract class FragmentSupProductBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SupplyExposure rvList;

  @NonNull
  public final View supProductLoading;

  @NonNull
  public final View supProductNotNetwork;

  /**
   * Subclasses must pass the views in exactly this parameter order. Swapping two arguments of the
   * same type compiles but binds the wrong view.
   */
  protected FragmentSupProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, SupplyExposure rvList, View supProductLoading,
      View supProductNotNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.supProductLoading = supProductLoading;
    this.supProductNotNetwork = supProductNotNetwork;
  }

  @NonNull
  public static FragmentSupProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, so the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentSupProductBinding>inflateInternal(inflater, R.layout.fragment_sup_product, null, false, component);
  }

  @NonNull
  public static FragmentSupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupProductBinding>inflateInternal(inflater, R.layout.fragment_sup_product, root, attachToRoot, component);
  }

  public static FragmentSupProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_sup_product layout, because the result is cast to
    // this type.
    return (FragmentSupProductBinding)bind(component, view, R.layout.fragment_sup_product);
  }
}
