/*
 * Lets the data binding runtime build the base module's one bound layout. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and constructs the binding. getLayoutId goes the other way, from a tag string to the
 * resource id. collectDependencies makes the runtime consult the library's base adapters mapper as
 * well, and convertBrIdToString names binding variable ids.
 */
package com.eltarix.common_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.common_base.databinding.MainIncludeToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the base module's layout ids and view tags to binding classes; every other module's mapper
 * lists this one in its collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAININCLUDETOOLBAR = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_include_toolbar, LAYOUT_MAININCLUDETOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id it does not hold, so a layout from another module skips
    // this block and gets null, which leaves it to the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_MAININCLUDETOOLBAR) {
        // The tag must match this string exactly. A root carrying any other tag is reported
        // instead of being bound with the wrong class.
        if ("layout/main_include_toolbar_0".equals(tag)) {
          return new MainIncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_include_toolbar is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views, so this form always returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is held. SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/main_include_toolbar_0", R.layout.main_include_toolbar);
    }
  }
}
