package com.eltarix.module_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.module_more.R;

/**
 * Typed handles to the views with ids in activity_add_enterprise_monitor; fields are set once and
 * never null.
 */
public abstract class ActivityAddEnterpriseMonitorBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText enterpriseName;

  @NonNull
  public final TextView enterpriseNameLabel;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's top view, binding slot 0, exposed with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadioButton tenderRadio;

  /**
   * Declared as a plain View, so callers must cast to use anything narrower.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final RadioButton winRadio;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected ActivityAddEnterpriseMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton allRadio, Button buttonOk, EditText enterpriseName,
      TextView enterpriseNameLabel, TextView errorTip, RadioGroup group, TextView infoType,
      RecyclerView recyclerView, ConstraintLayout root, RadioButton tenderRadio, View titleView,
      RadioButton winRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRadio = allRadio;
    this.buttonOk = buttonOk;
    this.enterpriseName = enterpriseName;
    this.enterpriseNameLabel = enterpriseNameLabel;
    this.errorTip = errorTip;
    this.group = group;
    this.infoType = infoType;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tenderRadio = tenderRadio;
    this.titleView = titleView;
    this.winRadio = winRadio;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ActivityAddEnterpriseMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component passed through.
   */
  @Deprecated
  @NonNull
  public static ActivityAddEnterpriseMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEnterpriseMonitorBinding>inflateInternal(inflater, R.layout.activity_add_enterprise_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEnterpriseMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEnterpriseMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout attributes get no parent to resolve against.
    return ViewDataBinding.<ActivityAddEnterpriseMonitorBinding>inflateInternal(inflater, R.layout.activity_add_enterprise_monitor, null, false, component);
  }

  /**
   * The view must be the root of this layout with its _0 tag, or the mapper throws.
   */
  public static ActivityAddEnterpriseMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEnterpriseMonitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddEnterpriseMonitorBinding)bind(component, view, R.layout.activity_add_enterprise_monitor);
  }
}
