/*
 * Gives typed access to the activity_login layout through Android data binding. The static bind
 * and inflate methods resolve a binding for that layout and cast it to this type, and the concrete
 * subclass does the per-view work. It declares no views or variables, so it mainly inflates the
 * layout and holds its root.
 */
package com.eltarix.yfb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.R;

/**
 * Binding for the activity_login layout. The activity looks its views up itself, so the binding holds no
 * view fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityLoginBindingImpl passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component, so a binding created here sees the app-wide
   * component if one is set.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }
}
