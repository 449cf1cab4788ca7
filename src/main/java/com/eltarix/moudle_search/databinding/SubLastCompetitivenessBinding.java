package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;

/**
 * Holds the views of sub_last_competitiveness that carry an id. Every field is final, set once in
 * the constructor and never null while the layout exists.
 */
public abstract class SubLastCompetitivenessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBidDetail;

  @NonNull
  public final CardView cvNews;

  @NonNull
  public final CardView cvOverview;

  @NonNull
  public final ImageView ivBidRecord;

  @NonNull
  public final ImageView ivHistoryParty;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final RelativeLayout rlBidRecord;

  @NonNull
  public final RelativeLayout rlHisJia;

  @NonNull
  public final TextView tvBidRecord;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvHistoryParty;

  @NonNull
  public final TextView tvInfoDate;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvLastEnterprise;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastUnit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vFlag2;

  @NonNull
  public final View vFlag3;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSplit;

  /**
   * Twenty-three views in alphabetical field order. Subclass arguments must keep this order. The
   * eleven TextView parameters can be swapped without a compile error, which would put one text
   * view in another's field.
   */
  protected SubLastCompetitivenessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvBidDetail, CardView cvNews, CardView cvOverview,
      ImageView ivBidRecord, ImageView ivHistoryParty, LinearLayout llLast,
      RelativeLayout rlBidRecord, RelativeLayout rlHisJia, TextView tvBidRecord,
      TextView tvCompanyName, TextView tvHistoryParty, TextView tvInfoDate, TextView tvInfoTitle,
      TextView tvLastDate, TextView tvLastEnterprise, TextView tvLastTime, TextView tvLastUnit,
      TextView tvLocation, TextView tvStatus, View vFlag2, View vFlag3, View vLine, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBidDetail = cvBidDetail;
    this.cvNews = cvNews;
    this.cvOverview = cvOverview;
    this.ivBidRecord = ivBidRecord;
    this.ivHistoryParty = ivHistoryParty;
    this.llLast = llLast;
    this.rlBidRecord = rlBidRecord;
    this.rlHisJia = rlHisJia;
    this.tvBidRecord = tvBidRecord;
    this.tvCompanyName = tvCompanyName;
    this.tvHistoryParty = tvHistoryParty;
    this.tvInfoDate = tvInfoDate;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLastDate = tvLastDate;
    this.tvLastEnterprise = tvLastEnterprise;
    this.tvLastTime = tvLastTime;
    this.tvLastUnit = tvLastUnit;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.vFlag2 = vFlag2;
    this.vFlag3 = vFlag3;
    this.vLine = vLine;
    this.vSplit = vSplit;
  }

  @NonNull
  public static SubLastCompetitivenessBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null when none has been registered, and the deprecated overload
    // accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubLastCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, a detached root is returned and the caller attaches
    // it.
    return ViewDataBinding.<SubLastCompetitivenessBinding>inflateInternal(inflater, R.layout.sub_last_competitiveness, null, false, component);
  }

  @NonNull
  public static SubLastCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubLastCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<SubLastCompetitivenessBinding>inflateInternal(inflater, R.layout.sub_last_competitiveness, root, attachToRoot, component);
  }

  public static SubLastCompetitivenessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubLastCompetitivenessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a sub_last_competitiveness layout, because the result is cast
    // to this type.
    return (SubLastCompetitivenessBinding)bind(component, view, R.layout.sub_last_competitiveness);
  }
}
