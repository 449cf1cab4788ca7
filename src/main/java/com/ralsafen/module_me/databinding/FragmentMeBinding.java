package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.eltarix.yfb.weight.CircleImageView;
import com.eltarix.yfb.weight.exposure.ExposureScrollview;
import com.ralsafen.module_me.R;

/**
 * Holds one final reference for each view with an id in layout fragment_me. Field types follow the
 * layout's view tags, not the name suffixes: llPcLook is a TextView and perfectInfoTv is a
 * BLImageView. Rely on the declared type.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final BLTextView bltvClueCount;

  @NonNull
  public final ConstraintLayout bodyView;

  @NonNull
  public final ImageView bottomNotifyIv;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final TextView customerView;

  @NonNull
  public final TextView exchangeVip;

  @NonNull
  public final TextView extraRightsTv;

  @NonNull
  public final CircleImageView headImgIv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView helpMsgCountTv;

  @NonNull
  public final TextView helpView;

  @NonNull
  public final LinearLayout invoiceView;

  @NonNull
  public final ImageView ivDxm;

  @NonNull
  public final ImageView ivExtraVipTip;

  @NonNull
  public final ImageView ivQrScan;

  @NonNull
  public final TextView llPcLook;

  @NonNull
  public final LinearLayout llSecondHeader;

  @NonNull
  public final ConstraintLayout memberCenterContainer;

  @NonNull
  public final TextView memberDescTv;

  @NonNull
  public final ImageView memberIconIv;

  @NonNull
  public final TextView memberRenewalTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final ImageView membershipLevelIv;

  @NonNull
  public final TextView msgNotificationRedTv;

  @NonNull
  public final TextView myFootPrintView;

  @NonNull
  public final TextView myProjectView;

  @NonNull
  public final BLImageView perfectInfoTv;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView purchaseDateTv;

  @NonNull
  public final ExposureScrollview scrollview;

  @NonNull
  public final TextView setView;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMsgNotification;

  @NonNull
  public final TextView tvMyDownload;

  @NonNull
  public final TextView tvMyPublish;

  @NonNull
  public final TextView tvPendingLeads;

  @NonNull
  public final TextView tvSettingHeader;

  @NonNull
  public final TextView tvSubMemberManager;

  @NonNull
  public final TextView userDutyTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ConstraintLayout vipContentCl;

  /**
   * The constructor takes 44 views positionally, and long runs of them are TextViews. Swapping two
   * of them compiles but silently binds the wrong view. The order must match the subclass call.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityIv, BLTextView bltvClueCount, ConstraintLayout bodyView,
      ImageView bottomNotifyIv, ConstraintLayout clHeader, ConstraintLayout clSetting,
      TextView customerView, TextView exchangeVip, TextView extraRightsTv,
      CircleImageView headImgIv, ConstraintLayout headerLayout, TextView helpMsgCountTv,
      TextView helpView, LinearLayout invoiceView, ImageView ivDxm, ImageView ivExtraVipTip,
      ImageView ivQrScan, TextView llPcLook, LinearLayout llSecondHeader,
      ConstraintLayout memberCenterContainer, TextView memberDescTv, ImageView memberIconIv,
      TextView memberRenewalTv, TextView memberTypeTv, ImageView membershipLevelIv,
      TextView msgNotificationRedTv, TextView myFootPrintView, TextView myProjectView,
      BLImageView perfectInfoTv, TextView phoneView, TextView purchaseDateTv,
      ExposureScrollview scrollview, TextView setView, Space space1, TextView tvCoupon,
      TextView tvMsgNotification, TextView tvMyDownload, TextView tvMyPublish,
      TextView tvPendingLeads, TextView tvSettingHeader, TextView tvSubMemberManager,
      TextView userDutyTv, TextView userNameTv, ConstraintLayout vipContentCl) {
    // The superclass is initialised first. Each field below is final and is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIv = activityIv;
    this.bltvClueCount = bltvClueCount;
    this.bodyView = bodyView;
    this.bottomNotifyIv = bottomNotifyIv;
    this.clHeader = clHeader;
    this.clSetting = clSetting;
    this.customerView = customerView;
    this.exchangeVip = exchangeVip;
    this.extraRightsTv = extraRightsTv;
    this.headImgIv = headImgIv;
    this.headerLayout = headerLayout;
    this.helpMsgCountTv = helpMsgCountTv;
    this.helpView = helpView;
    this.invoiceView = invoiceView;
    this.ivDxm = ivDxm;
    this.ivExtraVipTip = ivExtraVipTip;
    this.ivQrScan = ivQrScan;
    this.llPcLook = llPcLook;
    this.llSecondHeader = llSecondHeader;
    this.memberCenterContainer = memberCenterContainer;
    this.memberDescTv = memberDescTv;
    this.memberIconIv = memberIconIv;
    this.memberRenewalTv = memberRenewalTv;
    this.memberTypeTv = memberTypeTv;
    this.membershipLevelIv = membershipLevelIv;
    this.msgNotificationRedTv = msgNotificationRedTv;
    this.myFootPrintView = myFootPrintView;
    this.myProjectView = myProjectView;
    this.perfectInfoTv = perfectInfoTv;
    this.phoneView = phoneView;
    this.purchaseDateTv = purchaseDateTv;
    this.scrollview = scrollview;
    this.setView = setView;
    this.space1 = space1;
    this.tvCoupon = tvCoupon;
    this.tvMsgNotification = tvMsgNotification;
    this.tvMyDownload = tvMyDownload;
    this.tvMyPublish = tvMyPublish;
    this.tvPendingLeads = tvPendingLeads;
    this.tvSettingHeader = tvSettingHeader;
    this.tvSubMemberManager = tvSubMemberManager;
    this.userDutyTv = userDutyTv;
    this.userNameTv = userNameTv;
    this.vipContentCl = vipContentCl;
  }

  /**
   * The view must be the root of fragment_me, and the cast assumes the binding found for it is of
   * this type.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the view to root, which a
   * fragment's onCreateView normally must leave to the fragment manager.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The others pass DataBindingUtil's
   * default component.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is passed on as is. It is not replaced by the default component.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMeBinding)inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params on the layout's root element are dropped and the view is
   * left detached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate with a null root and attachToRoot false, but with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMeBinding)inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }
}
