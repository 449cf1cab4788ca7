package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.ralsafen.module_me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds typed references to the views of activity_member_account_manage_new. Every field is final
 * and set once in the constructor, so a reference never changes after binding.
 */
public abstract class ActivityMemberAccountManageNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSubMemberBrowsingHistory;

  @NonNull
  public final MagicIndicator miMemberManageNew;

  /**
   * This is the binding of the included toolbar layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final MainIncludeToolbarBinding toolbar;

  @NonNull
  public final ViewPagerFixed vpfPager;

  protected ActivityMemberAccountManageNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSubMemberBrowsingHistory,
      MagicIndicator miMemberManageNew, MainIncludeToolbarBinding toolbar,
      ViewPagerFixed vpfPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSubMemberBrowsingHistory = llSubMemberBrowsingHistory;
    this.miMemberManageNew = miMemberManageNew;
    this.toolbar = toolbar;
    this.vpfPager = vpfPager;
  }

  /**
   * The view must come from this layout. If a different binding class comes back, the cast below
   * throws ClassCastException.
   */
  public static ActivityMemberAccountManageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberAccountManageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberAccountManageNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMemberAccountManageNewBinding)bind(component, view, R.layout.activity_member_account_manage_new);
  }

  @Deprecated
  @NonNull
  public static ActivityMemberAccountManageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMemberAccountManageNewBinding)inflateInternal(inflater, R.layout.activity_member_account_manage_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberAccountManageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberAccountManageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the view unattached. The root's layout
    // params from the XML are then not applied.
    return (ActivityMemberAccountManageNewBinding)inflateInternal(inflater, R.layout.activity_member_account_manage_new, null, false, component);
  }
}
