/*
 * Declares typed handles to eleven views of activity_my_website plus the toolbar binding, and the
 * static ways to inflate or bind that layout. Each entry point passes R.layout.activity_my_website
 * to a ViewDataBinding helper. A concrete subclass supplies the views to the constructor, which
 * stores them in final fields that never change after that.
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
 * Holds the views of activity_my_website that MyWebsiteActivity uses, plus the toolbar include.
 */
public abstract class ActivityMyWebsiteBinding extends ViewDataBinding {
  /**
   * Typed only as View, so anything beyond View methods such as setVisibility needs a cast.
   */
  @NonNull
  public final View companyProfileContainer;

  @NonNull
  public final android.widget.TextView companyProfileMsgTv;

  @NonNull
  public final android.widget.ImageView headImgIv;

  @NonNull
  public final android.widget.TextView mainBusMsgTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productContainer;

  @NonNull
  public final android.widget.TextView showCompanyProfileTv;

  @NonNull
  public final android.widget.TextView showMainBusTv;

  @NonNull
  public final android.widget.TextView supplierAuthenTv;

  @NonNull
  public final android.widget.TextView supplierCompanyTv;

  @NonNull
  public final android.widget.TextView supplierNameTv;

  @NonNull
  public final android.widget.TextView supplierPhoneTv;

  /**
   * The included toolbar's binding rather than a view; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final com.eltarix.common_base.databinding.MainIncludeToolbarBinding title;

  /**
   * Nine of the parameters are TextViews, so a swapped pair would still compile; a subclass must
   * pass each view in exactly this order.
   */
  protected ActivityMyWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View companyProfileContainer,
      android.widget.TextView companyProfileMsgTv,
      android.widget.ImageView headImgIv,
      android.widget.TextView mainBusMsgTv,
      androidx.recyclerview.widget.RecyclerView productContainer,
      android.widget.TextView showCompanyProfileTv,
      android.widget.TextView showMainBusTv,
      android.widget.TextView supplierAuthenTv,
      android.widget.TextView supplierCompanyTv,
      android.widget.TextView supplierNameTv,
      android.widget.TextView supplierPhoneTv,
      com.eltarix.common_base.databinding.MainIncludeToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyProfileContainer = companyProfileContainer;
    this.companyProfileMsgTv = companyProfileMsgTv;
    this.headImgIv = headImgIv;
    this.mainBusMsgTv = mainBusMsgTv;
    this.productContainer = productContainer;
    this.showCompanyProfileTv = showCompanyProfileTv;
    this.showMainBusTv = showMainBusTv;
    this.supplierAuthenTv = supplierAuthenTv;
    this.supplierCompanyTv = supplierCompanyTv;
    this.supplierNameTv = supplierNameTv;
    this.supplierPhoneTv = supplierPhoneTv;
    this.title = title;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends its layout params.
   */
  @NonNull
  public static ActivityMyWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebsiteBinding>inflateInternal(inflater, R.layout.activity_my_website, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is unattached and has no parent layout params.
   */
  @NonNull
  public static ActivityMyWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebsiteBinding>inflateInternal(inflater, R.layout.activity_my_website, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_website; the binding the library finds for
   * that layout id is cast to this type.
   */
  public static ActivityMyWebsiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWebsiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWebsiteBinding)bind(component, view, R.layout.activity_my_website);
  }
}
