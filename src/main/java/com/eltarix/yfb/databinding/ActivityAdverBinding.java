package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.R;

/**
 * Binding for the activity_adver layout. Only the two views with ids get fields; each is set once
 * in the constructor.
 */
public abstract class ActivityAdverBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelLoadingTv;

  /** 启动页广告 */
  @NonNull
  public final ImageView loadingAdverIv;

  /**
   * The subclass passes 0 local fields, so no observable data is ever watched by this binding.
   */
  protected ActivityAdverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelLoadingTv, ImageView loadingAdverIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLoadingTv = cancelLoadingTv;
    this.loadingAdverIv = loadingAdverIv;
  }

  public static ActivityAdverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdverBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null; the single-argument bind passes the default component instead.
    return (ActivityAdverBinding)bind(component, view, R.layout.activity_adver);
  }

  @Deprecated
  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAdverBinding)inflateInternal(inflater, R.layout.activity_adver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, and it gets no layout params
    // from a parent.
    return (ActivityAdverBinding)inflateInternal(inflater, R.layout.activity_adver, null, false, component);
  }
}
