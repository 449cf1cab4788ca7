package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;

/**
 * Typed holder for activity_sup_perfect_info. It declares no variables, so nothing set through
 * setVariable changes what it shows.
 */
public abstract class ActivitySupPerfectInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView authenDengjiTv;

  @NonNull
  public final ConstraintLayout authenLayout;

  @NonNull
  public final TextView authenTv;

  @NonNull
  public final ConstraintLayout containter;

  @NonNull
  public final ConstraintLayout friendLayout;

  @NonNull
  public final TextView friendsNumTv;

  @NonNull
  public final TextView friendsTv;

  @NonNull
  public final ConstraintLayout perfectLayout;

  @NonNull
  public final TextView perfectMsgTv;

  @NonNull
  public final TextView perfectTv;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView supInfoHeadIv;

  @NonNull
  public final ConstraintLayout supInfoHeadLayout;

  @NonNull
  public final TextView supInfoHeadTv;

  /**
   * Binding of the included main_include_toolbar layout rather than a plain View. The toolbar view
   * itself is reached through its getRoot().
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  /**
   * _localFieldCount counts the observed objects; here that is the included toolbar binding.
   */
  protected ActivitySupPerfectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authenDengjiTv, ConstraintLayout authenLayout,
      TextView authenTv, ConstraintLayout containter, ConstraintLayout friendLayout,
      TextView friendsNumTv, TextView friendsTv, ConstraintLayout perfectLayout,
      TextView perfectMsgTv, TextView perfectTv, Space space, ImageView supInfoHeadIv,
      ConstraintLayout supInfoHeadLayout, TextView supInfoHeadTv,
      MainIncludeToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenDengjiTv = authenDengjiTv;
    this.authenLayout = authenLayout;
    this.authenTv = authenTv;
    this.containter = containter;
    this.friendLayout = friendLayout;
    this.friendsNumTv = friendsNumTv;
    this.friendsTv = friendsTv;
    this.perfectLayout = perfectLayout;
    this.perfectMsgTv = perfectMsgTv;
    this.perfectTv = perfectTv;
    this.space = space;
    this.supInfoHeadIv = supInfoHeadIv;
    this.supInfoHeadLayout = supInfoHeadLayout;
    this.supInfoHeadTv = supInfoHeadTv;
    this.title = title;
  }

  @NonNull
  public static ActivitySupPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are not applied until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to activity_sup_perfect_info.
    return ViewDataBinding.<ActivitySupPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_sup_perfect_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySupPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySupPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_sup_perfect_info, null, false, component);
  }

  /**
   * The view passed in should be the root view of activity_sup_perfect_info.
   */
  public static ActivitySupPerfectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupPerfectInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySupPerfectInfoBinding)bind(component, view, R.layout.activity_sup_perfect_info);
  }
}
