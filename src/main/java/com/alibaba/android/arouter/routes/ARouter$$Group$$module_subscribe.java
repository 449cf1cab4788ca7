package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.moudle_subscribe.impl.SubScribeServiceImpl;
import com.eltarix.moudle_subscribe.ui.activity.AISuggestActivity;
import com.eltarix.moudle_subscribe.ui.activity.BidForecastActivity;
import com.eltarix.moudle_subscribe.ui.activity.ContractOpportunityActivity;
import com.eltarix.moudle_subscribe.ui.activity.EditSubscribeSettingActivity;
import com.eltarix.moudle_subscribe.ui.activity.MySubScribeActivity;
import com.eltarix.moudle_subscribe.ui.activity.NewsEntranceActivity;
import com.eltarix.moudle_subscribe.ui.activity.PolymerizeActivity;
import com.eltarix.moudle_subscribe.ui.activity.SubSettingAreaActivity;
import com.eltarix.moudle_subscribe.ui.activity.SubscribeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the module_subscribe group, loaded on first navigation to a /module_subscribe/
 * path. Arguments follow the same order: type, class, path, group, parameter types, priority -1,
 * extra Integer.MIN_VALUE.
 */
public class ARouter$$Group$$module_subscribe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // subBeanParam is Serializable (9), position an int (3) and contendId a String (8); keep these
    // in step with the target's fields.
    atlas.put("/module_subscribe/activity/AISuggestActivity", RouteMeta.build(RouteType.ACTIVITY, AISuggestActivity.class, "/module_subscribe/activity/aisuggestactivity", "module_subscribe", new HashMap<String, Integer>() {{put("position", 3); put("subBeanParam", 9); put("contendId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/BidForecastActivity", RouteMeta.build(RouteType.ACTIVITY, BidForecastActivity.class, "/module_subscribe/activity/bidforecastactivity", "module_subscribe", new HashMap<String, Integer>() {{put("areaId", 8); put("documentId", 8); put("freeView", 8); }}, -1, Integer.MIN_VALUE));
    // All four extras are strings (8), industryType3 and freeView included.
    atlas.put("/module_subscribe/activity/ContractOpportunityActivity", RouteMeta.build(RouteType.ACTIVITY, ContractOpportunityActivity.class, "/module_subscribe/activity/contractopportunityactivity", "module_subscribe", new HashMap<String, Integer>() {{put("industryType3", 8); put("areaId", 8); put("documentId", 8); put("freeView", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/EditSubscribeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, EditSubscribeSettingActivity.class, "/module_subscribe/activity/editsubscribesettingactivity", "module_subscribe", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/MySubScribeActivity", RouteMeta.build(RouteType.ACTIVITY, MySubScribeActivity.class, "/module_subscribe/activity/mysubscribeactivity", "module_subscribe", new HashMap<String, Integer>() {{put("subBeanParam", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/NewsEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, NewsEntranceActivity.class, "/module_subscribe/activity/newsentranceactivity", "module_subscribe", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/PolymerizeActivity", RouteMeta.build(RouteType.ACTIVITY, PolymerizeActivity.class, "/module_subscribe/activity/polymerizeactivity", "module_subscribe", null, -1, Integer.MIN_VALUE));
    // type is a string here, unlike the int type extra on WebsiteActivity in module_search.
    atlas.put("/module_subscribe/activity/SubSettingAreaActivity", RouteMeta.build(RouteType.ACTIVITY, SubSettingAreaActivity.class, "/module_subscribe/activity/subsettingareaactivity", "module_subscribe", new HashMap<String, Integer>() {{put("area", 8); put("type", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_subscribe/activity/SubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/module_subscribe/activity/subscribeactivity", "module_subscribe", null, -1, Integer.MIN_VALUE));
    // Provider route; its implementation is created once and reused for later lookups.
    atlas.put("/module_subscribe/service/SubscribeService", RouteMeta.build(RouteType.PROVIDER, SubScribeServiceImpl.class, "/module_subscribe/service/subscribeservice", "module_subscribe", null, -1, Integer.MIN_VALUE));
  }
}
