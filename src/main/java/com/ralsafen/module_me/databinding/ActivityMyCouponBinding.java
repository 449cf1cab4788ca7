/*
 * Exposes the views of activity_my_coupon as final fields, with inflate and bind entry points that
 * resolve to that layout id. Each field is assigned once, in the constructor, from the subclass's
 * mapped view array. Three of the fields are typed only as View, so code that needs a narrower
 * type must cast them. The toolbar include is held as a nested binding.
 */
package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Views of activity_my_coupon; title is the binding of the included toolbar.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * next two fields.
   */
  @NonNull
  public final View couponLoading;

  @NonNull
  public final View couponNotNetwork;

  @NonNull
  public final View rlContent;

  /**
   * The list view of the screen, exposed with its concrete type.
   */
  @NonNull
  public final RecyclerView rvCouponList;

  /**
   * This is a binding, not a view; the subclass forwards invalidation and the lifecycle owner to
   * it.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * The subclass passes 1 for _localFieldCount, reserving local field 0 for the toolbar binding.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, View couponLoading, View couponNotNetwork, View rlContent, RecyclerView rvCouponList, MainIncludeToolbarBinding title, TextView tvEmptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLoading = couponLoading;
    this.couponNotNetwork = couponNotNetwork;
    this.rlContent = rlContent;
    this.rvCouponList = rvCouponList;
    this.title = title;
    this.tvEmptyTips = tvEmptyTips;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the framework creating the subclass that is mapped to activity_my_coupon.
    return (ActivityMyCouponBinding)inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree.
    return (ActivityMyCouponBinding)inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree, which must be the root of this layout.
    return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
  }
}
