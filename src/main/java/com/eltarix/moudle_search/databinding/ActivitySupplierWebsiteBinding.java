package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;

/**
 * Holds the views of activity_supplier_website. titleView is the binding of an included toolbar
 * layout, not a View, so its views are reached through it.
 */
public abstract class ActivitySupplierWebsiteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView comInfoTv;

  @NonNull
  public final ConstraintLayout compeleInfoLayout;

  @NonNull
  public final TextView compeleTv;

  @NonNull
  public final BLFrameLayout frameLayout;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final View llLoading;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final BLTextView submitTv;

  @NonNull
  public final View supplierNotNetwork;

  /**
   * This is the binding of the included main_include_toolbar. The implementation keeps it in sync
   * through setContainedBinding.
   */
  @NonNull
  public final MainIncludeToolbarBinding titleView;

  @NonNull
  public final TextView tvCollect;

  /**
   * Each field is assigned once. The implementation passes _localFieldCount 1, one observed slot
   * for titleView.
   */
  protected ActivitySupplierWebsiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView closeIv, TextView comInfoTv,
      ConstraintLayout compeleInfoLayout, TextView compeleTv, BLFrameLayout frameLayout,
      ImageView headIv, View llLoading, RadioButton radioBtn1, RadioButton radioBtn2,
      RadioGroup radiogroup, LinearLayout submitLayout, BLTextView submitTv, View supplierNotNetwork,
      MainIncludeToolbarBinding titleView, TextView tvCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.closeIv = closeIv;
    this.comInfoTv = comInfoTv;
    this.compeleInfoLayout = compeleInfoLayout;
    this.compeleTv = compeleTv;
    this.frameLayout = frameLayout;
    this.headIv = headIv;
    this.llLoading = llLoading;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radiogroup = radiogroup;
    this.submitLayout = submitLayout;
    this.submitTv = submitTv;
    this.supplierNotNetwork = supplierNotNetwork;
    this.titleView = titleView;
    this.tvCollect = tvCollect;
  }

  /**
   * The view is expected to be the root of activity_supplier_website. It is bound with the default
   * component.
   */
  public static ActivitySupplierWebsiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static ActivitySupplierWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a per-call component. The others always pass the default one.
   */
  @Deprecated
  public static ActivitySupplierWebsiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySupplierWebsiteBinding)bind(component, view, R.layout.activity_supplier_website);
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySupplierWebsiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_website, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so layout_ attributes on the layout's root are not applied at
   * inflation.
   */
  @NonNull
  public static ActivitySupplierWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupplierWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySupplierWebsiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_supplier_website, null, false, component);
  }
}
