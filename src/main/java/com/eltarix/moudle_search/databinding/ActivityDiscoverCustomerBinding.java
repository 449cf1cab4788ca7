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

import com.github.mikephil.charting.charts.LineChart;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel;
import com.eltarix.yfb.weight.YfbTitleUI;

/**
 * Typed holder for the views of the activity_discover_customer layout. Every view field is set
 * once in the constructor and is marked not null.
 */
public abstract class ActivityDiscoverCustomerBinding extends ViewDataBinding {
  @NonNull
  public final LineChart amountLineChart;

  @NonNull
  public final TextView beforeTimeTv;

  @NonNull
  public final ConstraintLayout clDemandAmount;

  @NonNull
  public final ConstraintLayout clDemandConut;

  @NonNull
  public final TextView companyTitleTv;

  @NonNull
  public final LineChart countLineChart;

  @NonNull
  public final View lineView1;

  @NonNull
  public final YfbTitleUI llDemandForecast;

  @NonNull
  public final YfbTitleUI llNearlyZb;

  @NonNull
  public final YfbTitleUI llQzkhTitle;

  @NonNull
  public final RecyclerView recyclerNearly;

  @NonNull
  public final TextView tvDemandAmount;

  @NonNull
  public final TextView tvDemandAmountTrend;

  @NonNull
  public final TextView tvDemandAmountX;

  @NonNull
  public final TextView tvDemandConut;

  @NonNull
  public final TextView tvDemandConutTrend;

  @NonNull
  public final TextView tvDemandConutX;

  @NonNull
  public final TextView tvDemandTrend;

  @NonNull
  public final TextView tvDemandType;

  @NonNull
  public final TextView tvDemandType1;

  @NonNull
  public final TextView tvQzkhAddress;

  @NonNull
  public final TextView tvQzkhAmount;

  @NonNull
  public final TextView tvQzkhAmount1;

  @NonNull
  public final TextView tvQzkhAmount2;

  @NonNull
  public final TextView tvQzkhAmount3;

  @NonNull
  public final TextView tvQzkhAmount4;

  @NonNull
  public final TextView tvQzkhArea;

  @NonNull
  public final TextView tvQzkhArea1;

  @NonNull
  public final TextView tvQzkhContent;

  @NonNull
  public final TextView tvQzkhContent1;

  @NonNull
  public final TextView tvQzkhCount;

  @NonNull
  public final TextView tvQzkhCount1;

  @NonNull
  public final TextView tvQzkhCount2;

  @NonNull
  public final TextView tvQzkhUse;

  @NonNull
  public final TextView tvQzkhUse1;

  @NonNull
  public final TextView tvQzkhZizhi;

  @NonNull
  public final TextView tvQzkhZizhi1;

  @NonNull
  public final TextView winningBidTv;

  /**
   * The bound view model. It stays null until setModel is called, so getModel may return null.
   */
  @Bindable
  protected DiscoverCustomerViewModel mModel;

  /**
   * The views must arrive in the same order as the fields. Many parameters share the TextView
   * type, so passing two of them in swapped order still compiles but binds the wrong views.
   */
  protected ActivityDiscoverCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart amountLineChart, TextView beforeTimeTv, ConstraintLayout clDemandAmount,
      ConstraintLayout clDemandConut, TextView companyTitleTv, LineChart countLineChart,
      View lineView1, YfbTitleUI llDemandForecast, YfbTitleUI llNearlyZb, YfbTitleUI llQzkhTitle,
      RecyclerView recyclerNearly, TextView tvDemandAmount, TextView tvDemandAmountTrend,
      TextView tvDemandAmountX, TextView tvDemandConut, TextView tvDemandConutTrend,
      TextView tvDemandConutX, TextView tvDemandTrend, TextView tvDemandType, TextView tvDemandType1,
      TextView tvQzkhAddress, TextView tvQzkhAmount, TextView tvQzkhAmount1, TextView tvQzkhAmount2,
      TextView tvQzkhAmount3, TextView tvQzkhAmount4, TextView tvQzkhArea, TextView tvQzkhArea1,
      TextView tvQzkhContent, TextView tvQzkhContent1, TextView tvQzkhCount, TextView tvQzkhCount1,
      TextView tvQzkhCount2, TextView tvQzkhUse, TextView tvQzkhUse1, TextView tvQzkhZizhi,
      TextView tvQzkhZizhi1, TextView winningBidTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLineChart = amountLineChart;
    this.beforeTimeTv = beforeTimeTv;
    this.clDemandAmount = clDemandAmount;
    this.clDemandConut = clDemandConut;
    this.companyTitleTv = companyTitleTv;
    this.countLineChart = countLineChart;
    this.lineView1 = lineView1;
    this.llDemandForecast = llDemandForecast;
    this.llNearlyZb = llNearlyZb;
    this.llQzkhTitle = llQzkhTitle;
    this.recyclerNearly = recyclerNearly;
    this.tvDemandAmount = tvDemandAmount;
    this.tvDemandAmountTrend = tvDemandAmountTrend;
    this.tvDemandAmountX = tvDemandAmountX;
    this.tvDemandConut = tvDemandConut;
    this.tvDemandConutTrend = tvDemandConutTrend;
    this.tvDemandConutX = tvDemandConutX;
    this.tvDemandTrend = tvDemandTrend;
    this.tvDemandType = tvDemandType;
    this.tvDemandType1 = tvDemandType1;
    this.tvQzkhAddress = tvQzkhAddress;
    this.tvQzkhAmount = tvQzkhAmount;
    this.tvQzkhAmount1 = tvQzkhAmount1;
    this.tvQzkhAmount2 = tvQzkhAmount2;
    this.tvQzkhAmount3 = tvQzkhAmount3;
    this.tvQzkhAmount4 = tvQzkhAmount4;
    this.tvQzkhArea = tvQzkhArea;
    this.tvQzkhArea1 = tvQzkhArea1;
    this.tvQzkhContent = tvQzkhContent;
    this.tvQzkhContent1 = tvQzkhContent1;
    this.tvQzkhCount = tvQzkhCount;
    this.tvQzkhCount1 = tvQzkhCount1;
    this.tvQzkhCount2 = tvQzkhCount2;
    this.tvQzkhUse = tvQzkhUse;
    this.tvQzkhUse1 = tvQzkhUse1;
    this.tvQzkhZizhi = tvQzkhZizhi;
    this.tvQzkhZizhi1 = tvQzkhZizhi1;
    this.winningBidTv = winningBidTv;
  }

  /**
   * Implementations store the model and must schedule a rebind so the views pick up its data.
   */
  public abstract void setModel(@Nullable DiscoverCustomerViewModel model);

  @Nullable
  public DiscoverCustomerViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityDiscoverCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the result is not attached.
   */
  @NonNull
  public static ActivityDiscoverCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityDiscoverCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverCustomerBinding>inflateInternal(inflater, R.layout.activity_discover_customer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoverCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverCustomerBinding>inflateInternal(inflater, R.layout.activity_discover_customer, null, false, component);
  }

  /**
   * The view must be the root of a layout already inflated from activity_discover_customer.
   */
  public static ActivityDiscoverCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDiscoverCustomerBinding)bind(component, view, R.layout.activity_discover_customer);
  }
}
