package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.SupInfoPerfectionViewModel;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

/**
 * Binding for the fragment_sup_info_perfection_one layout. Its view fields are set once in the
 * constructor and do not change afterwards.
 */
public abstract class FragmentSupInfoPerfectionOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseMsgTv;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final YfbPurchaseMultEditTextUI inputCompanyEt;

  @NonNull
  public final YfbPurchaseMultEditTextUI inputNameEt;

  @NonNull
  public final YfbPurchaseMultEditTextUI inputPhoneEt;

  @NonNull
  public final ConstraintLayout tableLayout;

  /**
   * This is written only by the subclass's setModel and may be null, in which case the bound views
   * show empty text and baseMsgTv is GONE.
   */
  @Bindable
  protected SupInfoPerfectionViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The implementation
   * passes 2, one for each LiveData it watches.
   */
  protected FragmentSupInfoPerfectionOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseMsgTv, ConstraintLayout clRoot,
      YfbPurchaseMultEditTextUI inputCompanyEt, YfbPurchaseMultEditTextUI inputNameEt,
      YfbPurchaseMultEditTextUI inputPhoneEt, ConstraintLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseMsgTv = baseMsgTv;
    this.clRoot = clRoot;
    this.inputCompanyEt = inputCompanyEt;
    this.inputNameEt = inputNameEt;
    this.inputPhoneEt = inputPhoneEt;
    this.tableLayout = tableLayout;
  }

  public abstract void setModel(@Nullable SupInfoPerfectionViewModel model);

  @Nullable
  public SupInfoPerfectionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSupInfoPerfectionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. The default binding component
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupInfoPerfectionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupInfoPerfectionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses this same layout id, so the binding only fits views from
    // fragment_sup_info_perfection_one.
    return ViewDataBinding.<FragmentSupInfoPerfectionOneBinding>inflateInternal(inflater, R.layout.fragment_sup_info_perfection_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSupInfoPerfectionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupInfoPerfectionOneBinding>inflateInternal(inflater, R.layout.fragment_sup_info_perfection_one, null, false, component);
  }

  public static FragmentSupInfoPerfectionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupInfoPerfectionOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentSupInfoPerfectionOneBinding)bind(component, view, R.layout.fragment_sup_info_perfection_one);
  }
}
