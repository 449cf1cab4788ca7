package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.weight.ShadowLayout;
import com.eltarix.yfb.R;

/**
 * Typed handle over the views of R.layout.activity_novice_guidance. Each public field is a view of
 * that layout, set once at construction and declared non-null. Field names follow the view ids, so
 * "sceoll" keeps that spelling for as long as callers use it.
 */
public abstract class ActivityNoviceGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout colleagueSearchContainer;

  @NonNull
  public final LinearLayout colleagueSearchTitleIv;

  @NonNull
  public final FlowLayout flColleague;

  @NonNull
  public final ImageView ivGuideScan;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final View lineView1;

  @NonNull
  public final ConstraintLayout llArea;

  @NonNull
  public final BLLinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llProductSelected;

  @NonNull
  public final ShadowLayout llRecommend;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSpecialTarget;

  @NonNull
  public final LinearLayout llSpecialTargetCompanyAdded;

  @NonNull
  public final LinearLayout llSubscribeOpen;

  @NonNull
  public final LinearLayout llSubscribeOpenSticky;

  @NonNull
  public final TextView productPromptTv;

  @NonNull
  public final FlowLayout productSelectedFlowlayout;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final ImageView refreshTv;

  @NonNull
  public final RecyclerView rvSpecialTargetCompany;

  @NonNull
  public final RecyclerView rvSpecialTargetCompanyAdded;

  @NonNull
  public final NestedScrollView sceoll;

  @NonNull
  public final ConstraintLayout subscribeInputContainer;

  @NonNull
  public final EditText subscribeInputEt;

  @NonNull
  public final TextView subscribeLengthTv;

  @NonNull
  public final BLTextView subscribeOpenTvSticky;

  @NonNull
  public final ImageView subscribeSubmitTv;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRepeatTip;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final View vBlueLabel;

  @NonNull
  public final View viewLineTargetCompanyAdded;

  /**
   * Subclasses must pass views in exactly this parameter order. Several parameters share a type
   * (LinearLayout, RecyclerView, ImageView), so swapping two compiles but wires fields to the
   * wrong views. _localFieldCount is how many observable local fields the subclass tracks.
   */
  protected ActivityNoviceGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout colleagueSearchContainer, LinearLayout colleagueSearchTitleIv,
      FlowLayout flColleague, ImageView ivGuideScan, ImageView ivHomeBg, View lineView1,
      ConstraintLayout llArea, BLLinearLayout llInputLayout, LinearLayout llProductSelected,
      ShadowLayout llRecommend, LinearLayout llSearch, LinearLayout llSpecialTarget,
      LinearLayout llSpecialTargetCompanyAdded, LinearLayout llSubscribeOpen,
      LinearLayout llSubscribeOpenSticky, TextView productPromptTv, FlowLayout productSelectedFlowlayout,
      RecyclerView recyclerRecommend, ImageView refreshTv, RecyclerView rvSpecialTargetCompany,
      RecyclerView rvSpecialTargetCompanyAdded, NestedScrollView sceoll,
      ConstraintLayout subscribeInputContainer, EditText subscribeInputEt, TextView subscribeLengthTv,
      BLTextView subscribeOpenTvSticky, ImageView subscribeSubmitTv, TextView tvAreas, TextView tvError,
      TextView tvRepeatTip, BLTextView tvSave, TextView tvSelectArea, View vBlueLabel,
      View viewLineTargetCompanyAdded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueSearchContainer = colleagueSearchContainer;
    this.colleagueSearchTitleIv = colleagueSearchTitleIv;
    this.flColleague = flColleague;
    this.ivGuideScan = ivGuideScan;
    this.ivHomeBg = ivHomeBg;
    this.lineView1 = lineView1;
    this.llArea = llArea;
    this.llInputLayout = llInputLayout;
    this.llProductSelected = llProductSelected;
    this.llRecommend = llRecommend;
    this.llSearch = llSearch;
    this.llSpecialTarget = llSpecialTarget;
    this.llSpecialTargetCompanyAdded = llSpecialTargetCompanyAdded;
    this.llSubscribeOpen = llSubscribeOpen;
    this.llSubscribeOpenSticky = llSubscribeOpenSticky;
    this.productPromptTv = productPromptTv;
    this.productSelectedFlowlayout = productSelectedFlowlayout;
    this.recyclerRecommend = recyclerRecommend;
    this.refreshTv = refreshTv;
    this.rvSpecialTargetCompany = rvSpecialTargetCompany;
    this.rvSpecialTargetCompanyAdded = rvSpecialTargetCompanyAdded;
    this.sceoll = sceoll;
    this.subscribeInputContainer = subscribeInputContainer;
    this.subscribeInputEt = subscribeInputEt;
    this.subscribeLengthTv = subscribeLengthTv;
    this.subscribeOpenTvSticky = subscribeOpenTvSticky;
    this.subscribeSubmitTv = subscribeSubmitTv;
    this.tvAreas = tvAreas;
    this.tvError = tvError;
    this.tvRepeatTip = tvRepeatTip;
    this.tvSave = tvSave;
    this.tvSelectArea = tvSelectArea;
    this.vBlueLabel = vBlueLabel;
    this.viewLineTargetCompanyAdded = viewLineTargetCompanyAdded;
  }

  /**
   * Inflates a new tree with the default binding component. With attachToRoot false, root only
   * supplies layout params and the returned root is not added to it.
   */
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but takes an explicit component; it is marked deprecated, so
   * prefer the form above.
   */
  @Deprecated
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoviceGuidanceBinding>inflateInternal(inflater, R.layout.activity_novice_guidance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoviceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoviceGuidanceBinding>inflateInternal(inflater, R.layout.activity_novice_guidance, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_novice_guidance. The view must be the root of that
   * layout or the lookup for this layout id rejects it.
   */
  public static ActivityNoviceGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoviceGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id resolves to a binding of this class.
    return (ActivityNoviceGuidanceBinding)bind(component, view, R.layout.activity_novice_guidance);
  }
}
