package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.module_more.ui.activity.AddMonitorEnterpriseActivity;
import com.eltarix.module_more.ui.activity.BusinessInfoActivity;
import com.eltarix.module_more.ui.activity.CompanyTenderActivity;
import com.eltarix.module_more.ui.activity.CompetitiveBusinessActivity;
import com.eltarix.module_more.ui.activity.EnterpriseDetailActivity;
import com.eltarix.module_more.ui.activity.EnterpriseDynamicActivity;
import com.eltarix.module_more.ui.activity.EnterpriseMonitorDetailActivity;
import com.eltarix.module_more.ui.activity.EnterpriseRelationActivity;
import com.eltarix.module_more.ui.activity.LatestDynamicActivity;
import com.eltarix.module_more.ui.activity.NearbyProjectActivity;
import com.eltarix.module_more.ui.activity.PotentialCustomersDetailActivity;
import com.eltarix.module_more.ui.activity.TreasureBoxDetailActivity;
import com.eltarix.module_more.ui.activity.WinBidInfoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "module_moreactivity" group. The path segment and the group argument must
 * match. EnterpriseMonitoringActivity is not in this group; it is registered under
 * "module_moreacrivity".
 */
public class ARouter$$Group$$module_moreactivity implements IRouteGroup {
  /**
   * Type codes belong to each target, not to the key name. "id" is 3 here for
   * AddMonitorEnterpriseActivity but 8 for ExhibitionDetailActivity in module_more. Each code must
   * match the field type in its own activity.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_moreactivity/AddMonitorEnterpriseActivity", RouteMeta.build(RouteType.ACTIVITY, AddMonitorEnterpriseActivity.class, "/module_moreactivity/addmonitorenterpriseactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("subscribeScope", 3); put("companyName", 8); put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // "data" carries code 10, unlike the string and number extras, both on this route and on
    // RelationActivity.
    atlas.put("/module_moreactivity/BusinessInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessInfoActivity.class, "/module_moreactivity/businessinfoactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("data", 10); put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/CompanyTenderActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyTenderActivity.class, "/module_moreactivity/companytenderactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("companyName", 8); put("title", 8); put("type", 3); put("tenderNum", 3); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/CompetitiveBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, CompetitiveBusinessActivity.class, "/module_moreactivity/competitivebusinessactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    // This route declares nine extras. winBidcompanyName, with its lowercase c, is a separate key
    // from companyName, and both are injected. tenderPercentage also uses code 10.
    atlas.put("/module_moreactivity/EnterpriseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseDetailActivity.class, "/module_moreactivity/enterprisedetailactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("companyType", 3); put("winBidcompanyName", 8); put("companyName", 8); put("title", 8); put("type", 3); put("tenderPercentage", 10); put("tenderNum", 3); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/EnterpriseDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseDynamicActivity.class, "/module_moreactivity/enterprisedynamicactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("alertType", 3); put("subscribeScope", 3); put("noMemberContractor", 8); put("companyType", 3); put("isSearch", 0); put("companyName", 8); put("memberContractor", 8); put("id", 3); put("pointType", 3); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/EnterpriseMonitorDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseMonitorDetailActivity.class, "/module_moreactivity/enterprisemonitordetailactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("isSearch", 0); put("companyName", 8); put("typeName", 8); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/LatestDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, LatestDynamicActivity.class, "/module_moreactivity/latestdynamicactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isSearch", 0); put("companyName", 8); put("filterType", 3); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    // NearbyProjectActivity and TreasureBoxDetailActivity pass null, so they declare no extras for
    // injection.
    atlas.put("/module_moreactivity/NearbyProjectActivity", RouteMeta.build(RouteType.ACTIVITY, NearbyProjectActivity.class, "/module_moreactivity/nearbyprojectactivity", "module_moreactivity", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/PotentialCustomersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PotentialCustomersDetailActivity.class, "/module_moreactivity/potentialcustomersdetailactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("companyName", 8); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    // The path is RelationActivity but the target class is EnterpriseRelationActivity. Callers
    // must use the path.
    atlas.put("/module_moreactivity/RelationActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseRelationActivity.class, "/module_moreactivity/relationactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("data", 10); put("companyName", 8); put("type", 3); put("title", 8); put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/TreasureBoxDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TreasureBoxDetailActivity.class, "/module_moreactivity/treasureboxdetailactivity", "module_moreactivity", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_moreactivity/WinBidInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WinBidInfoActivity.class, "/module_moreactivity/winbidinfoactivity", "module_moreactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("areaId", 8); put("areaName", 8); put("companyName", 8); put("type", 3); put("fromWinBidPage", 0); put("scene", 8); }}, -1, Integer.MIN_VALUE));
  }
}
