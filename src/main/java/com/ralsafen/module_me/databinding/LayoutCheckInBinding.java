package com.ralsafen.module_me.databinding;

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

import com.ralsafen.module_me.R;

/**
 * Holds the views of layout_check_in that have ids, one final non-null field each, all set once by
 * the subclass constructor. The noN and parentLayoutN fields run 1 to 7, and the lineN fields run
 * 1 to 6.
 */
public abstract class LayoutCheckInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheckIn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final ImageView no1Iv;

  @NonNull
  public final ImageView no2BgIv;

  @NonNull
  public final ImageView no2Iv;

  @NonNull
  public final ImageView no3Iv;

  @NonNull
  public final ImageView no4Iv;

  @NonNull
  public final ImageView no5Iv;

  @NonNull
  public final ImageView no6Iv;

  @NonNull
  public final ImageView no7BgIv;

  @NonNull
  public final ImageView no7Iv;

  @NonNull
  public final FrameLayout parentLayout1;

  @NonNull
  public final FrameLayout parentLayout2;

  @NonNull
  public final FrameLayout parentLayout3;

  @NonNull
  public final FrameLayout parentLayout4;

  @NonNull
  public final FrameLayout parentLayout5;

  @NonNull
  public final FrameLayout parentLayout6;

  @NonNull
  public final FrameLayout parentLayout7;

  @NonNull
  public final TextView tvDescription;

  /**
   * The subclass passes views by position in exactly this parameter order. Swapping two parameters
   * of the same type still compiles but binds the wrong views.
   */
  protected LayoutCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckIn, View line1, View line2, View line3, View line4, View line5, View line6,
      LinearLayout llCheckIn, LinearLayout llWarn, ImageView no1Iv, ImageView no2BgIv,
      ImageView no2Iv, ImageView no3Iv, ImageView no4Iv, ImageView no5Iv, ImageView no6Iv,
      ImageView no7BgIv, ImageView no7Iv, FrameLayout parentLayout1, FrameLayout parentLayout2,
      FrameLayout parentLayout3, FrameLayout parentLayout4, FrameLayout parentLayout5,
      FrameLayout parentLayout6, FrameLayout parentLayout7, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckIn = btnCheckIn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llCheckIn = llCheckIn;
    this.llWarn = llWarn;
    this.no1Iv = no1Iv;
    this.no2BgIv = no2BgIv;
    this.no2Iv = no2Iv;
    this.no3Iv = no3Iv;
    this.no4Iv = no4Iv;
    this.no5Iv = no5Iv;
    this.no6Iv = no6Iv;
    this.no7BgIv = no7BgIv;
    this.no7Iv = no7Iv;
    this.parentLayout1 = parentLayout1;
    this.parentLayout2 = parentLayout2;
    this.parentLayout3 = parentLayout3;
    this.parentLayout4 = parentLayout4;
    this.parentLayout5 = parentLayout5;
    this.parentLayout6 = parentLayout6;
    this.parentLayout7 = parentLayout7;
    this.tvDescription = tvDescription;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit binding component, which is handed on to this layout's binding;
   * the other overloads use the default component.
   */
  @Deprecated
  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_in, null, false, component);
  }

  /**
   * view must be the root of an already inflated layout_check_in.
   */
  public static LayoutCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckInBinding)bind(component, view, R.layout.layout_check_in);
  }
}
