package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Typed view holder for the activity_set layout. Every field is assigned once in the constructor
 * and never reassigned. The title field holds the binding of the included toolbar layout, not a
 * view.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutOursView;

  @NonNull
  public final ConstraintLayout accountBindView;

  @NonNull
  public final ConstraintLayout appUpdate;

  @NonNull
  public final ImageView appUpdateArrow;

  @NonNull
  public final TextView appUpdateText;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final LinearLayout lineView1;

  @NonNull
  public final LinearLayout lineView2;

  @NonNull
  public final LinearLayout lineView3;

  @NonNull
  public final LinearLayout lineView4;

  @NonNull
  public final LinearLayout lineView5;

  @NonNull
  public final LinearLayout lineView6;

  @NonNull
  public final LinearLayout lineView7;

  @NonNull
  public final BLTextView logoutTv;

  @NonNull
  public final ConstraintLayout permissionIntroduction;

  @NonNull
  public final ConstraintLayout privacyRevoke;

  @NonNull
  public final ImageView privacyRevokeSwitch;

  @NonNull
  public final TextView pushBidTv;

  @NonNull
  public final ConstraintLayout pushSet;

  @NonNull
  public final ConstraintLayout rightsTransferView;

  @NonNull
  public final ConstraintLayout secretPermission;

  @NonNull
  public final ConstraintLayout thirdPartySDK;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final ConstraintLayout useProtocol;

  /**
   * Keep this parameter order in step with the subclass, which fills it from slots of the mapped
   * bindings array. The seven LinearLayouts share one type, and so do the ConstraintLayouts.
   * Swapping two of them still compiles but wires the wrong view.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutOursView, ConstraintLayout accountBindView,
      ConstraintLayout appUpdate, ImageView appUpdateArrow, TextView appUpdateText,
      ImageView ivNewVersion, LinearLayout lineView1, LinearLayout lineView2,
      LinearLayout lineView3, LinearLayout lineView4, LinearLayout lineView5,
      LinearLayout lineView6, LinearLayout lineView7, BLTextView logoutTv,
      ConstraintLayout permissionIntroduction, ConstraintLayout privacyRevoke,
      ImageView privacyRevokeSwitch, TextView pushBidTv, ConstraintLayout pushSet,
      ConstraintLayout rightsTransferView, ConstraintLayout secretPermission,
      ConstraintLayout thirdPartySDK, MainIncludeToolbarBinding title, TextView tvAppVersion,
      TextView tvEnv, ConstraintLayout useProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutOursView = aboutOursView;
    this.accountBindView = accountBindView;
    this.appUpdate = appUpdate;
    this.appUpdateArrow = appUpdateArrow;
    this.appUpdateText = appUpdateText;
    this.ivNewVersion = ivNewVersion;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.logoutTv = logoutTv;
    this.permissionIntroduction = permissionIntroduction;
    this.privacyRevoke = privacyRevoke;
    this.privacyRevokeSwitch = privacyRevokeSwitch;
    this.pushBidTv = pushBidTv;
    this.pushSet = pushSet;
    this.rightsTransferView = rightsTransferView;
    this.secretPermission = secretPermission;
    this.thirdPartySDK = thirdPartySDK;
    this.title = title;
    this.tvAppVersion = tvAppVersion;
    this.tvEnv = tvEnv;
    this.useProtocol = useProtocol;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the root view is added to the given parent during inflation.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from activity_set instead of inflating a new one.
   */
  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
