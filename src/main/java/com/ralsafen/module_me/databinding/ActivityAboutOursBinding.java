package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Abstract holder for the views in activity_about_ours that carry an id. A concrete subclass fills
 * every field through the protected constructor.
 */
public abstract class ActivityAboutOursBinding extends ViewDataBinding {
  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvBusinessLicense;

  @NonNull
  public final TextView tvIcp;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. It is passed unchanged
   * to ViewDataBinding.
   */
  protected ActivityAboutOursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainIncludeToolbarBinding title, TextView tvBusinessLicense, TextView tvIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvBusinessLicense = tvBusinessLicense;
    this.tvIcp = tvIcp;
  }

  @NonNull
  public static ActivityAboutOursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the overload callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutOursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutOursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_ours, null, false, component);
  }

  public static ActivityAboutOursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutOursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_ours, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAboutOursBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of activity_about_ours
    // for the cast to hold.
    return (ActivityAboutOursBinding)bind(component, view, R.layout.activity_about_ours);
  }
}
