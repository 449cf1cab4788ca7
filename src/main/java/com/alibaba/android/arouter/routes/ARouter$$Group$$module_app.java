package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.impl.AppServiceImpl;
import com.eltarix.yfb.ui.MainTabActivity;
import com.eltarix.yfb.ui.guidance.NoviceGuidanceActivity;
import com.eltarix.yfb.ui.search.PreBusinessOpportunityActivity;
import com.eltarix.yfb.ui.search.SearchActivity;
import com.eltarix.yfb.ui.search.SearchListActivity;
import com.eltarix.yfb.ui.search.TenderDetailActivity;
import com.eltarix.yfb.ui.search.WinBiddingCountActivity;
import com.eltarix.yfb.ui.subscription.EditSubscribeKeywordsActivity;
import com.eltarix.yfb.ui.subscription.SubscriptionCenterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the routes of the "module_app" group. */
public class ARouter$$Group$$module_app implements IRouteGroup {
  /**
   * Puts one entry per route into atlas. A key already present is replaced, so two routes with the
   * same key would leave only the last one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map pairs an extra's key with a type code. Codes belong to the route, not the
    // key: "from" is 3 here and in SubscriptionCenterActivity but 8 in SearchListActivity, so a
    // caller must match the target route's code.
    atlas.put("/module_app/activity/EditSubscribeKeywordsActivity", RouteMeta.build(RouteType.ACTIVITY, EditSubscribeKeywordsActivity.class, "/module_app/activity/editsubscribekeywordsactivity", "module_app", new HashMap<String, Integer>() {{put("subscribeKeywordGroup", 9); put("from", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/activity/MainTabActivity", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/module_app/activity/maintabactivity", "module_app", new HashMap<String, Integer>() {{put("appShareContentId", 8); put("appSharePageId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/activity/NoviceGuidanceActivity", RouteMeta.build(RouteType.ACTIVITY, NoviceGuidanceActivity.class, "/module_app/activity/noviceguidanceactivity", "module_app", new HashMap<String, Integer>() {{put("areaId", 8); put("rightsType", 8); put("purchaseId", 8); put("tradeNum", 8); put("contentId", 8); put("appShareContentId", 8); put("appSharePageId", 3); put("destinationPageId", 3); }}, -1, Integer.MIN_VALUE));
    // No extras are declared, so the map is null rather than empty.
    atlas.put("/module_app/activity/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/module_app/activity/searchactivity", "module_app", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/activity/SearchListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/module_app/activity/searchlistactivity", "module_app", new HashMap<String, Integer>() {{put("from", 8); put("winBidFrom", 3); put("queryType", 3); put("diffPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/activity/SubscriptionCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SubscriptionCenterActivity.class, "/module_app/activity/subscriptioncenteractivity", "module_app", new HashMap<String, Integer>() {{put("companyType", 3); put("from", 3); }}, -1, Integer.MIN_VALUE));
    // This route and the preBusinessOpportunityActivity route share most keys. This one adds
    // "zhongBiao" and "pageType", and that one adds "typeValue". Check a shared key's code in both
    // routes when changing it.
    atlas.put("/module_app/activity/TenderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TenderDetailActivity.class, "/module_app/activity/tenderdetailactivity", "module_app", new HashMap<String, Integer>() {{put("itemType", 3); put("directSearchKeyword", 8); put("zhongBiao", 0); put("searchType", 3); put("purchaseId", 8); put("isScrollRecommendView", 0); put("entryPage", 3); put("winBidFrom", 3); put("searchKey", 8); put("provinceId", 8); put("informationType", 8); put("pageType", 3); put("searchWord", 8); put("searchLogId", 8); put("position", 3); put("freeView", 8); put("isBrandPayLog", 0); put("diffPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/activity/WinBiddingCountActivity", RouteMeta.build(RouteType.ACTIVITY, WinBiddingCountActivity.class, "/module_app/activity/winbiddingcountactivity", "module_app", new HashMap<String, Integer>() {{put("listData", 9); put("companyName", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // This key starts with lowercase "preBusiness", unlike the class name. Lookup uses the key as
    // written, so callers must use this exact case.
    atlas.put("/module_app/activity/preBusinessOpportunityActivity", RouteMeta.build(RouteType.ACTIVITY, PreBusinessOpportunityActivity.class, "/module_app/activity/prebusinessopportunityactivity", "module_app", new HashMap<String, Integer>() {{put("itemType", 3); put("directSearchKeyword", 8); put("searchType", 3); put("purchaseId", 8); put("isScrollRecommendView", 0); put("entryPage", 3); put("winBidFrom", 3); put("searchKey", 8); put("provinceId", 8); put("informationType", 8); put("searchWord", 8); put("searchLogId", 8); put("typeValue", 3); put("position", 3); put("freeView", 8); put("isBrandPayLog", 0); put("diffPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_app/service/AppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/module_app/service/appservice", "module_app", null, -1, Integer.MIN_VALUE));
  }
}
