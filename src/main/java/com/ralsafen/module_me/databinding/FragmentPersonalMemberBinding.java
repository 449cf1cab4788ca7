package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.module_me.weight.PersonalBenefitView;
import com.eltarix.yfb.weight.CircleImageView;

/**
 * Typed access to the views with an id in fragment_personal_member. Each field is assigned once,
 * in the constructor, and never changes.
 */
public abstract class FragmentPersonalMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout areaPowerLayout;

  @NonNull
  public final RecyclerView areaPowerRecyclerview;

  @NonNull
  public final TextView areaPowerTv;

  @NonNull
  public final TextView copyUrlTv;

  @NonNull
  public final ConstraintLayout copyUrlView;

  @NonNull
  public final TextView getInvoiceTv;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final RecyclerView infoPrivilegeFlowLayout;

  @NonNull
  public final TextView infoPrivilegeTv;

  @NonNull
  public final ImageView ivIconSale;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final FrameLayout memberHeaderFrame;

  @NonNull
  public final TextView memberPrivilegeTv;

  @NonNull
  public final ImageView noOpenMemberMsgContainer;

  @NonNull
  public final TextView openNewTv;

  @NonNull
  public final LinearLayout openViewContainer;

  @NonNull
  public final ConstraintLayout openedMemberMsgContainer;

  @NonNull
  public final RecyclerView otherPrivilegeFlowLayout;

  @NonNull
  public final PersonalBenefitView packageBenefitView;

  @NonNull
  public final PersonalBenefitView purchaseBenefitView;

  @NonNull
  public final PersonalBenefitView purchaseBusinessView;

  @NonNull
  public final PersonalBenefitView purchasePurposeView;

  @NonNull
  public final TextView renewalNowTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView servicePrivilegeFlowLayout;

  @NonNull
  public final TextView servicePrivilegeTv;

  @NonNull
  public final TextView url1Tv;

  @NonNull
  public final TextView url2Tv;

  @NonNull
  public final CircleImageView userIconIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView vipAreaTv;

  @NonNull
  public final TextView vipEndTimeTv;

  @NonNull
  public final PersonalBenefitView webBenefitView;

  /**
   * Views arrive by position from the subclass's super call. Reordering parameters without
   * changing that call silently swaps views that share a type, and throws ClassCastException where
   * the types differ. _localFieldCount is how many observable fields the subclass tracks.
   */
  protected FragmentPersonalMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout areaPowerLayout, RecyclerView areaPowerRecyclerview, TextView areaPowerTv,
        TextView copyUrlTv, ConstraintLayout copyUrlView, TextView getInvoiceTv,
        HorizontalScrollView horizontalView, RecyclerView infoPrivilegeFlowLayout,
        TextView infoPrivilegeTv, ImageView ivIconSale, View lineView1, View lineView3,
        View lineView4, View lineView5, View lineView6, FrameLayout memberHeaderFrame,
        TextView memberPrivilegeTv, ImageView noOpenMemberMsgContainer, TextView openNewTv,
        LinearLayout openViewContainer, ConstraintLayout openedMemberMsgContainer,
        RecyclerView otherPrivilegeFlowLayout, PersonalBenefitView packageBenefitView,
        PersonalBenefitView purchaseBenefitView, PersonalBenefitView purchaseBusinessView,
        PersonalBenefitView purchasePurposeView, TextView renewalNowTv, NestedScrollView scrollView,
        RecyclerView servicePrivilegeFlowLayout, TextView servicePrivilegeTv, TextView url1Tv,
        TextView url2Tv, CircleImageView userIconIv, TextView userNameTv, TextView vipAreaTv,
        TextView vipEndTimeTv, PersonalBenefitView webBenefitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaPowerLayout = areaPowerLayout;
    this.areaPowerRecyclerview = areaPowerRecyclerview;
    this.areaPowerTv = areaPowerTv;
    this.copyUrlTv = copyUrlTv;
    this.copyUrlView = copyUrlView;
    this.getInvoiceTv = getInvoiceTv;
    this.horizontalView = horizontalView;
    this.infoPrivilegeFlowLayout = infoPrivilegeFlowLayout;
    this.infoPrivilegeTv = infoPrivilegeTv;
    this.ivIconSale = ivIconSale;
    this.lineView1 = lineView1;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.memberHeaderFrame = memberHeaderFrame;
    this.memberPrivilegeTv = memberPrivilegeTv;
    this.noOpenMemberMsgContainer = noOpenMemberMsgContainer;
    this.openNewTv = openNewTv;
    this.openViewContainer = openViewContainer;
    this.openedMemberMsgContainer = openedMemberMsgContainer;
    this.otherPrivilegeFlowLayout = otherPrivilegeFlowLayout;
    this.packageBenefitView = packageBenefitView;
    this.purchaseBenefitView = purchaseBenefitView;
    this.purchaseBusinessView = purchaseBusinessView;
    this.purchasePurposeView = purchasePurposeView;
    this.renewalNowTv = renewalNowTv;
    this.scrollView = scrollView;
    this.servicePrivilegeFlowLayout = servicePrivilegeFlowLayout;
    this.servicePrivilegeTv = servicePrivilegeTv;
    this.url1Tv = url1Tv;
    this.url2Tv = url2Tv;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
    this.vipAreaTv = vipAreaTv;
    this.vipEndTimeTv = vipEndTimeTv;
    this.webBenefitView = webBenefitView;
  }

  /**
   * Follows LayoutInflater.inflate: root supplies the layout params, and with attachToRoot the new
   * view is also added to root. The binding component is the application-wide default from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentPersonalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. It is passed through to the binding unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentPersonalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalMemberBinding>inflateInternal(inflater, com.ralsafen.module_me.R.layout.fragment_personal_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root that need a parent
   * to resolve are not applied.
   */
  @NonNull
  public static FragmentPersonalMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot are fixed, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<FragmentPersonalMemberBinding>inflateInternal(inflater, com.ralsafen.module_me.R.layout.fragment_personal_member, null, false, component);
  }

  /**
   * view must be the root of a fragment_personal_member layout. The default component is used.
   */
  public static FragmentPersonalMemberBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view. The result is cast to this
    // type.
    return (FragmentPersonalMemberBinding)bind(component, view, com.ralsafen.module_me.R.layout.fragment_personal_member);
  }
}
