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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds one reference per id'd view in activity_sup_product_detail, plus the included toolbar's
 * binding as title. Every field is final and assigned once in the constructor. A subclass supplies
 * the values from its mapped view array.
 */
public abstract class ActivitySupProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToTopIv;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView nextContentTv;

  @NonNull
  public final TextView nextMsgTv;

  @NonNull
  public final ConstraintLayout otherInfoLayout;

  @NonNull
  public final ConstraintLayout otherShowLayout;

  @NonNull
  public final TextView otherShowMsgTv;

  @NonNull
  public final TextView otherShowTv;

  @NonNull
  public final TextView priceConTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView proDetailTv;

  @NonNull
  public final TextView proNormContentTv;

  @NonNull
  public final TextView proNormTv;

  @NonNull
  public final TextView productDetailTv;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ConstraintLayout productNormLayout;

  @NonNull
  public final TextView productNormsMsgTv;

  @NonNull
  public final TextView productNormsTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightIconTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final BLTextView submitTv;

  @NonNull
  public final View supProductLoading;

  @NonNull
  public final View supProductNotNetwork;

  @NonNull
  public final View tipsView1;

  @NonNull
  public final View tipsView2;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final View userMsgView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments are stored as passed, with no checks, in the same order as the field list.
   */
  protected ActivitySupProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backToTopIv, BannerViewPager banner,
      ConstraintLayout clContent, TextView headerTv, View lineView2, View lineView3,
      View lineView4, View lineView5, View lineView6, LinearLayout linearlayout,
      TextView locationTv, TextView nextContentTv, TextView nextMsgTv,
      ConstraintLayout otherInfoLayout, ConstraintLayout otherShowLayout,
      TextView otherShowMsgTv, TextView otherShowTv, TextView priceConTv, TextView priceTv,
      TextView proDetailTv, TextView proNormContentTv, TextView proNormTv, TextView productDetailTv,
      ConstraintLayout productLayout, ConstraintLayout productNormLayout,
      TextView productNormsMsgTv, TextView productNormsTv, RecyclerView recyclerView,
      ImageView rightIconTv, NestedScrollView scrollView, LinearLayout submitLayout,
      BLTextView submitTv, View supProductLoading, View supProductNotNetwork, View tipsView1,
      View tipsView2, MainIncludeToolbarBinding title, View userMsgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTopIv = backToTopIv;
    this.banner = banner;
    this.clContent = clContent;
    this.headerTv = headerTv;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.linearlayout = linearlayout;
    this.locationTv = locationTv;
    this.nextContentTv = nextContentTv;
    this.nextMsgTv = nextMsgTv;
    this.otherInfoLayout = otherInfoLayout;
    this.otherShowLayout = otherShowLayout;
    this.otherShowMsgTv = otherShowMsgTv;
    this.otherShowTv = otherShowTv;
    this.priceConTv = priceConTv;
    this.priceTv = priceTv;
    this.proDetailTv = proDetailTv;
    this.proNormContentTv = proNormContentTv;
    this.proNormTv = proNormTv;
    this.productDetailTv = productDetailTv;
    this.productLayout = productLayout;
    this.productNormLayout = productNormLayout;
    this.productNormsMsgTv = productNormsMsgTv;
    this.productNormsTv = productNormsTv;
    this.recyclerView = recyclerView;
    this.rightIconTv = rightIconTv;
    this.scrollView = scrollView;
    this.submitLayout = submitLayout;
    this.submitTv = submitTv;
    this.supProductLoading = supProductLoading;
    this.supProductNotNetwork = supProductNotNetwork;
    this.tipsView1 = tipsView1;
    this.tipsView2 = tipsView2;
    this.title = title;
    this.userMsgView = userMsgView;
  }

  /**
   * Binds an already inflated view using the default component from DataBindingUtil.
   */
  public static ActivitySupProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static ActivitySupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding type to build for view. component may be null.
   */
  @Deprecated
  public static ActivitySupProductDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySupProductDetailBinding)bind(component, view, R.layout.activity_sup_product_detail);
  }

  /**
   * Inflates activity_sup_product_detail through the library so the result is this binding type.
   * The cast relies on the layout id passed here.
   */
  @Deprecated
  @NonNull
  public static ActivitySupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySupProductDetailBinding)inflateInternal(inflater, R.layout.activity_sup_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so there are no container layout params and nothing is attached.
   */
  @NonNull
  public static ActivitySupProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivitySupProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySupProductDetailBinding)inflateInternal(inflater, R.layout.activity_sup_product_detail, null, false, component);
  }
}
