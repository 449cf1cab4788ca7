package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.eltarix.yfb.weight.CircleImageView;
import com.ralsafen.module_me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view holder for activity_sub_member_browsing_history. Fields are set once in the
 * constructor. The toolbar field holds the binding of the included toolbar layout, not a view.
 */
public abstract class ActivitySubMemberBrowsingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout blSubMemberSelectTime;

  @NonNull
  public final CircleImageView imgIv;

  @NonNull
  public final BLConstraintLayout llHead;

  /**
   * This is the layout's root view itself (slot 0), not a child of it.
   */
  @NonNull
  public final LinearLayout llSubMemberBrowsingHistory;

  @NonNull
  public final LinearLayout llSubMemberInfo;

  @NonNull
  public final MagicIndicator miSubMemberBrowsingHistory;

  @NonNull
  public final MainIncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final ViewPagerFixed vpfPager;

  /**
   * Keep this parameter order in step with the slots the subclass passes. The four TextViews share
   * one type, so swapping two still compiles but wires the wrong view.
   */
  protected ActivitySubMemberBrowsingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLLinearLayout blSubMemberSelectTime, CircleImageView imgIv,
      BLConstraintLayout llHead, LinearLayout llSubMemberBrowsingHistory,
      LinearLayout llSubMemberInfo, MagicIndicator miSubMemberBrowsingHistory,
      MainIncludeToolbarBinding toolbar, TextView tvMonth, TextView tvMonthCount,
      TextView tvNickName, TextView tvTodayCount, ViewPagerFixed vpfPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blSubMemberSelectTime = blSubMemberSelectTime;
    this.imgIv = imgIv;
    this.llHead = llHead;
    this.llSubMemberBrowsingHistory = llSubMemberBrowsingHistory;
    this.llSubMemberInfo = llSubMemberInfo;
    this.miSubMemberBrowsingHistory = miSubMemberBrowsingHistory;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.tvMonthCount = tvMonthCount;
    this.tvNickName = tvNickName;
    this.tvTodayCount = tvTodayCount;
    this.vpfPager = vpfPager;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivitySubMemberBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubMemberBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubMemberBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubMemberBrowsingHistoryBinding>inflateInternal(inflater, R.layout.activity_sub_member_browsing_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubMemberBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubMemberBrowsingHistoryBinding>inflateInternal(inflater, R.layout.activity_sub_member_browsing_history, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySubMemberBrowsingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubMemberBrowsingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubMemberBrowsingHistoryBinding)bind(component, view, R.layout.activity_sub_member_browsing_history);
  }
}
