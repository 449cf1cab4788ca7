/*
 * A typed holder for the views of one layout, namely an image, an indicator, five text views, a
 * pager and an included toolbar binding. A generated subclass fills the fields from the mapped
 * bindings array. The static inflate and bind factories take the data-binding default component
 * when none is given. They cast the result to this type, and that cast depends on the layout id
 * matching this class.
 */
package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.ralsafen.module_me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_thread_assign_sub_member_history: the member header, the counters, the tabs and the pager.
 */
public abstract class ActivityThreadAssignSubMemberHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final MagicIndicator miSubMemberBrowsingHistory;

  /**
   * An included layout's binding, not a View. Its views are reached through this object.
   */
  @NonNull
  public final MainIncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvThreadCount;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvUnView;

  @NonNull
  public final ViewPagerFixed vpfPager;

  /**
   * Only stores the references it is handed. The subclass decides which mapped slot feeds each
   * parameter.
   */
  protected ActivityThreadAssignSubMemberHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIv, MagicIndicator miSubMemberBrowsingHistory, MainIncludeToolbarBinding toolbar, TextView tvFollowCount, TextView tvNickName, TextView tvThreadCount, TextView tvTodayCount, TextView tvUnView, ViewPagerFixed vpfPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.miSubMemberBrowsingHistory = miSubMemberBrowsingHistory;
    this.toolbar = toolbar;
    this.tvFollowCount = tvFollowCount;
    this.tvNickName = tvNickName;
    this.tvThreadCount = tvThreadCount;
    this.tvTodayCount = tvTodayCount;
    this.tvUnView = tvUnView;
    this.vpfPager = vpfPager;
  }

  /**
   * Delegates to the deprecated overload with the default component, so both inflate paths share
   * one code path.
   */
  @NonNull
  public static ActivityThreadAssignSubMemberHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreadAssignSubMemberHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return (ActivityThreadAssignSubMemberHistoryBinding)inflateInternal(inflater, R.layout.activity_thread_assign_sub_member_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThreadAssignSubMemberHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreadAssignSubMemberHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached. The caller must add
    // it or set it as content.
    return (ActivityThreadAssignSubMemberHistoryBinding)inflateInternal(inflater, R.layout.activity_thread_assign_sub_member_history, null, false, component);
  }

  public static ActivityThreadAssignSubMemberHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThreadAssignSubMemberHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id. The cast expects the view to come
    // from this layout.
    return (ActivityThreadAssignSubMemberHistoryBinding)bind(component, view, R.layout.activity_thread_assign_sub_member_history);
  }
}
