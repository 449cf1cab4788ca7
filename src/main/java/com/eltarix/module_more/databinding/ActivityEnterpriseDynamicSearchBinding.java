package com.eltarix.module_more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.weight.ClearEditText;
import com.eltarix.module_more.R;

/**
 * Typed handles to the views with ids in activity_enterprise_dynamic_search. The root LinearLayout
 * has no id, so it is held only by the implementation.
 */
public abstract class ActivityEnterpriseDynamicSearchBinding extends ViewDataBinding {

  /**
   * ClearEditText comes from common_base, so that module must be on the classpath.
   */
  @NonNull
  public final ClearEditText companyMemberContentEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView searchSubmitTv;

  @NonNull
  public final LinearLayout searchTitleContainer;

  /**
   * _localFieldCount counts observed fields; the implementation passes 0.
   */
  protected ActivityEnterpriseDynamicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText companyMemberContentEt, ImageView ivBack,
      TextView searchSubmitTv, LinearLayout searchTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyMemberContentEt = companyMemberContentEt;
    this.ivBack = ivBack;
    this.searchSubmitTv = searchSubmitTv;
    this.searchTitleContainer = searchTitleContainer;
  }

  /**
   * Uses the default component; attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static ActivityEnterpriseDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEnterpriseDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterpriseDynamicSearchBinding>inflateInternal(inflater, R.layout.activity_enterprise_dynamic_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterpriseDynamicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @Deprecated
  @NonNull
  public static ActivityEnterpriseDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterpriseDynamicSearchBinding>inflateInternal(inflater, R.layout.activity_enterprise_dynamic_search, null, false, component);
  }

  /**
   * The view must be this layout's root with its _0 tag, or the mapper throws.
   */
  public static ActivityEnterpriseDynamicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterpriseDynamicSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEnterpriseDynamicSearchBinding)bind(component, view, R.layout.activity_enterprise_dynamic_search);
  }
}
