/*
 * Declares the binding type for fragment_new_msg and its static inflate and bind entry points.
 * Each passes R.layout.fragment_new_msg to a ViewDataBinding helper, and the list handle is set
 * once in the constructor.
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
 * Holds the list of fragment_new_msg.
 */
public abstract class FragmentNewMsgBinding extends ViewDataBinding {
  /**
   * Set from the view with id recycler_view; it is final, so it refers to the same list for the
   * binding's whole life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentNewMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMsgBinding>inflateInternal(inflater, R.layout.fragment_new_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentNewMsgBinding>inflateInternal(inflater, R.layout.fragment_new_msg, null, false, component);
  }

  public static FragmentNewMsgBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_new_msg; the binding found for that layout id
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewMsgBinding)bind(component, view, R.layout.fragment_new_msg);
  }
}
