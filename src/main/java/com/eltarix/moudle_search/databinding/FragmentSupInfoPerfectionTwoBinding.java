package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

/**
 * Binding for the fragment_sup_info_perfection_two layout. Views without a bound expression, such
 * as the product list, the add-products row and the header, are exposed only for code to drive.
 */
public abstract class FragmentSupInfoPerfectionTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final ImageView baseMsgTv;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final YfbPurchaseMultEditTextUI layoutProductBusiness;

  @NonNull
  public final BLLinearLayout llAddProducts;

  @NonNull
  public final BLLinearLayout llHeader;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView productLayout;

  @NonNull
  public final YfbPurchaseMultEditTextUI supplierAddressTvIn;

  @NonNull
  public final YfbPurchaseMultEditTextUI supplierProductTvIn;

  @NonNull
  public final YfbPurchaseMultEditTextUI supplierServiceTvIn;

  @NonNull
  public final TextView tvTips;

  /**
   * This is written only by the subclass's setModel and may be null. With a null model the bound
   * inputs get null text and the newUser-driven views are GONE.
   */
  @Bindable
  protected SupInfoPerfectionViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The implementation
   * passes 4.
   */
  protected FragmentSupInfoPerfectionTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addTv, ImageView baseMsgTv, ConstraintLayout clRoot,
      YfbPurchaseMultEditTextUI layoutProductBusiness, BLLinearLayout llAddProducts,
      BLLinearLayout llHeader, LinearLayout llProduct, RecyclerView productLayout,
      YfbPurchaseMultEditTextUI supplierAddressTvIn, YfbPurchaseMultEditTextUI supplierProductTvIn,
      YfbPurchaseMultEditTextUI supplierServiceTvIn, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.baseMsgTv = baseMsgTv;
    this.clRoot = clRoot;
    this.layoutProductBusiness = layoutProductBusiness;
    this.llAddProducts = llAddProducts;
    this.llHeader = llHeader;
    this.llProduct = llProduct;
    this.productLayout = productLayout;
    this.supplierAddressTvIn = supplierAddressTvIn;
    this.supplierProductTvIn = supplierProductTvIn;
    this.supplierServiceTvIn = supplierServiceTvIn;
    this.tvTips = tvTips;
  }

  public abstract void setModel(@Nullable SupInfoPerfectionViewModel model);

  @Nullable
  public SupInfoPerfectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSupInfoPerfectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. The default binding component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupInfoPerfectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupInfoPerfectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses the same layout id, fragment_sup_info_perfection_two.
    return ViewDataBinding.<FragmentSupInfoPerfectionTwoBinding>inflateInternal(inflater, R.layout.fragment_sup_info_perfection_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSupInfoPerfectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<FragmentSupInfoPerfectionTwoBinding>inflateInternal(inflater, R.layout.fragment_sup_info_perfection_two, null, false, component);
  }

  public static FragmentSupInfoPerfectionTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupInfoPerfectionTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentSupInfoPerfectionTwoBinding)bind(component, view, R.layout.fragment_sup_info_perfection_two);
  }
}
