package com.eltarix.moudle_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.eltarix.moudle_search.R;

/**
 * Binding for R.layout.activity_new_msg_detail. Each public field holds one view of that layout,
 * and title is the binding of the included toolbar layout, not a plain view.
 */
public abstract class ActivityNewMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView msgTitleTv;

  /**
   * 加载中
   */
  @NonNull
  public final View newsMsgLoading;

  /**
   * 无网络
   */
  @NonNull
  public final View newsMsgNotNetwork;

  @NonNull
  public final TextView readedTv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MainIncludeToolbarBinding title;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive by position. Several parameters share a type (View, TextView), so swapping two of
   * them still compiles but binds the wrong views.
   */
  protected ActivityNewMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, View bottomSpace, LinearLayout collectLl, TextView collectTv,
      TextView fromTv, TextView msgTitleTv, View newsMsgLoading, View newsMsgNotNetwork,
      TextView readedTv, ConstraintLayout root, ScrollView scrollView, TextView timeTv,
      MainIncludeToolbarBinding title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.bottomSpace = bottomSpace;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.fromTv = fromTv;
    this.msgTitleTv = msgTitleTv;
    this.newsMsgLoading = newsMsgLoading;
    this.newsMsgNotNetwork = newsMsgNotNetwork;
    this.readedTv = readedTv;
    this.root = root;
    this.scrollView = scrollView;
    this.timeTv = timeTv;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so custom binding adapters apply the
    // same way as in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityNewMsgDetailBinding>inflateInternal(inflater, R.layout.activity_new_msg_detail, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and without attaching. The caller must put the returned root into a
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityNewMsgDetailBinding>inflateInternal(inflater, R.layout.activity_new_msg_detail, null, false, dataBindingComponent);
  }

  public static ActivityNewMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMsgDetailBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Passing the layout id ties the lookup to activity_new_msg_detail, so the result is cast to
    // this binding type.
    return (ActivityNewMsgDetailBinding)bind(dataBindingComponent, view, R.layout.activity_new_msg_detail);
  }
}
