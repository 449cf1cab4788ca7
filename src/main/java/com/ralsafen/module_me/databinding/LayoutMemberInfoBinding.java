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

import com.eltarix.yfb.weight.VerticalScrollTextview;
import com.ralsafen.module_me.R;

/**
 * Holds the views of layout_member_info: memberLayout is the root and the other fields are its
 * children with ids, all non-null after construction. tvVipDetail is a VerticalScrollTextview
 * rather than a plain TextView.
 */
public abstract class LayoutMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout enterpriseMember;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvEnterpriseDetail;

  @NonNull
  public final TextView tvEnterpriseMore;

  @NonNull
  public final TextView tvPermCount;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final VerticalScrollTextview tvVipDetail;

  @NonNull
  public final TextView tvVipMore;

  @NonNull
  public final LinearLayout yfbMember;

  @NonNull
  public final LinearLayout yfbPurchaseMember;

  /**
   * The subclass passes views by position in this order. Most parameters are TextViews, so
   * swapping two of them compiles silently.
   */
  protected LayoutMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout enterpriseMember, LinearLayout memberLayout, TextView tvEffectiveDate,
      TextView tvEnterprise, TextView tvEnterpriseDetail, TextView tvEnterpriseMore,
      TextView tvPermCount, TextView tvPurchase, TextView tvVip,
      VerticalScrollTextview tvVipDetail, TextView tvVipMore, LinearLayout yfbMember,
      LinearLayout yfbPurchaseMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterpriseMember = enterpriseMember;
    this.memberLayout = memberLayout;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvEnterprise = tvEnterprise;
    this.tvEnterpriseDetail = tvEnterpriseDetail;
    this.tvEnterpriseMore = tvEnterpriseMore;
    this.tvPermCount = tvPermCount;
    this.tvPurchase = tvPurchase;
    this.tvVip = tvVip;
    this.tvVipDetail = tvVipDetail;
    this.tvVipMore = tvVipMore;
    this.yfbMember = yfbMember;
    this.yfbPurchaseMember = yfbPurchaseMember;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added.
   */
  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit binding component; the other overloads use the default component.
   */
  @Deprecated
  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberInfoBinding>inflateInternal(inflater, R.layout.layout_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so there are no parent layout params until the view is added.
   */
  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMemberInfoBinding>inflateInternal(inflater, R.layout.layout_member_info, null, false, component);
  }

  /**
   * view must be the root of an already inflated layout_member_info.
   */
  public static LayoutMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMemberInfoBinding)bind(component, view, R.layout.layout_member_info);
  }
}
