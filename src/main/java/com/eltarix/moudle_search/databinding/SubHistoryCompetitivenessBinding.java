package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.weight.PieView;

/**
 * Holds the views of sub_history_competitiveness that carry an id. Every field is final, assigned
 * only in the constructor and never null.
 */
public abstract class SubHistoryCompetitivenessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTop;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final PieView pieView;

  @NonNull
  public final TextView tvEnterpriseNum;

  @NonNull
  public final TextView tvEnterpriseTitle;

  @NonNull
  public final TextView tvInfoNum;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvOneName;

  @NonNull
  public final TextView tvOneNum;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvThreeName;

  @NonNull
  public final TextView tvThreeNum;

  @NonNull
  public final TextView tvTwoName;

  @NonNull
  public final TextView tvTwoNum;

  @NonNull
  public final View vFlag2;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSplit;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass its arguments in that
   * order. Most parameters share the TextView type, so a swap compiles silently and binds the
   * wrong view.
   */
  protected SubHistoryCompetitivenessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvTop, LinearLayout llHistory, LinearLayout llTopInfo,
      PieView pieView, TextView tvEnterpriseNum, TextView tvEnterpriseTitle, TextView tvInfoNum,
      TextView tvInfoTitle, TextView tvOneName, TextView tvOneNum, TextView tvSeeAll,
      TextView tvThreeName, TextView tvThreeNum, TextView tvTwoName, TextView tvTwoNum, View vFlag2,
      View vLine, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTop = cvTop;
    this.llHistory = llHistory;
    this.llTopInfo = llTopInfo;
    this.pieView = pieView;
    this.tvEnterpriseNum = tvEnterpriseNum;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
    this.tvInfoNum = tvInfoNum;
    this.tvInfoTitle = tvInfoTitle;
    this.tvOneName = tvOneName;
    this.tvOneNum = tvOneNum;
    this.tvSeeAll = tvSeeAll;
    this.tvThreeName = tvThreeName;
    this.tvThreeNum = tvThreeNum;
    this.tvTwoName = tvTwoName;
    this.tvTwoNum = tvTwoNum;
    this.vFlag2 = vFlag2;
    this.vLine = vLine;
    this.vSplit = vSplit;
  }

  @NonNull
  public static SubHistoryCompetitivenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubHistoryCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller adds it
    // to a container.
    return ViewDataBinding.<SubHistoryCompetitivenessBinding>inflateInternal(inflater, R.layout.sub_history_competitiveness, null, false, component);
  }

  @NonNull
  public static SubHistoryCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubHistoryCompetitivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout parameters. attachToRoot decides whether the root is also
    // added to that parent.
    return ViewDataBinding.<SubHistoryCompetitivenessBinding>inflateInternal(inflater, R.layout.sub_history_competitiveness, root, attachToRoot, component);
  }

  public static SubHistoryCompetitivenessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubHistoryCompetitivenessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a sub_history_competitiveness layout, because the result is
    // cast to this type.
    return (SubHistoryCompetitivenessBinding)bind(component, view, R.layout.sub_history_competitiveness);
  }
}
