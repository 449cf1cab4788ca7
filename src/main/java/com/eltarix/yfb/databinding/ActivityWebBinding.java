package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.yfb.R;

/**
 * Typed handle over R.layout.activity_web. title is not a view but the nested binding of the
 * included toolbar layout, so its views are reached through title's own fields.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelLoadingTv;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final FrameLayout loadingAdverContainer;

  @NonNull
  public final ImageView loadingAdverIv;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Parameter order fixes which view lands in which field. The two FrameLayouts can be swapped
   * without a compile error.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelLoadingTv, LinearLayout llWeb, FrameLayout loadingAdverContainer,
      ImageView loadingAdverIv, MainIncludeToolbarBinding title, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLoadingTv = cancelLoadingTv;
    this.llWeb = llWeb;
    this.loadingAdverContainer = loadingAdverContainer;
    this.loadingAdverIv = loadingAdverIv;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_web layout.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
