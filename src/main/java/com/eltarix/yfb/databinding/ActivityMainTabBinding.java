/*
 * Gives typed access to the activity_main_tab layout through Android data binding. The static bind
 * and inflate methods resolve a binding for that layout and cast it to this type, and the concrete
 * subclass maps the views. It has no declared views or variables, so the binding mainly inflates
 * the layout and holds its root.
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
 * Binding for the activity_main_tab layout. The activity looks its views up itself, so the binding holds no
 * view fields.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityMainTabBindingImpl passes 0.
   */
  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding with R.layout.activity_main_tab as the layout id.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }

  @Deprecated
  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainTabBinding)inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }
}
