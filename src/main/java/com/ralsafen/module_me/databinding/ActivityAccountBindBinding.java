package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.module_me.mvvm.viewmodel.SetAccountBindViewModel;
import com.ralsafen.module_me.R;

/**
 * Abstract holder for the id'd views of activity_account_bind plus the bindable model.
 */
public abstract class ActivityAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final View accountBindLoading;

  @NonNull
  public final View accountBindNotNetwork;

  @NonNull
  public final TextView bindMail;

  @NonNull
  public final ConstraintLayout bindMailView;

  @NonNull
  public final TextView bindWechat;

  @NonNull
  public final ConstraintLayout bindWechatLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout logoutBindView;

  @NonNull
  public final ConstraintLayout phoneBindView;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvMailName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeichatName;

  /**
   * Bindable: replacing it raises a BR.model change. It may be null, which leaves the account
   * texts empty.
   */
  @Bindable
  protected SetAccountBindViewModel model;

  /**
   * Views must be passed in exactly this order. Several neighbours share a type, so a swap would
   * still compile but wire the wrong view.
   */
  protected ActivityAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountBindLoading, View accountBindNotNetwork, TextView bindMail,
      ConstraintLayout bindMailView, TextView bindWechat, ConstraintLayout bindWechatLayout,
      LinearLayout llContent, ConstraintLayout logoutBindView, ConstraintLayout phoneBindView,
      MainIncludeToolbarBinding title, TextView tvBindWechat, TextView tvMailName, TextView tvPhone,
      TextView tvWeichatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBindLoading = accountBindLoading;
    this.accountBindNotNetwork = accountBindNotNetwork;
    this.bindMail = bindMail;
    this.bindMailView = bindMailView;
    this.bindWechat = bindWechat;
    this.bindWechatLayout = bindWechatLayout;
    this.llContent = llContent;
    this.logoutBindView = logoutBindView;
    this.phoneBindView = phoneBindView;
    this.title = title;
    this.tvBindWechat = tvBindWechat;
    this.tvMailName = tvMailName;
    this.tvPhone = tvPhone;
    this.tvWeichatName = tvWeichatName;
  }

  @Nullable
  public SetAccountBindViewModel getModel() {
    return model;
  }

  /**
   * The subclass records the new model, marks it dirty and schedules a rebind. It does not bind
   * immediately.
   */
  public abstract void setModel(@Nullable SetAccountBindViewModel model);

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so no parent layout params apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_bind, null, false, component);
  }

  public static ActivityAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_bind, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAccountBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of
    // activity_account_bind.
    return (ActivityAccountBindBinding)bind(component, view, R.layout.activity_account_bind);
  }
}
