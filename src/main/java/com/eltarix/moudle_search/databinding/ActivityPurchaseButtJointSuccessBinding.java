package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.mvvm.viewmodel.PurchaseButtJoinViewModel;

/**
 * Binding for R.layout.activity_purchase_butt_joint_success, with one variable, model.
 */
public abstract class ActivityPurchaseButtJointSuccessBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnConnect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View purchaseButtJointSuccessLoading;

  @NonNull
  public final View purchaseButtJointSuccessNotNetwork;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final View vLine;

  @Bindable
  protected PurchaseButtJoinViewModel mModel;

  /**
   * purchaseButtJoin is the loading view and purchaseButtJoin1 is the not-network view. Their
   * order must match the subclass's arguments.
   */
  protected ActivityPurchaseButtJointSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnConnect, LinearLayout llContent, View purchaseButtJoin,
      View purchaseButtJoin1, View title, TextView tvCompany, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.llContent = llContent;
    this.purchaseButtJointSuccessLoading = purchaseButtJoin;
    this.purchaseButtJointSuccessNotNetwork = purchaseButtJoin1;
    this.title = title;
    this.tvCompany = tvCompany;
    this.vLine = vLine;
  }

  @Nullable
  public PurchaseButtJoinViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setModel(@Nullable PurchaseButtJoinViewModel model);

  @NonNull
  public static ActivityPurchaseButtJointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseButtJointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityPurchaseButtJointSuccessBinding>inflateInternal(inflater, R.layout.activity_purchase_butt_joint_success, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityPurchaseButtJointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseButtJointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // No parent and no attach, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<ActivityPurchaseButtJointSuccessBinding>inflateInternal(inflater, R.layout.activity_purchase_butt_joint_success, null, false, dataBindingComponent);
  }

  public static ActivityPurchaseButtJointSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseButtJointSuccessBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast holds because the layout id restricts the lookup to this layout's binding.
    return (ActivityPurchaseButtJointSuccessBinding)bind(dataBindingComponent, view, R.layout.activity_purchase_butt_joint_success);
  }
}
