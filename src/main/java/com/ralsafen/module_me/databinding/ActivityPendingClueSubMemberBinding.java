/*
 * Exposes the three parts of activity_pending_clue_sub_member, namely a tab indicator, the
 * included toolbar and a pager, as final fields. It also provides inflate and bind entry points
 * that resolve to that layout id. Each field is set once, in the constructor, from the subclass's
 * mapped view array. The toolbar is held as a nested binding rather than as a view.
 */
package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ViewPagerFixed;
import com.ralsafen.module_me.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_pending_clue_sub_member: the tab indicator, the included toolbar and the pager.
 */
public abstract class ActivityPendingClueSubMemberBinding extends ViewDataBinding {
  /**
   * The indicator view, exposed with its concrete type so screen code can configure it directly.
   */
  @NonNull
  public final MagicIndicator miSubMemberBrowsingHistory;

  /**
   * This is a binding, not a view; the subclass forwards invalidation and the lifecycle owner to
   * it.
   */
  @NonNull
  public final MainIncludeToolbarBinding toolbar;

  /**
   * The pager, typed with its own ViewPagerFixed class.
   */
  @NonNull
  public final ViewPagerFixed vpfPager;

  /**
   * The subclass passes 1 for _localFieldCount, reserving local field 0 for the toolbar binding.
   */
  protected ActivityPendingClueSubMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator miSubMemberBrowsingHistory, MainIncludeToolbarBinding toolbar, ViewPagerFixed vpfPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miSubMemberBrowsingHistory = miSubMemberBrowsingHistory;
    this.toolbar = toolbar;
    this.vpfPager = vpfPager;
  }

  @NonNull
  public static ActivityPendingClueSubMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingClueSubMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the framework creating the subclass that is mapped to this layout id.
    return (ActivityPendingClueSubMemberBinding)inflateInternal(inflater, R.layout.activity_pending_clue_sub_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingClueSubMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingClueSubMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is built detached.
    return (ActivityPendingClueSubMemberBinding)inflateInternal(inflater, R.layout.activity_pending_clue_sub_member, null, false, component);
  }

  public static ActivityPendingClueSubMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingClueSubMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pending_clue_sub_member.
    return (ActivityPendingClueSubMemberBinding)bind(component, view, R.layout.activity_pending_clue_sub_member);
  }
}
