package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.module_more.impl.MoreServiceTestImpl;
import com.eltarix.module_more.ui.activity.AddRelationUnitActivity;
import com.eltarix.module_more.ui.activity.BidGhostwriteActivity;
import com.eltarix.module_more.ui.activity.EnterpriseCreditReportActivity;
import com.eltarix.module_more.ui.activity.EnterpriseDynamicSearchActivity;
import com.eltarix.module_more.ui.activity.ExhibitionDetailActivity;
import com.eltarix.module_more.ui.activity.ExhibitionListActivity;
import com.eltarix.module_more.ui.activity.ExhibitionListSearchActivity;
import com.eltarix.module_more.ui.activity.HotNewsActivity;
import com.eltarix.module_more.ui.activity.IncreaseFunctionActivity;
import com.eltarix.module_more.ui.activity.KeyProjectActivity;
import com.eltarix.module_more.ui.activity.MapNavigationActivity;
import com.eltarix.module_more.ui.activity.PurchaseAndTradingSearchActivity;
import com.eltarix.module_more.ui.activity.PurchaseAndTradingSearchResultActivity;
import com.eltarix.module_more.ui.activity.PurchasingAndTradingCenterActivity;
import com.eltarix.module_more.ui.activity.TenderRiskAssessActivity;
import com.eltarix.module_more.ui.activity.TenderServiceActivity;
import com.eltarix.module_more.ui.activity.TenderServiceCollectActivity;
import com.eltarix.module_more.ui.activity.TenderTreasureBoxActivity;
import com.eltarix.module_more.ui.activity.VipGiftActivity;
import com.eltarix.module_more.ui.activity.WinBidAchieveActivity;
import com.eltarix.module_more.ui.activity.WinBiddingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the route table for the group named "module_more". Every path here starts with
 * "/module_more/" and passes "module_more" as its group, and the two must agree for a lookup to
 * reach this class.
 */
public class ARouter$$Group$$module_more implements IRouteGroup {
  /**
   * Each put is keyed by the path callers use, and the third argument is the same path lowercased.
   * Map.put replaces on a repeated key, so a duplicate path would silently drop the earlier route.
   * A null map means the target declares no injected extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_more/activity/AddRelationUnitActivity", RouteMeta.build(RouteType.ACTIVITY, AddRelationUnitActivity.class, "/module_more/activity/addrelationunitactivity", "module_more", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/BidGhostwriteActivity", RouteMeta.build(RouteType.ACTIVITY, BidGhostwriteActivity.class, "/module_more/activity/bidghostwriteactivity", "module_more", null, -1, Integer.MIN_VALUE));
    // Values in these maps are type codes for each extra and must match the target's field. In
    // this file companyName, keyword and websiteName are always 8, while from and pageFrom are 3.
    atlas.put("/module_more/activity/EnterpriseCreditReportActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseCreditReportActivity.class, "/module_more/activity/enterprisecreditreportactivity", "module_more", new HashMap<String, Integer>() {{put("noticeId", 8); put("noticeUserId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/EnterpriseDynamicSearchActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseDynamicSearchActivity.class, "/module_more/activity/enterprisedynamicsearchactivity", "module_more", new HashMap<String, Integer>() {{put("companyName", 8); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/ExhibitionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExhibitionDetailActivity.class, "/module_more/activity/exhibitiondetailactivity", "module_more", new HashMap<String, Integer>() {{put("id", 8); put("pageFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/ExhibitionListActivity", RouteMeta.build(RouteType.ACTIVITY, ExhibitionListActivity.class, "/module_more/activity/exhibitionlistactivity", "module_more", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/ExhibitionListSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ExhibitionListSearchActivity.class, "/module_more/activity/exhibitionlistsearchactivity", "module_more", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/HotNewsActivity", RouteMeta.build(RouteType.ACTIVITY, HotNewsActivity.class, "/module_more/activity/hotnewsactivity", "module_more", new HashMap<String, Integer>() {{put("tabId", 8); put("contentId", 8); put("from", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/IncreaseFunctionActivity", RouteMeta.build(RouteType.ACTIVITY, IncreaseFunctionActivity.class, "/module_more/activity/increasefunctionactivity", "module_more", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); put("isComputeLook", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/MapNavigationActivity", RouteMeta.build(RouteType.ACTIVITY, MapNavigationActivity.class, "/module_more/activity/mapnavigationactivity", "module_more", new HashMap<String, Integer>() {{put("address", 8); put("lngLat", 8); }}, -1, Integer.MIN_VALUE));
    // The path names ProjectInventoryActivity but the target is KeyProjectActivity. Callers must
    // use the path, so renaming the class leaves the route unchanged.
    atlas.put("/module_more/activity/ProjectInventoryActivity", RouteMeta.build(RouteType.ACTIVITY, KeyProjectActivity.class, "/module_more/activity/projectinventoryactivity", "module_more", null, -1, Integer.MIN_VALUE));
    // Keys are case-sensitive. These routes read "keyWord", while the exhibition and
    // enterprise-search routes read "keyword".
    atlas.put("/module_more/activity/PurchaseAndTradingSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseAndTradingSearchActivity.class, "/module_more/activity/purchaseandtradingsearchactivity", "module_more", new HashMap<String, Integer>() {{put("websiteName", 8); put("from", 3); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/PurchaseAndTradingSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseAndTradingSearchResultActivity.class, "/module_more/activity/purchaseandtradingsearchresultactivity", "module_more", new HashMap<String, Integer>() {{put("websiteName", 8); put("from", 3); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    // Path and class differ here too: PurchasingCenterActivity opens
    // PurchasingAndTradingCenterActivity, with the same three extras as the two search routes
    // above.
    atlas.put("/module_more/activity/PurchasingCenterActivity", RouteMeta.build(RouteType.ACTIVITY, PurchasingAndTradingCenterActivity.class, "/module_more/activity/purchasingcenteractivity", "module_more", new HashMap<String, Integer>() {{put("websiteName", 8); put("from", 3); put("keyWord", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/TenderRiskAssessActivity", RouteMeta.build(RouteType.ACTIVITY, TenderRiskAssessActivity.class, "/module_more/activity/tenderriskassessactivity", "module_more", new HashMap<String, Integer>() {{put("companyName", 8); put("pageFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/TenderServiceActivity", RouteMeta.build(RouteType.ACTIVITY, TenderServiceActivity.class, "/module_more/activity/tenderserviceactivity", "module_more", new HashMap<String, Integer>() {{put("topId", 8); }}, -1, Integer.MIN_VALUE));
    // The path says Collected and the class says Collect. Only the path string resolves.
    atlas.put("/module_more/activity/TenderServiceCollectedActivity", RouteMeta.build(RouteType.ACTIVITY, TenderServiceCollectActivity.class, "/module_more/activity/tenderservicecollectedactivity", "module_more", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/TenderTreasureBoxActivity", RouteMeta.build(RouteType.ACTIVITY, TenderTreasureBoxActivity.class, "/module_more/activity/tendertreasureboxactivity", "module_more", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/VipGiftActivity", RouteMeta.build(RouteType.ACTIVITY, VipGiftActivity.class, "/module_more/activity/vipgiftactivity", "module_more", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/WinBidAchieveActivity", RouteMeta.build(RouteType.ACTIVITY, WinBidAchieveActivity.class, "/module_more/activity/winbidachieveactivity", "module_more", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_more/activity/WinBiddingActivity", RouteMeta.build(RouteType.ACTIVITY, WinBiddingActivity.class, "/module_more/activity/winbiddingactivity", "module_more", null, -1, Integer.MIN_VALUE));
    // This is the only provider in the group, and it is found through the same map as the
    // activities.
    atlas.put("/module_more/service/MoreTestService", RouteMeta.build(RouteType.PROVIDER, MoreServiceTestImpl.class, "/module_more/service/moretestservice", "module_more", null, -1, Integer.MIN_VALUE));
  }
}
