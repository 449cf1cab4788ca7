package com.eltarix.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eltarix.common_base.R;

/**
 * Typed holder for the views of R.layout.main_include_toolbar. Every field is final and set once
 * in the constructor, so it always refers to the same view instance.
 */
public abstract class MainIncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final View vTitleLine;

  protected MainIncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Toolbar toolbar, TextView tvBack, TextView tvShare, TextView tvSwitch,
      TextView tvTitleRight, TextView tvTittle, View vTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvShare = tvShare;
    this.tvSwitch = tvSwitch;
    this.tvTitleRight = tvTitleRight;
    this.tvTittle = tvTittle;
    this.vTitleLine = vTitleLine;
  }

  /**
   * The view must be the root of main_include_toolbar. The result is cast to this type.
   */
  public static MainIncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainIncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainIncludeToolbarBinding)bind(component, view, R.layout.main_include_toolbar);
  }

  @Deprecated
  @NonNull
  public static MainIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainIncludeToolbarBinding)inflateInternal(inflater, R.layout.main_include_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static MainIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainIncludeToolbarBinding)inflateInternal(inflater, R.layout.main_include_toolbar, null, false, component);
  }
}
