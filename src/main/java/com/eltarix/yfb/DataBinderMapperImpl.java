package com.eltarix.yfb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.yfb.databinding.ActivityAdverBindingImpl;
import com.eltarix.yfb.databinding.ActivityEditSubscribeKeywordsBindingImpl;
import com.eltarix.yfb.databinding.ActivityLoginBindingImpl;
import com.eltarix.yfb.databinding.ActivityMainTabBindingImpl;
import com.eltarix.yfb.databinding.ActivityModifySubscribeKeywordsBindingImpl;
import com.eltarix.yfb.databinding.ActivityNoviceGuidanceBindingImpl;
import com.eltarix.yfb.databinding.ActivityWebBindingImpl;
import com.eltarix.yfb.databinding.ActivityWinBiddingCountSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Layouts from other modules are resolved by
 * the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the lookup
   * treats anything not above 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYADVER = 1;

  private static final int LAYOUT_ACTIVITYEDITSUBSCRIBEKEYWORDS = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAINTAB = 4;

  private static final int LAYOUT_ACTIVITYMODIFYSUBSCRIBEKEYWORDS = 5;

  private static final int LAYOUT_ACTIVITYNOVICEGUIDANCE = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_ACTIVITYWINBIDDINGCOUNTSEARCH = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adver, LAYOUT_ACTIVITYADVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_subscribe_keywords, LAYOUT_ACTIVITYEDITSUBSCRIBEKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_subscribe_keywords, LAYOUT_ACTIVITYMODIFYSUBSCRIBEKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novice_guidance, LAYOUT_ACTIVITYNOVICEGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_win_bidding_count_search, LAYOUT_ACTIVITYWINBIDDINGCOUNTSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table yields 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag "layout/<name>_0" identifies which layout produced the view. A tag that is
      // missing or different throws instead of binding to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVER: {
          if ("layout/activity_adver_0".equals(tag)) {
            return new ActivityAdverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSUBSCRIBEKEYWORDS: {
          if ("layout/activity_edit_subscribe_keywords_0".equals(tag)) {
            return new ActivityEditSubscribeKeywordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_subscribe_keywords is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYSUBSCRIBEKEYWORDS: {
          if ("layout/activity_modify_subscribe_keywords_0".equals(tag)) {
            return new ActivityModifySubscribeKeywordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_subscribe_keywords is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVICEGUIDANCE: {
          if ("layout/activity_novice_guidance_0".equals(tag)) {
            return new ActivityNoviceGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novice_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWINBIDDINGCOUNTSEARCH: {
          if ("layout/activity_win_bidding_count_search_0".equals(tag)) {
            return new ActivityWinBiddingCountSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_win_bidding_count_search is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, so another mapper can handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root binding is never resolved here. After the tag check this method returns null for
    // every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // 0 means no layout is known for the tag, and it is returned for null as well as for unknown
    // tags.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One entry per dependent module; the capacity 8 equals the number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.eltarix.module_more.DataBinderMapperImpl());
    result.add(new com.eltarix.module_publish.DataBinderMapperImpl());
    result.add(new com.eltarix.moudle_search.DataBinderMapperImpl());
    result.add(new com.eltarix.moudle_subscribe.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    result.add(new com.ralsafen.module_me.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys use the same "layout/<name>_0" format checked in getDataBinder. The two tables must
     * list the same layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_adver_0", R.layout.activity_adver);
      sKeys.put("layout/activity_edit_subscribe_keywords_0", R.layout.activity_edit_subscribe_keywords);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      sKeys.put("layout/activity_modify_subscribe_keywords_0", R.layout.activity_modify_subscribe_keywords);
      sKeys.put("layout/activity_novice_guidance_0", R.layout.activity_novice_guidance);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_win_bidding_count_search_0", R.layout.activity_win_bidding_count_search);
    }
  }
}
