package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.yfb.weight.CircleImageView;
import com.ralsafen.module_me.R;

/**
 * Holds typed references to the views of activity_my_account. Its eighteen fields are final and
 * set once in the constructor.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final View accountLoading;

  @NonNull
  public final View accountNotNetwork;

  @NonNull
  public final ViewPager banner;

  /**
   * This is the binding of an included layout of its own type, not a view. Its views are reached
   * through this binding.
   */
  @NonNull
  public final LayoutCheckInBinding checkIn;

  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final CircleImageView headImgCiv;

  @NonNull
  public final ImageView headerBgIv;

  /**
   * These four ImageViews share a type and are only told apart by the order of constructor
   * arguments.
   */
  @NonNull
  public final ImageView ivDiamondVip;

  @NonNull
  public final ImageView ivEnterpriseVip;

  @NonNull
  public final ImageView ivGoldVip;

  @NonNull
  public final ImageView ivPlatinumVip;

  @NonNull
  public final TextView myRightsTv;

  @NonNull
  public final Button openMember;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final LinearLayout slvContent;

  /**
   * This is the binding of the included toolbar layout. Its views are reached through this
   * binding, not directly.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvMyEquity;

  /**
   * The arguments arrive in field order. Several arguments share a type: View twice, ImageView six
   * times and TextView twice. A reordered call still compiles but assigns views to the wrong
   * fields.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountLoading, View accountNotNetwork, ViewPager banner, LayoutCheckInBinding checkIn,
      ImageView couponIv, FrameLayout fl, CircleImageView headImgCiv, ImageView headerBgIv,
      ImageView ivDiamondVip, ImageView ivEnterpriseVip, ImageView ivGoldVip,
      ImageView ivPlatinumVip, TextView myRightsTv, Button openMember, RelativeLayout rlCoupon,
      LinearLayout slvContent, MainIncludeToolbarBinding title, TextView tvMyEquity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoading = accountLoading;
    this.accountNotNetwork = accountNotNetwork;
    this.banner = banner;
    this.checkIn = checkIn;
    this.couponIv = couponIv;
    this.fl = fl;
    this.headImgCiv = headImgCiv;
    this.headerBgIv = headerBgIv;
    this.ivDiamondVip = ivDiamondVip;
    this.ivEnterpriseVip = ivEnterpriseVip;
    this.ivGoldVip = ivGoldVip;
    this.ivPlatinumVip = ivPlatinumVip;
    this.myRightsTv = myRightsTv;
    this.openMember = openMember;
    this.rlCoupon = rlCoupon;
    this.slvContent = slvContent;
    this.title = title;
    this.tvMyEquity = tvMyEquity;
  }

  /**
   * The view must come from this layout. If a different binding class comes back, the cast below
   * throws ClassCastException.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyAccountBinding)inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached. The root's
    // layout params from the XML are ignored.
    return (ActivityMyAccountBinding)inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }
}
