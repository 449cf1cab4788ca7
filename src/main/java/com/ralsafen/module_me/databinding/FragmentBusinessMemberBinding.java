package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.eltarix.module_me.weight.PersonalBenefitView;
import com.eltarix.yfb.weight.CircleImageView;
import com.ralsafen.module_me.R;

/**
 * Holds one final reference for each view with an id in layout fragment_business_member. A
 * subclass finds the views and passes them to the constructor, so nothing here searches the view
 * tree.
 */
public abstract class FragmentBusinessMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoPrivilegeFlowLayout;

  @NonNull
  public final TextView infoPrivilegeTv;

  @NonNull
  public final ImageView inviteFriendsIv;

  @NonNull
  public final ConstraintLayout inviteFriendsLayout;

  @NonNull
  public final TextView inviteFriendsTv;

  @NonNull
  public final View line;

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
  public final View lineView7;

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
  public final TextView pcAuthenBtn;

  @NonNull
  public final TextView pcAuthenHeadTv;

  @NonNull
  public final TextView pcAuthenMsgTv;

  @NonNull
  public final ConstraintLayout pcAuthenticationLayout;

  @NonNull
  public final PersonalBenefitView purchaseBenefitView;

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
  public final CircleImageView userIconIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView vipBusinessIv;

  @NonNull
  public final TextView vipBusinessTypeTv;

  @NonNull
  public final TextView vipEndTimeTv;

  @NonNull
  public final PersonalBenefitView webBenefitView;

  /**
   * The arguments are positional, and many share a type: seven are plain Views and many are
   * TextViews. Swapping two of them still compiles but binds the wrong view. Keep this order in
   * step with the subclass call.
   */
  protected FragmentBusinessMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView infoPrivilegeFlowLayout, TextView infoPrivilegeTv, ImageView inviteFriendsIv,
      ConstraintLayout inviteFriendsLayout, TextView inviteFriendsTv, View line, View lineView1,
      View lineView3, View lineView4, View lineView5, View lineView6, View lineView7,
      FrameLayout memberHeaderFrame, TextView memberPrivilegeTv, ImageView noOpenMemberMsgContainer,
      TextView openNewTv, LinearLayout openViewContainer, ConstraintLayout openedMemberMsgContainer,
      RecyclerView otherPrivilegeFlowLayout, PersonalBenefitView packageBenefitView,
      TextView pcAuthenBtn, TextView pcAuthenHeadTv, TextView pcAuthenMsgTv,
      ConstraintLayout pcAuthenticationLayout, PersonalBenefitView purchaseBenefitView,
      PersonalBenefitView purchasePurposeView, TextView renewalNowTv, NestedScrollView scrollView,
      RecyclerView servicePrivilegeFlowLayout, TextView servicePrivilegeTv,
      CircleImageView userIconIv, TextView userNameTv, ImageView vipBusinessIv,
      TextView vipBusinessTypeTv, TextView vipEndTimeTv, PersonalBenefitView webBenefitView) {
    // The superclass has to be set up before any field is assigned. Each field is final and is
    // assigned exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoPrivilegeFlowLayout = infoPrivilegeFlowLayout;
    this.infoPrivilegeTv = infoPrivilegeTv;
    this.inviteFriendsIv = inviteFriendsIv;
    this.inviteFriendsLayout = inviteFriendsLayout;
    this.inviteFriendsTv = inviteFriendsTv;
    this.line = line;
    this.lineView1 = lineView1;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.memberHeaderFrame = memberHeaderFrame;
    this.memberPrivilegeTv = memberPrivilegeTv;
    this.noOpenMemberMsgContainer = noOpenMemberMsgContainer;
    this.openNewTv = openNewTv;
    this.openViewContainer = openViewContainer;
    this.openedMemberMsgContainer = openedMemberMsgContainer;
    this.otherPrivilegeFlowLayout = otherPrivilegeFlowLayout;
    this.packageBenefitView = packageBenefitView;
    this.pcAuthenBtn = pcAuthenBtn;
    this.pcAuthenHeadTv = pcAuthenHeadTv;
    this.pcAuthenMsgTv = pcAuthenMsgTv;
    this.pcAuthenticationLayout = pcAuthenticationLayout;
    this.purchaseBenefitView = purchaseBenefitView;
    this.purchasePurposeView = purchasePurposeView;
    this.renewalNowTv = renewalNowTv;
    this.scrollView = scrollView;
    this.servicePrivilegeFlowLayout = servicePrivilegeFlowLayout;
    this.servicePrivilegeTv = servicePrivilegeTv;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
    this.vipBusinessIv = vipBusinessIv;
    this.vipBusinessTypeTv = vipBusinessTypeTv;
    this.vipEndTimeTv = vipEndTimeTv;
    this.webBenefitView = webBenefitView;
  }

  /**
   * The view must be the root of fragment_business_member. The cast assumes that the binding found
   * for this layout id is of this type.
   */
  public static FragmentBusinessMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated view. If attachToRoot is also true,
   * the view is added to root, and a fragment's onCreateView normally must not do that.
   */
  @NonNull
  public static FragmentBusinessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The others pass DataBindingUtil's
   * default component.
   */
  @Deprecated
  public static FragmentBusinessMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // An explicit null component is passed through unchanged. It is not swapped for the default
    // component the way the one-argument overload swaps it.
    return (FragmentBusinessMemberBinding)bind(component, view, R.layout.fragment_business_member);
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBusinessMemberBinding)inflateInternal(inflater, R.layout.fragment_business_member, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout params on the layout's root element are not applied and the
   * view is not attached anywhere.
   */
  @NonNull
  public static FragmentBusinessMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This behaves like inflate with a null root and attachToRoot false, but uses the given
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentBusinessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBusinessMemberBinding)inflateInternal(inflater, R.layout.fragment_business_member, null, false, component);
  }
}
