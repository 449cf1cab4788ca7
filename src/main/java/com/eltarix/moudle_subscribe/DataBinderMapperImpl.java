package com.eltarix.moudle_subscribe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltarix.moudle_subscribe.databinding.ActivityAiSuggestBindingImpl;
import com.eltarix.moudle_subscribe.databinding.ActivityEditSubscribeSetingBindingImpl;
import com.eltarix.moudle_subscribe.databinding.ActivityMySubScribeBindingImpl;
import com.eltarix.moudle_subscribe.databinding.ActivityNewsEntranceBindingImpl;
import com.eltarix.moudle_subscribe.databinding.ActivityPolymerizeBindingImpl;
import com.eltarix.moudle_subscribe.databinding.ActivitySubSettingAreaBindingImpl;
import com.eltarix.moudle_subscribe.databinding.FragmentSubscribeBindingImpl;
import com.eltarix.moudle_subscribe.databinding.FragmentWinDynamicsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. Layouts and binding
 * ids not listed here are resolved by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAISUGGEST = 1;

  private static final int LAYOUT_ACTIVITYEDITSUBSCRIBESETING = 2;

  private static final int LAYOUT_ACTIVITYMYSUBSCRIBE = 3;

  private static final int LAYOUT_ACTIVITYNEWSENTRANCE = 4;

  private static final int LAYOUT_ACTIVITYPOLYMERIZE = 5;

  private static final int LAYOUT_ACTIVITYSUBSETTINGAREA = 6;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 7;

  private static final int LAYOUT_FRAGMENTWINDYNAMICS = 8;

  /**
   * Capacity 8 matches the eight layouts put below; a new layout needs a new constant, an entry
   * here and a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_ai_suggest, LAYOUT_ACTIVITYAISUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_edit_subscribe_seting, LAYOUT_ACTIVITYEDITSUBSCRIBESETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_my_sub_scribe, LAYOUT_ACTIVITYMYSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_news_entrance, LAYOUT_ACTIVITYNEWSENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_polymerize, LAYOUT_ACTIVITYPOLYMERIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.activity_sub_setting_area, LAYOUT_ACTIVITYSUBSETTINGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltarix.moudle_subscribe.R.layout.fragment_win_dynamics, LAYOUT_FRAGMENTWINDYNAMICS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts and binding ids this module does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltarix.common_base.DataBinderMapperImpl());
    result.add(new com.sytenia.business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout belongs to another module, so null is returned and the lookup
    // can move on to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout only accepts its "_0" tag; any other tag throws instead of falling through
      // to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAISUGGEST: {
          if ("layout/activity_ai_suggest_0".equals(tag)) {
            return new ActivityAiSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSUBSCRIBESETING: {
          if ("layout/activity_edit_subscribe_seting_0".equals(tag)) {
            return new ActivityEditSubscribeSetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_subscribe_seting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUBSCRIBE: {
          if ("layout/activity_my_sub_scribe_0".equals(tag)) {
            return new ActivityMySubScribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_sub_scribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSENTRANCE: {
          if ("layout/activity_news_entrance_0".equals(tag)) {
            return new ActivityNewsEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLYMERIZE: {
          if ("layout/activity_polymerize_0".equals(tag)) {
            return new ActivityPolymerizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_polymerize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSETTINGAREA: {
          if ("layout/activity_sub_setting_area_0".equals(tag)) {
            return new ActivitySubSettingAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_setting_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBE: {
          if ("layout/fragment_subscribe_0".equals(tag)) {
            return new FragmentSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWINDYNAMICS: {
          if ("layout/fragment_win_dynamics_0".equals(tag)) {
            return new FragmentWinDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_win_dynamics is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null rather than an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here uses the multi-view form, so a known layout still ends in null here once
      // its first view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP; its keys must match the tag strings checked in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_ai_suggest_0", com.eltarix.moudle_subscribe.R.layout.activity_ai_suggest);
      sKeys.put("layout/activity_edit_subscribe_seting_0", com.eltarix.moudle_subscribe.R.layout.activity_edit_subscribe_seting);
      sKeys.put("layout/activity_my_sub_scribe_0", com.eltarix.moudle_subscribe.R.layout.activity_my_sub_scribe);
      sKeys.put("layout/activity_news_entrance_0", com.eltarix.moudle_subscribe.R.layout.activity_news_entrance);
      sKeys.put("layout/activity_polymerize_0", com.eltarix.moudle_subscribe.R.layout.activity_polymerize);
      sKeys.put("layout/activity_sub_setting_area_0", com.eltarix.moudle_subscribe.R.layout.activity_sub_setting_area);
      sKeys.put("layout/fragment_subscribe_0", com.eltarix.moudle_subscribe.R.layout.fragment_subscribe);
      sKeys.put("layout/fragment_win_dynamics_0", com.eltarix.moudle_subscribe.R.layout.fragment_win_dynamics);
    }
  }
}
