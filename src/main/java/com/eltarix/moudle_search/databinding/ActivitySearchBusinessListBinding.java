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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_search_business_list, with no variables. title is the binding of
 * the included toolbar layout.
 */
public abstract class ActivitySearchBusinessListBinding extends ViewDataBinding {
  @NonNull
  public final View checkLineView;

  /**
   * 网络失败
   */
  @NonNull
  public final View clNzjNetworkLoadError;

  @NonNull
  public final TextView companyMemberCheckTv;

  @NonNull
  public final ImageView delectSearchContentIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView generalUserSearchTv;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View lineView2;

  /**
   * 加载中
   */
  @NonNull
  public final View llLoading;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  /**
   * Declared as ActivityExposure, so callers reach the list through that type's API.
   */
  @NonNull
  public final ActivityExposure searchListRecyclerView;

  @NonNull
  public final LinearLayout searchTitleContainer;

  @NonNull
  public final SmartRefreshLayout srlProduct;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final ConsecutiveViewPager viewpager;

  /**
   * Views arrive by position. Many parameters are plain View or TextView, so a swapped argument
   * still compiles but binds the wrong view.
   */
  protected ActivitySearchBusinessListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View checkLineView, View clNzjNetworkLoadError,
      TextView companyMemberCheckTv, ImageView delectSearchContentIv, TextView emptyTv,
      TextView generalUserSearchTv, MagicIndicator indicator, View lineView2, View llLoading,
      ConsecutiveScrollerLayout scrollerLayout, ActivityExposure searchListRecyclerView,
      LinearLayout searchTitleContainer, SmartRefreshLayout srlProduct,
      MainIncludeToolbarBinding title, ConsecutiveViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLineView = checkLineView;
    this.clNzjNetworkLoadError = clNzjNetworkLoadError;
    this.companyMemberCheckTv = companyMemberCheckTv;
    this.delectSearchContentIv = delectSearchContentIv;
    this.emptyTv = emptyTv;
    this.generalUserSearchTv = generalUserSearchTv;
    this.indicator = indicator;
    this.lineView2 = lineView2;
    this.llLoading = llLoading;
    this.scrollerLayout = scrollerLayout;
    this.searchListRecyclerView = searchListRecyclerView;
    this.searchTitleContainer = searchTitleContainer;
    this.srlProduct = srlProduct;
    this.title = title;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySearchBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so custom adapters apply as in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivitySearchBusinessListBinding>inflateInternal(inflater, R.layout.activity_search_business_list, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivitySearchBusinessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // No parent and no attach. The caller must add the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActivitySearchBusinessListBinding>inflateInternal(inflater, R.layout.activity_search_business_list, null, false, dataBindingComponent);
  }

  public static ActivitySearchBusinessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBusinessListBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id restricts the lookup, which is what makes this cast hold.
    return (ActivitySearchBusinessListBinding)bind(dataBindingComponent, view, R.layout.activity_search_business_list);
  }
}
