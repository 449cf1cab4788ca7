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
 * Holds final references to the views of activity_search_purchase_purpose, plus the included
 * toolbar binding. Create it only through inflate or bind.
 */
public abstract class ActivitySearchPurchasePurposeBinding extends ViewDataBinding {
  @NonNull
  public final View aiSearchEntry;

  @NonNull
  public final CommonTitleLayout commonTitlebar;

  @NonNull
  public final LinearLayout commonTitlebarLayout;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final TextView exportNumTv;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final TextView generalUserSearchTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectedCurrentPage;

  @NonNull
  public final LinearLayout llExportLayout;

  @NonNull
  public final View llLoading;

  @NonNull
  public final LinearLayout llNotTitle;

  @NonNull
  public final LinearLayout llWithTitle;

  @NonNull
  public final ActivityExposure searchListRecyclerView;

  @NonNull
  public final View searchPurchasePurposeNotNetwork;

  @NonNull
  public final LinearLayout searchTitleContainer;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  /**
   * This is the binding of the included toolbar layout, whose views are reached through it.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvExportCancel;

  @NonNull
  public final BLTextView tvKeyword;

  @NonNull
  public final TextView tvSelectAllPage;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * Each field is assigned from its parameter by position, and a subclass must supply them in this
   * order. Many parameters share a type: there are seven TextViews and five LinearLayouts, so
   * swapping two of them still compiles but wires the wrong view.
   */
  protected ActivitySearchPurchasePurposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View aiSearchEntry, CommonTitleLayout commonTitlebar,
      LinearLayout commonTitlebarLayout, LinearLayout exportLayout, TextView exportNumTv,
      TextView exportTv, TextView generalUserSearchTv, ImageView ivBack, ImageView ivSelectedCurrentPage,
      LinearLayout llExportLayout, View llLoading, LinearLayout llNotTitle, LinearLayout llWithTitle,
      ActivityExposure searchListRecyclerView, View searchPurchasePurposeNotNetwork,
      LinearLayout searchTitleContainer, SmartRefreshLayout srlProduct,
      MainIncludeToolbarBinding title, TextView tvExport, TextView tvExportCancel,
      BLTextView tvKeyword, TextView tvSelectAllPage, TextView tvSelectedNum) {
    // _localFieldCount tells the base class how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiSearchEntry = aiSearchEntry;
    this.commonTitlebar = commonTitlebar;
    this.commonTitlebarLayout = commonTitlebarLayout;
    this.exportLayout = exportLayout;
    this.exportNumTv = exportNumTv;
    this.exportTv = exportTv;
    this.generalUserSearchTv = generalUserSearchTv;
    this.ivBack = ivBack;
    this.ivSelectedCurrentPage = ivSelectedCurrentPage;
    this.llExportLayout = llExportLayout;
    this.llLoading = llLoading;
    this.llNotTitle = llNotTitle;
    this.llWithTitle = llWithTitle;
    this.searchListRecyclerView = searchListRecyclerView;
    this.searchPurchasePurposeNotNetwork = searchPurchasePurposeNotNetwork;
    this.searchTitleContainer = searchTitleContainer;
    this.srlProduct = srlProduct;
    this.title = title;
    this.tvExport = tvExport;
    this.tvExportCancel = tvExportCancel;
    this.tvKeyword = tvKeyword;
    this.tvSelectAllPage = tvSelectAllPage;
    this.tvSelectedNum = tvSelectedNum;
  }

  @NonNull
  public static ActivitySearchPurchasePurposeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses DataBindingUtil's default component and has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchPurchasePurposeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPurchasePurposeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPurchasePurposeBinding>inflateInternal(inflater, R.layout.activity_search_purchase_purpose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPurchasePurposeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent skips layout params from the root element of the layout.
    return ViewDataBinding.<ActivitySearchPurchasePurposeBinding>inflateInternal(inflater, R.layout.activity_search_purchase_purpose, null, false, component);
  }

  public static ActivitySearchPurchasePurposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPurchasePurposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_search_purchase_purpose layout. The result is cast
    // to this type.
    return (ActivitySearchPurchasePurposeBinding)bind(component, view, R.layout.activity_search_purchase_purpose);
  }
}
