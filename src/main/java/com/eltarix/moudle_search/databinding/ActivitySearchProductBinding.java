package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of activity_search_product. Instances come only from inflate
 * or bind.
 */
public abstract class ActivitySearchProductBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitlebar;

  @NonNull
  public final TextView generalUserSearchTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View llLoading;

  @NonNull
  public final LinearLayout llNotTitle;

  @NonNull
  public final LinearLayout llWithTitle;

  @NonNull
  public final ActivityExposure searchListRecyclerView;

  @NonNull
  public final View searchProductNotNetwork;

  @NonNull
  public final LinearLayout searchTitleContainer;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  /**
   * This is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final BLTextView tvKeyword;

  /**
   * Arguments are assigned by position, so a subclass must pass them in exactly this order.
   * Several share a type, such as the three Views or the three LinearLayouts, so swapping two of
   * them still compiles but wires the wrong view.
   */
  protected ActivitySearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitlebar, TextView generalUserSearchTv, ImageView ivBack,
      View lineView3, View llLoading, LinearLayout llNotTitle, LinearLayout llWithTitle,
      ActivityExposure searchListRecyclerView, View searchProductNotNetwork,
      LinearLayout searchTitleContainer, SmartRefreshLayout srlProduct,
      MainIncludeToolbarBinding title, BLTextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitlebar = commonTitlebar;
    this.generalUserSearchTv = generalUserSearchTv;
    this.ivBack = ivBack;
    this.lineView3 = lineView3;
    this.llLoading = llLoading;
    this.llNotTitle = llNotTitle;
    this.llWithTitle = llWithTitle;
    this.searchListRecyclerView = searchListRecyclerView;
    this.searchProductNotNetwork = searchProductNotNetwork;
    this.searchTitleContainer = searchTitleContainer;
    this.srlProduct = srlProduct;
    this.title = title;
    this.tvKeyword = tvKeyword;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the root element of the layout are not applied by
    // the inflater.
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, null, false, component);
  }

  public static ActivitySearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_search_product layout. The returned binding is cast
    // to this type.
    return (ActivitySearchProductBinding)bind(component, view, R.layout.activity_search_product);
  }
}
