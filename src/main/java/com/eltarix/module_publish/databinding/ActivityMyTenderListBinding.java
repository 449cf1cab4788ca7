package com.eltarix.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.module_publish.R;

/**
 * Typed references to the id'd views of activity_my_tender_list. Each is set once in the
 * constructor and never reassigned.
 */
public abstract class ActivityMyTenderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View myTenderLoading;

  @NonNull
  public final View myTenderNotNetwork;

  @NonNull
  public final View tenderTitle;

  protected ActivityMyTenderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, View myTenderLoading, View myTenderNotNetwork, View tenderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.myTenderLoading = myTenderLoading;
    this.myTenderNotNetwork = myTenderNotNetwork;
    this.tenderTitle = tenderTitle;
  }

  @NonNull
  public static ActivityMyTenderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component. The overloads that take a bindingComponent are
    // deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the root's XML layout params are not applied.
    return (ActivityMyTenderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_tender_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyTenderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_tender_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityMyTenderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTenderListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyTenderListBinding)bind(bindingComponent, view, R.layout.activity_my_tender_list);
  }
}
