/*
 * Gives typed access to the activity_modify_subscribe_keywords layout: the add-group text view,
 * the keyword RecyclerView and the nested binding of the included toolbar. The concrete subclass
 * supplies these through the protected constructor. Static bind and inflate methods resolve the
 * binding for this layout and cast it. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones, which do the lookup or inflation.
 */
package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.yfb.R;

/**
 * Binding for the activity_modify_subscribe_keywords layout: the fields ModifySubscribeKeywordsActivity
 * reads (the add-group button, the keyword list and the included main_include_toolbar).
 */
public abstract class ActivityModifySubscribeKeywordsBinding extends ViewDataBinding {

  @NonNull
  public final BLTextView bltvAddGroup;

  @NonNull
  public final RecyclerView rvSubscribeKeywords;

  /**
   * This is a binding of its own, not a view. The toolbar's views are reached through it, and this
   * binding forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final MainIncludeToolbarBinding titleContainer;

  /**
   * The subclass passes 1 as _localFieldCount, the single observed field being titleContainer.
   */
  protected ActivityModifySubscribeKeywordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView bltvAddGroup, RecyclerView rvSubscribeKeywords,
      MainIncludeToolbarBinding titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bltvAddGroup = bltvAddGroup;
    this.rvSubscribeKeywords = rvSubscribeKeywords;
    this.titleContainer = titleContainer;
  }

  public static ActivityModifySubscribeKeywordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifySubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifySubscribeKeywordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding with R.layout.activity_modify_subscribe_keywords as the layout id.
    return (ActivityModifySubscribeKeywordsBinding)bind(component, view, R.layout.activity_modify_subscribe_keywords);
  }

  @Deprecated
  @NonNull
  public static ActivityModifySubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityModifySubscribeKeywordsBinding)inflateInternal(inflater, R.layout.activity_modify_subscribe_keywords, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityModifySubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifySubscribeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityModifySubscribeKeywordsBinding)inflateInternal(inflater, R.layout.activity_modify_subscribe_keywords, null, false, component);
  }
}
