package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Abstract holder for the id'd views of activity_important_msg_detail. The layout has no
 * variables, so no setter is declared.
 */
public abstract class ActivityImportantMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final View notifyLoading;

  @NonNull
  public final View notifyNotNetwork;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvMsgDetail;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Views must be passed in exactly this order. Three TextViews sit side by side, so a swap would
   * compile but fill the wrong one.
   */
  protected ActivityImportantMsgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View notifyLoading, View notifyNotNetwork, NestedScrollView nsvContent,
      MainIncludeToolbarBinding title, TextView tvMsgDetail, TextView tvMsgTime,
      TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyLoading = notifyLoading;
    this.notifyNotNetwork = notifyNotNetwork;
    this.nsvContent = nsvContent;
    this.title = title;
    this.tvMsgDetail = tvMsgDetail;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @NonNull
  public static ActivityImportantMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the root is attached to root is up to the caller. A non-null root still supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportantMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImportantMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so no parent layout params apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_important_msg_detail, null, false, component);
  }

  public static ActivityImportantMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImportantMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_important_msg_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityImportantMsgDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of
    // activity_important_msg_detail.
    return (ActivityImportantMsgDetailBinding)bind(component, view, R.layout.activity_important_msg_detail);
  }
}
