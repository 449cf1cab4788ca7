package com.eltarix.module_more;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.module_more.databinding.ActivityAddEnterpriseMonitorBindingImpl;
import com.eltarix.module_more.databinding.ActivityEnterpriseDynamicSearchBindingImpl;
import com.eltarix.module_more.databinding.EnterpriseIncludeTolbarBindingImpl;
import com.eltarix.module_more.databinding.ExpandCustomerDetailIncludeToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and tag strings to binding classes, and returns null for any
 * layout it does not list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDENTERPRISEMONITOR = 1;

  private static final int LAYOUT_ACTIVITYENTERPRISEDYNAMICSEARCH = 2;

  private static final int LAYOUT_ENTERPRISEINCLUDETOLBAR = 3;

  private static final int LAYOUT_EXPANDCUSTOMERDETAILINCLUDETOOLBAR = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks below treat 0 as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_enterprise_monitor, LAYOUT_ACTIVITYADDENTERPRISEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_dynamic_search, LAYOUT_ACTIVITYENTERPRISEDYNAMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_include_tolbar, LAYOUT_ENTERPRISEINCLUDETOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expand_customer_detail_include_toolbar, LAYOUT_EXPANDCUSTOMERDETAILINCLUDETOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout's root carries a "layout/<name>_0" tag; without it the view cannot be matched,
      // so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDENTERPRISEMONITOR: {
          // Only the _0 tag is accepted for each layout; any other tag on a known layout throws.
          if ("layout/activity_add_enterprise_monitor_0".equals(tag)) {
            return new ActivityAddEnterpriseMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_enterprise_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISEDYNAMICSEARCH: {
          if ("layout/activity_enterprise_dynamic_search_0".equals(tag)) {
            return new ActivityEnterpriseDynamicSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_dynamic_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERPRISEINCLUDETOLBAR: {
          if ("layout/enterprise_include_tolbar_0".equals(tag)) {
            return new EnterpriseIncludeTolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enterprise_include_tolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDCUSTOMERDETAILINCLUDETOOLBAR: {
          if ("layout/expand_customer_detail_include_toolbar_0".equals(tag)) {
            return new ExpandCustomerDetailIncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_customer_detail_include_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even a known layout with a tag returns null here; only a missing tag on the first view
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the modules this one depends on, kept in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders are only initialized on their first lookup, so the tables are not built until
   * needed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_add_enterprise_monitor_0", com.eltarix.module_more.R.layout.activity_add_enterprise_monitor);
      sKeys.put("layout/activity_enterprise_dynamic_search_0", com.eltarix.module_more.R.layout.activity_enterprise_dynamic_search);
      sKeys.put("layout/enterprise_include_tolbar_0", com.eltarix.module_more.R.layout.enterprise_include_tolbar);
      sKeys.put("layout/expand_customer_detail_include_toolbar_0", com.eltarix.module_more.R.layout.expand_customer_detail_include_toolbar);
    }
  }
}
