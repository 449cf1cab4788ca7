package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.ralsafen.module_me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds typed references to the views of activity_member_center. All nine fields are final and
 * assigned once in the constructor.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View lineView1;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is declared as a plain View, so only View methods such as visibility are available
   * without a cast. The same holds for lineView1 and memberNotNetwork.
   */
  @NonNull
  public final View memberLoading;

  @NonNull
  public final LinearLayout memberMsgLayout;

  @NonNull
  public final TextView memberMsgTv;

  @NonNull
  public final View memberNotNetwork;

  /**
   * This is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Three parameters share the View type (lineView1, memberLoading, memberNotNetwork). Swapping
   * them at the call site still compiles but wires the wrong views, so the order must match the
   * subclass.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, View lineView1,
      MagicIndicator magicIndicator, View memberLoading, LinearLayout memberMsgLayout,
      TextView memberMsgTv, View memberNotNetwork, MainIncludeToolbarBinding title,
      ViewPagerFixed viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.lineView1 = lineView1;
    this.magicIndicator = magicIndicator;
    this.memberLoading = memberLoading;
    this.memberMsgLayout = memberMsgLayout;
    this.memberMsgTv = memberMsgTv;
    this.memberNotNetwork = memberNotNetwork;
    this.title = title;
    this.viewPager = viewPager;
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view belongs to another layout's binding, this cast throws ClassCastException.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMemberCenterBinding)inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left unattached and the root's layout params are not
    // applied.
    return (ActivityMemberCenterBinding)inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }
}
