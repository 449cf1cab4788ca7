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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.noober.background.view.BLLinearLayout;
import com.eltarix.common_base.weight.ClearEditText;
import com.eltarix.moudle_search.R;

/**
 * Holds the views of the activity_supplier_search layout that have ids. Each final field points at
 * one view and never changes once the object is constructed.
 */
public abstract class ActivitySupplierSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView companyMemberCheckTv;

  @NonNull
  public final ClearEditText companyMemberContentTv;

  @NonNull
  public final FlowLayout flHistory;

  @NonNull
  public final LinearLayout historySearchListContainer;

  @NonNull
  public final TextView historySearchTitleTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHistoryDelete;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView searchSubmitTv;

  @NonNull
  public final BLLinearLayout supplierSearchLayout;

  @NonNull
  public final View supplierSearchLoading;

  @NonNull
  public final View supplierSearchNotNetwork;

  @NonNull
  public final TextView tvAllDelete;

  @NonNull
  public final TextView tvDeleteComplete;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The implementation
   * passes 0 because this layout observes nothing.
   */
  protected ActivitySupplierSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView companyMemberCheckTv,
      ClearEditText companyMemberContentTv, FlowLayout flHistory,
      LinearLayout historySearchListContainer, TextView historySearchTitleTv, ImageView ivBack,
      ImageView ivHistoryDelete, LinearLayout llEmpty, LinearLayout llHistoryDelete,
      LinearLayout llTitle, TextView searchSubmitTv, BLLinearLayout supplierSearchLayout,
      View supplierSearchLoading, View supplierSearchNotNetwork, TextView tvAllDelete,
      TextView tvDeleteComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.companyMemberCheckTv = companyMemberCheckTv;
    this.companyMemberContentTv = companyMemberContentTv;
    this.flHistory = flHistory;
    this.historySearchListContainer = historySearchListContainer;
    this.historySearchTitleTv = historySearchTitleTv;
    this.ivBack = ivBack;
    this.ivHistoryDelete = ivHistoryDelete;
    this.llEmpty = llEmpty;
    this.llHistoryDelete = llHistoryDelete;
    this.llTitle = llTitle;
    this.searchSubmitTv = searchSubmitTv;
    this.supplierSearchLayout = supplierSearchLayout;
    this.supplierSearchLoading = supplierSearchLoading;
    this.supplierSearchNotNetwork = supplierSearchNotNetwork;
    this.tvAllDelete = tvAllDelete;
    this.tvDeleteComplete = tvDeleteComplete;
  }

  /**
   * The view is expected to be the root of activity_supplier_search. It is bound with the default
   * component.
   */
  public static ActivitySupplierSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivitySupplierSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a per-call component. The others always pass DataBindingUtil's
   * default component.
   */
  @Deprecated
  public static ActivitySupplierSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being an implementation of this
    // class.
    return (ActivitySupplierSearchBinding)bind(component, view, R.layout.activity_supplier_search);
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySupplierSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_search, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so layout_ attributes on the layout's root are not applied until the
   * view is attached somewhere.
   */
  @NonNull
  public static ActivitySupplierSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySupplierSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_search, null, false, component);
  }
}
