package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;

/**
 * Binds activity_web_site: the toolbar include's binding plus webContainer, which is the layout's
 * root view.
 */
public abstract class ActivityWebSiteBinding extends ViewDataBinding {
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * The implementation passes _localFieldCount 1, for the title include.
   */
  protected ActivityWebSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainIncludeToolbarBinding title, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webContainer = webContainer;
  }

  /**
   * The view is expected to be the root of activity_web_site.
   */
  public static ActivityWebSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a per-call component. The others always pass the default one.
   */
  @Deprecated
  public static ActivityWebSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebSiteBinding)bind(component, view, R.layout.activity_web_site);
  }

  @Deprecated
  @NonNull
  public static ActivityWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebSiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_site, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so layout_ attributes on webContainer are not applied at inflation.
   */
  @NonNull
  public static ActivityWebSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebSiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_site, null, false, component);
  }
}
