/*
 * Exposes the views of activity_member_account_manage as final fields, so screen code reaches them
 * without looking them up by id. The same inflate and bind entry points as the other layout
 * bindings resolve to this layout id. Each field is set once by the subclass constructor from its
 * mapped view array and never changes for the life of the binding. The toolbar include is held as
 * a nested binding rather than as a view.
 */
package com.ralsafen.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.eltarix.common_base.databinding.MainIncludeToolbarBinding;
import com.ralsafen.module_me.R;

/**
 * Views of activity_member_account_manage; title is the binding of the included toolbar.
 */
public abstract class ActivityMemberAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitTv;

  /**
   * This is a binding object, not a view; the subclass forwards invalidation, pending checks and
   * the lifecycle owner to it.
   */
  @NonNull
  public final MainIncludeToolbarBinding title;

  /**
   * Only the subclass calls this. It passes 1 for _localFieldCount so the included toolbar binding
   * can be tracked as local field 0.
   */
  protected ActivityMemberAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView ivClose, RecyclerView recyclerView, TextView submitTv, MainIncludeToolbarBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.submitTv = submitTv;
    this.title = title;
  }

  @NonNull
  public static ActivityMemberAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the framework creating the subclass that is mapped to
    // activity_member_account_manage.
    return (ActivityMemberAccountManageBinding)inflateInternal(inflater, R.layout.activity_member_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree detached, with no parent layout params.
    return (ActivityMemberAccountManageBinding)inflateInternal(inflater, R.layout.activity_member_account_manage, null, false, component);
  }

  public static ActivityMemberAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the framework to match it.
    return (ActivityMemberAccountManageBinding)bind(component, view, R.layout.activity_member_account_manage);
  }
}
