package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.moudle_search.MainActivity;
import com.eltarix.moudle_search.ai.AiSearchActivity;
import com.eltarix.moudle_search.impl.MoreNewsFragmentServiceImpl;
import com.eltarix.moudle_search.impl.MoreServiceImpl;
import com.eltarix.moudle_search.impl.NewsFragmentServiceImpl;
import com.eltarix.moudle_search.impl.SearchServiceImpl;
import com.eltarix.moudle_search.ui.activity.BusinessSubscribeSettingActivity;
import com.eltarix.moudle_search.ui.activity.HotNewsCollectActivity;
import com.eltarix.moudle_search.ui.activity.ProvinceTenderMsgStatisticsActivity;
import com.eltarix.moudle_search.ui.activity.PurchaseAndSupplierActivity;
import com.eltarix.moudle_search.ui.activity.SearchBusinessListActivity;
import com.eltarix.moudle_search.ui.activity.SearchProductActivity;
import com.eltarix.moudle_search.ui.activity.SearchPurchasePurposeActivity;
import com.eltarix.moudle_search.ui.activity.SearchTenderActivity;
import com.eltarix.moudle_search.ui.activity.TenderMsgStatisticsActivity;
import com.eltarix.moudle_search.ui.activity.WebSiteActivity;
import com.eltarix.moudle_search.ui.activity.company.CompanyInformationActivity;
import com.eltarix.moudle_search.ui.activity.company.CompanyNewZbMsgActivity;
import com.eltarix.moudle_search.ui.activity.company.DiscoverCustomerActivity;
import com.eltarix.moudle_search.ui.activity.company.FindCompanyActivity;
import com.eltarix.moudle_search.ui.activity.company.TrandNendListActivity;
import com.eltarix.moudle_search.ui.activity.purchase.ModfiyPurchaseDateActivity;
import com.eltarix.moudle_search.ui.activity.purchase.MyConnectPushSupplierActivity;
import com.eltarix.moudle_search.ui.activity.purchase.MyPushSupplierActivity;
import com.eltarix.moudle_search.ui.activity.purchase.PurChaseProjectDetailActivity;
import com.eltarix.moudle_search.ui.activity.purchase.PurchaseButtJointSuccessActivity;
import com.eltarix.moudle_search.ui.activity.purchase.PurchasePayVipActivity;
import com.eltarix.moudle_search.ui.activity.purchase.ReleasePurchaseActivity;
import com.eltarix.moudle_search.ui.activity.supplier.MySupplierActivity;
import com.eltarix.moudle_search.ui.activity.supplier.MyWebsiteActivity;
import com.eltarix.moudle_search.ui.activity.supplier.SupInfoPerfectionActivity;
import com.eltarix.moudle_search.ui.activity.supplier.SupInfoPerfectionProductActivity;
import com.eltarix.moudle_search.ui.activity.supplier.SupInfoProductAttributeActivity;
import com.eltarix.moudle_search.ui.activity.supplier.SupProductDetailActivity;
import com.eltarix.moudle_search.ui.activity.supplier.SupplierWebSiteActivity;
import com.eltarix.moudle_search.ui.kotlinsearch.SearchListKotlinActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the module_search group. The library loads a group the first time a path whose
 * first segment names it is navigated to, so every key here must begin with /module_search/ to be
 * found through this class.
 */
public class ARouter$$Group$$module_search implements IRouteGroup {
  /**
   * Fills atlas with path to RouteMeta entries. Map.put replaces an equal key, so a repeated path
   * would keep only the later entry; all keys below are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Build arguments in order: route type, target class, path, group, parameter types (null when
    // no extras are declared), priority -1 and extra Integer.MIN_VALUE. The map key is what
    // navigation matches, case and spelling included, so this route and the next must be requested
    // with acitivity exactly as written.
    atlas.put("/module_search/acitivity/MyWebsiteActivity", RouteMeta.build(RouteType.ACTIVITY, MyWebsiteActivity.class, "/module_search/acitivity/mywebsiteactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/acitivity/SeatchTenderActivity", RouteMeta.build(RouteType.ACTIVITY, SearchTenderActivity.class, "/module_search/acitivity/seatchtenderactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/AiSearchActivity", RouteMeta.build(RouteType.ACTIVITY, AiSearchActivity.class, "/module_search/activity/aisearchactivity", "module_search", null, -1, Integer.MIN_VALUE));
    // Parameter maps give each extra name its library TypeKind ordinal: 0 boolean, 3 int, 8
    // String, 9 Serializable, 10 Parcelable. They drive conversion of URI query values into typed
    // extras, so a field type change in the target needs the matching number here.
    atlas.put("/module_search/activity/BusinessSubscribeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessSubscribeSettingActivity.class, "/module_search/activity/businesssubscribesettingactivity", "module_search", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    // Order inside these HashMaps means nothing; only the name to type pairs count. Here newMsg
    // and type are ints (3) and name and enterTime are strings (8).
    atlas.put("/module_search/activity/CompanyInformationActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyInformationActivity.class, "/module_search/activity/companyinformationactivity", "module_search", new HashMap<String, Integer>() {{put("isAttention", 0); put("qzkh", 0); put("searchLogFlag", 0); put("name", 8); put("newMsg", 3); put("type", 3); put("enterTime", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/CompanyNewZbMsgActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyNewZbMsgActivity.class, "/module_search/activity/companynewzbmsgactivity", "module_search", new HashMap<String, Integer>() {{put("companyName", 8); put("enterTime", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/DiscoverCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, DiscoverCustomerActivity.class, "/module_search/activity/discovercustomeractivity", "module_search", new HashMap<String, Integer>() {{put("qzkhInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/FindCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, FindCompanyActivity.class, "/module_search/activity/findcompanyactivity", "module_search", new HashMap<String, Integer>() {{put("topCompany", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/HotNewsCollectActivity", RouteMeta.build(RouteType.ACTIVITY, HotNewsCollectActivity.class, "/module_search/activity/hotnewscollectactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_search/activity/mainactivity", "module_search", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/ModfiyPurchaseDateActivity", RouteMeta.build(RouteType.ACTIVITY, ModfiyPurchaseDateActivity.class, "/module_search/activity/modfiypurchasedateactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/MyConnectPushSupplierActivity", RouteMeta.build(RouteType.ACTIVITY, MyConnectPushSupplierActivity.class, "/module_search/activity/myconnectpushsupplieractivity", "module_search", new HashMap<String, Integer>() {{put("purchaseAskId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/MyPushSupplierActivity", RouteMeta.build(RouteType.ACTIVITY, MyPushSupplierActivity.class, "/module_search/activity/mypushsupplieractivity", "module_search", new HashMap<String, Integer>() {{put("purchaseId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/MySupplierActivity", RouteMeta.build(RouteType.ACTIVITY, MySupplierActivity.class, "/module_search/activity/mysupplieractivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/ProvinceTenderMsgStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, ProvinceTenderMsgStatisticsActivity.class, "/module_search/activity/provincetendermsgstatisticsactivity", "module_search", new HashMap<String, Integer>() {{put("areaId", 8); put("areaName", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells PurChahaseProjectDetail while the class is PurChaseProjectDetailActivity;
    // callers must use the key. freeView and isContractor are strings (8), not booleans.
    atlas.put("/module_search/activity/PurChahaseProjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PurChaseProjectDetailActivity.class, "/module_search/activity/purchahaseprojectdetailactivity", "module_search", new HashMap<String, Integer>() {{put("fromType", 3);put("channelType", 3); put("entrance", 3); put("isFromAggregatePage", 0); put("sourceFlag", 8); put("freeView", 8); put("isContractor", 8); put("isseemore", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/PurchaseAndSupplierActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseAndSupplierActivity.class, "/module_search/activity/purchaseandsupplieractivity", "module_search", new HashMap<String, Integer>() {{put("fromSubscribeList", 0); put("currentPage", 3); put("isSelectedSupplierWarehouse", 0); put("isseemore", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/PurchaseButtJointSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PurchaseButtJointSuccessActivity.class, "/module_search/activity/purchasebuttjointsuccessactivity", "module_search", new HashMap<String, Integer>() {{put("purchaseAskId", 3); put("showType", 3); put("sourceFlag", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/PurchasePayVipActivity", RouteMeta.build(RouteType.ACTIVITY, PurchasePayVipActivity.class, "/module_search/activity/purchasepayvipactivity", "module_search", new HashMap<String, Integer>() {{put("purchaseAskId", 3); put("channelType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SearchBusinessListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBusinessListActivity.class, "/module_search/activity/searchbusinesslistactivity", "module_search", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SearchListKotlinActivity", RouteMeta.build(RouteType.ACTIVITY, SearchListKotlinActivity.class, "/module_search/activity/searchlistkotlinactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SearchProductActivity", RouteMeta.build(RouteType.ACTIVITY, SearchProductActivity.class, "/module_search/activity/searchproductactivity", "module_search", new HashMap<String, Integer>() {{put("isContractor", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SearchPurchasePurposeActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPurchasePurposeActivity.class, "/module_search/activity/searchpurchasepurposeactivity", "module_search", new HashMap<String, Integer>() {{put("from", 8); put("isContractor", 8); }}, -1, Integer.MIN_VALUE));
    // The key says SupInfoPerfectionOne but the route opens SupInfoPerfectionActivity.
    atlas.put("/module_search/activity/SupInfoPerfectionOneActivity", RouteMeta.build(RouteType.ACTIVITY, SupInfoPerfectionActivity.class, "/module_search/activity/supinfoperfectiononeactivity", "module_search", new HashMap<String, Integer>() {{put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SupInfoPerfectionProductActivity", RouteMeta.build(RouteType.ACTIVITY, SupInfoPerfectionProductActivity.class, "/module_search/activity/supinfoperfectionproductactivity", "module_search", new HashMap<String, Integer>() {{put("productId", 3); }}, -1, Integer.MIN_VALUE));
    // basisAttribute is Parcelable (10), customizeAttribute Serializable (9) and productId an int
    // (3).
    atlas.put("/module_search/activity/SupInfoProductAttributeActivity", RouteMeta.build(RouteType.ACTIVITY, SupInfoProductAttributeActivity.class, "/module_search/activity/supinfoproductattributeactivity", "module_search", new HashMap<String, Integer>() {{put("basisAttribute", 10); put("productId", 3); put("customizeAttribute", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SupProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SupProductDetailActivity.class, "/module_search/activity/supproductdetailactivity", "module_search", new HashMap<String, Integer>() {{put("pageFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/SupplierWebSiteActivity", RouteMeta.build(RouteType.ACTIVITY, SupplierWebSiteActivity.class, "/module_search/activity/supplierwebsiteactivity", "module_search", new HashMap<String, Integer>() {{put("pageFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/TenderMsgStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, TenderMsgStatisticsActivity.class, "/module_search/activity/tendermsgstatisticsactivity", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/activity/TrandNendListActivity", RouteMeta.build(RouteType.ACTIVITY, TrandNendListActivity.class, "/module_search/activity/trandnendlistactivity", "module_search", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    // Mixes boolean flags (0), an int type (3) and string webTitle and jumpUrl (8).
    atlas.put("/module_search/activity/WebsiteActivity", RouteMeta.build(RouteType.ACTIVITY, WebSiteActivity.class, "/module_search/activity/websiteactivity", "module_search", new HashMap<String, Integer>() {{put("useNativeToast", 0); put("showPrivacy", 0); put("webTitle", 8); put("type", 3); put("isShowTitleBottomLine", 0); put("jumpUrl", 8); }}, -1, Integer.MIN_VALUE));
    // This key starts its last segment in lower case; the string key match is case-sensitive.
    atlas.put("/module_search/activity/releasePurchaseActivity", RouteMeta.build(RouteType.ACTIVITY, ReleasePurchaseActivity.class, "/module_search/activity/releasepurchaseactivity", "module_search", null, -1, Integer.MIN_VALUE));
    // PROVIDER routes yield a service object, not a screen; the library creates one instance per
    // provider class and reuses it. The key reads NewMsgsFragmentService while the class is
    // NewsFragmentServiceImpl.
    atlas.put("/module_search/service/NewMsgsFragmentService", RouteMeta.build(RouteType.PROVIDER, NewsFragmentServiceImpl.class, "/module_search/service/newmsgsfragmentservice", "module_search", null, -1, Integer.MIN_VALUE));
    // NewSFragmentService maps to MoreNewsFragmentServiceImpl, not NewsFragmentServiceImpl.
    atlas.put("/module_search/service/NewSFragmentService", RouteMeta.build(RouteType.PROVIDER, MoreNewsFragmentServiceImpl.class, "/module_search/service/newsfragmentservice", "module_search", null, -1, Integer.MIN_VALUE));
    // Shares the last segment SubscribeService with the module_subscribe route, but the keys and
    // groups differ, so each resolves to its own implementation.
    atlas.put("/module_search/service/SubscribeService", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/module_search/service/subscribeservice", "module_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_search/service/moreService", RouteMeta.build(RouteType.PROVIDER, MoreServiceImpl.class, "/module_search/service/moreservice", "module_search", null, -1, Integer.MIN_VALUE));
  }
}
