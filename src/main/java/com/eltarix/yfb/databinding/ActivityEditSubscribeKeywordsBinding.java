package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.FlowLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.common_base.weight.ShadowLayout;
import com.eltarix.yfb.R;

/**
 * 编辑关键词
 */
public abstract class ActivityEditSubscribeKeywordsBinding extends ViewDataBinding {

  @NonNull
  public final BLTextView addMoreTv;

  @NonNull
  public final ConstraintLayout colleagueSearchContainer;

  @NonNull
  public final LinearLayout colleagueSearchTitleIv;

  @NonNull
  public final EditText etExcludeWord;

  @NonNull
  public final EditText etGroupRemark;

  /** 流布局 */
  @NonNull
  public final FlowLayout flColleague;

  /** 流布局 */
  @NonNull
  public final FlowLayout flExcludeWord;

  @NonNull
  public final ImageView ivExplain;

  /** 分割线 */
  @NonNull
  public final View lineView1;

  /** 分割线 */
  @NonNull
  public final View lineView2;

  /** 已添加排除词 */
  @NonNull
  public final LinearLayout llAddedExcludeWord;

  /** 排除关键词 */
  @NonNull
  public final LinearLayout llExcludeWord;

  @NonNull
  public final BLLinearLayout llExcludeWordInput;

  /** 剩余添加数量 */
  @NonNull
  public final LinearLayout llExcludeWordResidueAddNum;

  /** 备注 */
  @NonNull
  public final LinearLayout llGroupRemark;

  @NonNull
  public final BLLinearLayout llGroupRemarkInput;

  @NonNull
  public final BLLinearLayout llInputLayout;

  @NonNull
  public final LinearLayout llProductSelected;

  /** 推荐选择区 */
  @NonNull
  public final ShadowLayout llRecommend;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSubscribeOpen;

  @NonNull
  public final TextView productPromptTv;

  /** 已选产品区 */
  @NonNull
  public final FlowLayout productSelectedFlowlayout;

  /** 推荐关键词 */
  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final ImageView refreshTv;

  @NonNull
  public final ScrollView scrollView;

  /** 所选地区 */
  @NonNull
  public final LinearLayout selectAreaContainer;

  /** 标题 */
  @NonNull
  public final MainIncludeToolbarBinding subKeywordTitle;

  @NonNull
  public final LinearLayout subscribeInputContainer;

  @NonNull
  public final EditText subscribeInputEt;

  /** 限制输入字数 */
  @NonNull
  public final TextView subscribeLengthTv;

  /** 订阅 */
  @NonNull
  public final BLTextView subscribeOpenTv;

  /** 提交 */
  @NonNull
  public final ImageView subscribeSubmitTv;

  @NonNull
  public final LinearLayout titleKeywords;

  @NonNull
  public final TextView tvBusinessOpportunityNum;

  @NonNull
  public final TextView tvError;

  /** 排除词提示 */
  @NonNull
  public final TextView tvExcludeWordError;

  /** 输入字数 */
  @NonNull
  public final TextView tvExcludeWordLength;

  /** 剩余添加数量 */
  @NonNull
  public final TextView tvExcludeWordResidueAddNum;

  @NonNull
  public final ImageView tvExcludeWordSubmit;

  /** 必填 */
  @NonNull
  public final TextView tvFieldRequirement;

  /** 输入字数 */
  @NonNull
  public final TextView tvGroupRemarkLength;

  @NonNull
  public final TextView tvRepeatTip;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSubArea;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Arguments come in field-name order and must match the order the subclass passes its casts.
   * Swapping two views of the same type still compiles and silently binds the wrong view.
   */
  protected ActivityEditSubscribeKeywordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView addMoreTv, ConstraintLayout colleagueSearchContainer,
      LinearLayout colleagueSearchTitleIv, EditText etExcludeWord, EditText etGroupRemark,
      FlowLayout flColleague, FlowLayout flExcludeWord, ImageView ivExplain, View lineView1,
      View lineView2, LinearLayout llAddedExcludeWord, LinearLayout llExcludeWord,
      BLLinearLayout llExcludeWordInput, LinearLayout llExcludeWordResidueAddNum,
      LinearLayout llGroupRemark, BLLinearLayout llGroupRemarkInput, BLLinearLayout llInputLayout,
      LinearLayout llProductSelected, ShadowLayout llRecommend, LinearLayout llSearch,
      LinearLayout llSubscribeOpen, TextView productPromptTv, FlowLayout productSelectedFlowlayout,
      RecyclerView recyclerRecommend, ImageView refreshTv, ScrollView scrollView,
      LinearLayout selectAreaContainer, MainIncludeToolbarBinding subKeywordTitle,
      LinearLayout subscribeInputContainer, EditText subscribeInputEt, TextView subscribeLengthTv,
      BLTextView subscribeOpenTv, ImageView subscribeSubmitTv, LinearLayout titleKeywords,
      TextView tvBusinessOpportunityNum, TextView tvError, TextView tvExcludeWordError,
      TextView tvExcludeWordLength, TextView tvExcludeWordResidueAddNum,
      ImageView tvExcludeWordSubmit, TextView tvFieldRequirement, TextView tvGroupRemarkLength,
      TextView tvRepeatTip, TextView tvSelectArea, TextView tvSubArea, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreTv = addMoreTv;
    this.colleagueSearchContainer = colleagueSearchContainer;
    this.colleagueSearchTitleIv = colleagueSearchTitleIv;
    this.etExcludeWord = etExcludeWord;
    this.etGroupRemark = etGroupRemark;
    this.flColleague = flColleague;
    this.flExcludeWord = flExcludeWord;
    this.ivExplain = ivExplain;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.llAddedExcludeWord = llAddedExcludeWord;
    this.llExcludeWord = llExcludeWord;
    this.llExcludeWordInput = llExcludeWordInput;
    this.llExcludeWordResidueAddNum = llExcludeWordResidueAddNum;
    this.llGroupRemark = llGroupRemark;
    this.llGroupRemarkInput = llGroupRemarkInput;
    this.llInputLayout = llInputLayout;
    this.llProductSelected = llProductSelected;
    this.llRecommend = llRecommend;
    this.llSearch = llSearch;
    this.llSubscribeOpen = llSubscribeOpen;
    this.productPromptTv = productPromptTv;
    this.productSelectedFlowlayout = productSelectedFlowlayout;
    this.recyclerRecommend = recyclerRecommend;
    this.refreshTv = refreshTv;
    this.scrollView = scrollView;
    this.selectAreaContainer = selectAreaContainer;
    // Nested binding for the included main_include_toolbar layout. It is invalidated, executed and
    // given a lifecycle owner through this binding, not on its own.
    this.subKeywordTitle = subKeywordTitle;
    this.subscribeInputContainer = subscribeInputContainer;
    this.subscribeInputEt = subscribeInputEt;
    this.subscribeLengthTv = subscribeLengthTv;
    this.subscribeOpenTv = subscribeOpenTv;
    this.subscribeSubmitTv = subscribeSubmitTv;
    this.titleKeywords = titleKeywords;
    this.tvBusinessOpportunityNum = tvBusinessOpportunityNum;
    this.tvError = tvError;
    this.tvExcludeWordError = tvExcludeWordError;
    this.tvExcludeWordLength = tvExcludeWordLength;
    this.tvExcludeWordResidueAddNum = tvExcludeWordResidueAddNum;
    this.tvExcludeWordSubmit = tvExcludeWordSubmit;
    this.tvFieldRequirement = tvFieldRequirement;
    this.tvGroupRemarkLength = tvGroupRemarkLength;
    this.tvRepeatTip = tvRepeatTip;
    this.tvSelectArea = tvSelectArea;
    this.tvSubArea = tvSubArea;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Uses the default component. The view must be the root of activity_edit_subscribe_keywords for
   * the cast to hold.
   */
  public static ActivityEditSubscribeKeywordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSubscribeKeywordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null. The result is cast to this type, so it only fits views of this
    // layout.
    return (ActivityEditSubscribeKeywordsBinding)bind(component, view, R.layout.activity_edit_subscribe_keywords);
  }

  @Deprecated
  @NonNull
  public static ActivityEditSubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return (ActivityEditSubscribeKeywordsBinding)inflateInternal(inflater, R.layout.activity_edit_subscribe_keywords, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditSubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditSubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's own layout params are not applied until it is added
    // somewhere.
    return (ActivityEditSubscribeKeywordsBinding)inflateInternal(inflater, R.layout.activity_edit_subscribe_keywords, null, false, component);
  }
}
