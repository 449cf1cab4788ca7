package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.weight.ClearEditText;
import com.eltarix.yfb.R;

/**
 * Typed handle over R.layout.activity_win_bidding_count_search with four views.
 * companyMemberContentEt is a ClearEditText from common_base, not a plain EditText.
 */
public abstract class ActivityWinBiddingCountSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText companyMemberContentEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView searchSubmitTv;

  @NonNull
  public final LinearLayout searchTitleContainer;

  /**
   * Subclasses must pass views in this parameter order, which decides which view each field holds.
   */
  protected ActivityWinBiddingCountSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText companyMemberContentEt, ImageView ivBack,
      TextView searchSubmitTv, LinearLayout searchTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyMemberContentEt = companyMemberContentEt;
    this.ivBack = ivBack;
    this.searchSubmitTv = searchSubmitTv;
    this.searchTitleContainer = searchTitleContainer;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root supplies layout params
   * only.
   */
  @NonNull
  public static ActivityWinBiddingCountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWinBiddingCountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWinBiddingCountSearchBinding>inflateInternal(inflater, R.layout.activity_win_bidding_count_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWinBiddingCountSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with no parent. The root gets no container layout params until it is added.
   */
  @Deprecated
  @NonNull
  public static ActivityWinBiddingCountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWinBiddingCountSearchBinding>inflateInternal(inflater, R.layout.activity_win_bidding_count_search, null, false, component);
  }

  public static ActivityWinBiddingCountSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_win_bidding_count_search; the cast depends on that.
   */
  @Deprecated
  public static ActivityWinBiddingCountSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWinBiddingCountSearchBinding)bind(component, view, R.layout.activity_win_bidding_count_search);
  }
}
