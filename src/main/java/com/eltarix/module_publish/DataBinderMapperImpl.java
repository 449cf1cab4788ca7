package com.eltarix.module_publish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.module_publish.databinding.ActivityMyTenderListBindingImpl;
import com.eltarix.module_publish.databinding.ActivityPublishTenderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and view tags to binding classes. Layouts from other modules are
 * reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMYTENDERLIST = 1;

  private static final int LAYOUT_ACTIVITYPUBLISHTENDER = 2;

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tender_list, LAYOUT_ACTIVITYMYTENDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_tender, LAYOUT_ACTIVITYPUBLISHTENDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYTENDERLIST: {
          // The tag must match the "_0" form exactly. Any other tag on a known layout throws
          // instead of returning null.
          if ("layout/activity_my_tender_list_0".equals(tag)) {
            return new ActivityMyTenderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_tender_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHTENDER: {
          if ("layout/activity_publish_tender_0".equals(tag)) {
            return new ActivityPublishTenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_tender is invalid. Received: " + tag);
        }
      }
    }
    // Null for layout ids not registered in this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No multi-root layout is registered here, so after the tag check this always returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id, including BR.model, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_my_tender_list_0", com.eltarix.module_publish.R.layout.activity_my_tender_list);
      sKeys.put("layout/activity_publish_tender_0", com.eltarix.module_publish.R.layout.activity_publish_tender);
    }
  }
}
