package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Typed view holder for activity_system_msg_detail. Fields are set once in the constructor. The
 * title field holds the binding of the included toolbar layout, not a view.
 */
public abstract class ActivitySystemMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final BLView vBottomShade;

  /**
   * Subclasses pass views in this parameter order. All five types differ, so passing the wrong
   * slot fails at the cast when the binding is built.
   */
  protected ActivitySystemMsgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsvContent, RecyclerView rvContent,
      MainIncludeToolbarBinding title, TextView tvDateTime, BLView vBottomShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvContent = nsvContent;
    this.rvContent = rvContent;
    this.title = title;
    this.tvDateTime = tvDateTime;
    this.vBottomShade = vBottomShade;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMsgDetailBinding>inflateInternal(inflater, R.layout.activity_system_msg_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMsgDetailBinding>inflateInternal(inflater, R.layout.activity_system_msg_detail, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySystemMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemMsgDetailBinding)bind(component, view, R.layout.activity_system_msg_detail);
  }
}
