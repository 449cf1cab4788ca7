/*
 * Gives screen code a typed handle on the activity_invoice_merge layout, either by inflating it or
 * by binding a view tree that already exists. The non-deprecated entry points fill in
 * DataBindingUtil's default binding component and delegate to the deprecated overloads. Those
 * overloads pass the layout id to ViewDataBinding's inflateInternal or bind and cast the result,
 * and the cast holds because the framework builds the subclass mapped to that layout id.
 */
package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralsafen.module_me.R;

/**
 * Binding of activity_invoice_merge. The screen reaches its views by id, so it holds none.
 */
public abstract class ActivityInvoiceMergeBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, because this layout has nothing to observe.
   */
  protected ActivityInvoiceMergeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInvoiceMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params, and the
    // returned tree is not yet added to it.
    return (ActivityInvoiceMergeBinding)inflateInternal(inflater, R.layout.activity_invoice_merge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false builds the tree detached, so the root view gets no
    // parent layout params.
    return (ActivityInvoiceMergeBinding)inflateInternal(inflater, R.layout.activity_invoice_merge, null, false, component);
  }

  public static ActivityInvoiceMergeBinding bind(@NonNull View view) {
    // Binds an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_invoice_merge, or the framework cannot
    // match it to this layout id.
    return (ActivityInvoiceMergeBinding)bind(component, view, R.layout.activity_invoice_merge);
  }
}
