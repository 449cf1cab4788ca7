package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

/**
 * Typed holder for the activity_sup_info_perfection_product layout. Each final field is a view
 * from that layout and is fixed once the binding is built.
 */
public abstract class ActivitySupInfoPerfectionProductBinding extends ViewDataBinding {
  @NonNull
  public final YfbPurchaseMultEditTextUI layoutInputName;

  @NonNull
  public final YfbPurchaseMultEditTextUI layoutProductNorm;

  @NonNull
  public final YfbPurchaseMultEditTextUI layoutProductPriceTv;

  @NonNull
  public final YfbPurchaseMultEditTextUI layoutProductShow;

  @NonNull
  public final YfbPurchaseMultEditTextUI layoutProductStock;

  @NonNull
  public final BLTextView nextTvProduct;

  @NonNull
  public final YfbPurchaseMultEditTextUI productAttributeTvGo;

  @NonNull
  public final TextView productPublicityErrorTv;

  @NonNull
  public final TextView productPublicityTv;

  @NonNull
  public final RecyclerView recyclerLayout;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvLookExample;

  @NonNull
  public final TextView tvPicUploadHint;

  /**
   * Set through setModel. Its supplierProductDetail LiveData fills the five text inputs, so a null
   * model leaves all five with null text.
   */
  @Bindable
  protected SupInfoPerfectionProductViewModel model;

  /**
   * _localFieldCount is the number of objects the subclass observes. View arguments come in field
   * declaration order, not in layout order.
   */
  protected ActivitySupInfoPerfectionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YfbPurchaseMultEditTextUI layoutInputName,
      YfbPurchaseMultEditTextUI layoutProductNorm, YfbPurchaseMultEditTextUI layoutProductPriceTv,
      YfbPurchaseMultEditTextUI layoutProductShow, YfbPurchaseMultEditTextUI layoutProductStock,
      BLTextView nextTvProduct, YfbPurchaseMultEditTextUI productAttributeTvGo,
      TextView productPublicityErrorTv, TextView productPublicityTv, RecyclerView recyclerLayout,
      ConstraintLayout submitLayout, TextView textView, View title, TextView tvLookExample,
      TextView tvPicUploadHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInputName = layoutInputName;
    this.layoutProductNorm = layoutProductNorm;
    this.layoutProductPriceTv = layoutProductPriceTv;
    this.layoutProductShow = layoutProductShow;
    this.layoutProductStock = layoutProductStock;
    this.nextTvProduct = nextTvProduct;
    this.productAttributeTvGo = productAttributeTvGo;
    this.productPublicityErrorTv = productPublicityErrorTv;
    this.productPublicityTv = productPublicityTv;
    this.recyclerLayout = recyclerLayout;
    this.submitLayout = submitLayout;
    this.textView = textView;
    this.title = title;
    this.tvLookExample = tvLookExample;
    this.tvPicUploadHint = tvPicUploadHint;
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind whenever it changes.
   */
  public abstract void setModel(@Nullable SupInfoPerfectionProductViewModel model);

  @Nullable
  public SupInfoPerfectionProductViewModel getModel() {
    return model;
  }

  @NonNull
  public static ActivitySupInfoPerfectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupInfoPerfectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are not applied until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupInfoPerfectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to activity_sup_info_perfection_product. Inflating another
    // layout through here does not give this type.
    return ViewDataBinding.<ActivitySupInfoPerfectionProductBinding>inflateInternal(inflater, R.layout.activity_sup_info_perfection_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySupInfoPerfectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySupInfoPerfectionProductBinding>inflateInternal(inflater, R.layout.activity_sup_info_perfection_product, null, false, component);
  }

  /**
   * The view passed in should be the root view of activity_sup_info_perfection_product.
   */
  public static ActivitySupInfoPerfectionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupInfoPerfectionProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySupInfoPerfectionProductBinding)bind(component, view, R.layout.activity_sup_info_perfection_product);
  }
}
