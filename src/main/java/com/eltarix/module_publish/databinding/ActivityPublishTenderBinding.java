package com.eltarix.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.eltarix.module_publish.R;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

/**
 * Typed references to the 24 id'd views of activity_publish_tender. Every field is final and set
 * once in the constructor.
 */
public abstract class ActivityPublishTenderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Six fields share the YfbPurchaseMultEditTextUI type, and many others are plain TextView or
   * View, so a swapped assignment still compiles.
   */
  @NonNull
  public final YfbPurchaseMultEditTextUI etCompanyPur;

  @NonNull
  public final YfbPurchaseMultEditTextUI etNamePur;

  @NonNull
  public final YfbPurchaseMultEditTextUI etPhonePur;

  @NonNull
  public final YfbPurchaseMultEditTextUI etProjectPur;

  @NonNull
  public final RadioGroup infoTypeGroup;

  @NonNull
  public final TextView infoTypeTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final BLTextView purButtonPublish;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final YfbPurchaseMultEditTextUI selectTenderCityTv;

  @NonNull
  public final View space1;

  @NonNull
  public final View space3;

  @NonNull
  public final CheckBox switchCompat;

  @NonNull
  public final View tenderTitle;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final YfbPurchaseMultEditTextUI tvDuty;

  @NonNull
  public final TextView tvTenderDesc;

  @NonNull
  public final TextView tvTenderName;

  @NonNull
  public final TextView tvTextHint;

  @NonNull
  public final TextView tvUploadEmail;

  /**
   * Parameters are in alphabetical field order, not layout order. Subclasses must pass views in
   * exactly this order, because the type checker cannot catch swaps between same-typed views.
   */
  protected ActivityPublishTenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, YfbPurchaseMultEditTextUI etCompanyPur,
      YfbPurchaseMultEditTextUI etNamePur, YfbPurchaseMultEditTextUI etPhonePur,
      YfbPurchaseMultEditTextUI etProjectPur, RadioGroup infoTypeGroup, TextView infoTypeTv,
      RecyclerView list, LinearLayout llContentTop, BLTextView purButtonPublish,
      RadioButton radio1, RadioButton radio2, RadioButton radio3,
      YfbPurchaseMultEditTextUI selectTenderCityTv, View space1, View space3, CheckBox switchCompat,
      View tenderTitle, TextView tvAttachmentName, YfbPurchaseMultEditTextUI tvDuty,
      TextView tvTenderDesc, TextView tvTenderName, TextView tvTextHint, TextView tvUploadEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etCompanyPur = etCompanyPur;
    this.etNamePur = etNamePur;
    this.etPhonePur = etPhonePur;
    this.etProjectPur = etProjectPur;
    this.infoTypeGroup = infoTypeGroup;
    this.infoTypeTv = infoTypeTv;
    this.list = list;
    this.llContentTop = llContentTop;
    this.purButtonPublish = purButtonPublish;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.selectTenderCityTv = selectTenderCityTv;
    this.space1 = space1;
    this.space3 = space3;
    this.switchCompat = switchCompat;
    this.tenderTitle = tenderTitle;
    this.tvAttachmentName = tvAttachmentName;
    this.tvDuty = tvDuty;
    this.tvTenderDesc = tvTenderDesc;
    this.tvTenderName = tvTenderName;
    this.tvTextHint = tvTextHint;
    this.tvUploadEmail = tvUploadEmail;
  }

  @NonNull
  public static ActivityPublishTenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component. The overloads that take a bindingComponent are
    // deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the root's XML layout params are not applied.
    return (ActivityPublishTenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_tender, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPublishTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPublishTenderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_tender, root, attachToRoot, bindingComponent);
  }

  public static ActivityPublishTenderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishTenderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPublishTenderBinding)bind(bindingComponent, view, R.layout.activity_publish_tender);
  }
}
