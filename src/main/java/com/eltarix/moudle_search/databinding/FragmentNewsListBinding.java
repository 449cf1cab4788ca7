/*
 * Declares the typed view handles for fragment_news_list and the static ways to inflate or bind
 * that layout. Each entry point hands R.layout.fragment_news_list to a ViewDataBinding helper. The
 * constructor stores the views in final fields once, so a binding keeps the same views for its
 * whole life.
 */
package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_search.R;

/**
 * Holds the views of fragment_news_list that NewsListFragment uses: the loading and no-network
 * blocks, the refresh layout and the list.
 */
public abstract class FragmentNewsListBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers need a cast for anything beyond View methods such as
   * setVisibility.
   */
  @NonNull
  public final View newsListLoading;

  @NonNull
  public final View newsListNotNetwork;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * The first two view parameters are both View, so swapping them would still compile; callers
   * must pass them in this order.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, View newsListLoading, View newsListNotNetwork, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsListLoading = newsListLoading;
    this.newsListNotNetwork = newsListNotNetwork;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  public static FragmentNewsListBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_news_list; the binding found for that layout
    // id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
