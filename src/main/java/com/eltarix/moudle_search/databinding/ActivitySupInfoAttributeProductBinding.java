package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionProductViewModel;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

/**
 * Base type for activity_sup_info_attribute_product. It holds fifteen view references and the
 * model variable.
 */
public abstract class ActivitySupInfoAttributeProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final YfbPurchaseMultEditTextUI etArticleNumber;

  @NonNull
  public final YfbPurchaseMultEditTextUI etBrand;

  @NonNull
  public final YfbPurchaseMultEditTextUI etFunctions;

  @NonNull
  public final YfbPurchaseMultEditTextUI etIsCustomize;

  @NonNull
  public final YfbPurchaseMultEditTextUI etMaterial;

  @NonNull
  public final YfbPurchaseMultEditTextUI etModel;

  @NonNull
  public final YfbPurchaseMultEditTextUI etSize;

  @NonNull
  public final YfbPurchaseMultEditTextUI etType;

  @NonNull
  public final YfbPurchaseMultEditTextUI etUseRange;

  @NonNull
  public final BLLinearLayout llAddAtt;

  @NonNull
  public final LinearLayout llMyAttribute;

  @NonNull
  public final BLTextView nextTv;

  @NonNull
  public final ConstraintLayout submitLayout;

  /**
   * Marked bindable so notifyPropertyChanged(BR.model) in setModel reaches property observers.
   */
  @Bindable
  protected SupInfoPerfectionProductViewModel mModel;

  /**
   * Typed as plain View, so no widget-specific calls are available without a cast.
   */
  @NonNull
  public final View title;

  /**
   * The subclass passes bindings-array entries in exactly this parameter order. Reordering
   * parameters would swap views silently.
   */
  protected ActivitySupInfoAttributeProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addTv, YfbPurchaseMultEditTextUI etArticleNumber,
      YfbPurchaseMultEditTextUI etBrand, YfbPurchaseMultEditTextUI etFunctions,
      YfbPurchaseMultEditTextUI etIsCustomize, YfbPurchaseMultEditTextUI etMaterial,
      YfbPurchaseMultEditTextUI etModel, YfbPurchaseMultEditTextUI etSize,
      YfbPurchaseMultEditTextUI etType, YfbPurchaseMultEditTextUI etUseRange,
      BLLinearLayout llAddAtt, LinearLayout llMyAttribute, BLTextView nextTv,
      ConstraintLayout submitLayout, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.etArticleNumber = etArticleNumber;
    this.etBrand = etBrand;
    this.etFunctions = etFunctions;
    this.etIsCustomize = etIsCustomize;
    this.etMaterial = etMaterial;
    this.etModel = etModel;
    this.etSize = etSize;
    this.etType = etType;
    this.etUseRange = etUseRange;
    this.llAddAtt = llAddAtt;
    this.llMyAttribute = llMyAttribute;
    this.nextTv = nextTv;
    this.submitLayout = submitLayout;
    this.title = title;
  }

  public static ActivitySupInfoAttributeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupInfoAttributeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable SupInfoPerfectionProductViewModel model);

  /**
   * Null until setModel is called, or after it is called with null.
   */
  @Nullable
  public SupInfoPerfectionProductViewModel getModel() {
    return mModel;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySupInfoAttributeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ActivitySupInfoAttributeProductBinding>inflateInternal(inflater, R.layout.activity_sup_info_attribute_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupInfoAttributeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySupInfoAttributeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached.
    return ViewDataBinding.<ActivitySupInfoAttributeProductBinding>inflateInternal(inflater, R.layout.activity_sup_info_attribute_product, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySupInfoAttributeProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_sup_info_attribute_product.
    return (ActivitySupInfoAttributeProductBinding)bind(component, view, R.layout.activity_sup_info_attribute_product);
  }
}
