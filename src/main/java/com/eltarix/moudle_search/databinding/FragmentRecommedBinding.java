/*
 * Inflates or binds the fragment_recommed layout through ViewDataBinding and returns a typed
 * binding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those deprecated overloads do the work through inflateInternal or bind,
 * using the layout id. The one-argument inflate passes no parent and does not attach, so the root
 * gets no parent layout params until the caller adds it to a parent.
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
 * Binds fragment_recommed. The fragment reaches its views by id, so no view fields are kept.
 */
public abstract class FragmentRecommedBinding extends ViewDataBinding {
  protected FragmentRecommedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentRecommedBinding>inflateInternal(inflater, R.layout.fragment_recommed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommedBinding>inflateInternal(inflater, R.layout.fragment_recommed, null, false, component);
  }

  public static FragmentRecommedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommedBinding)bind(component, view, R.layout.fragment_recommed);
  }
}
