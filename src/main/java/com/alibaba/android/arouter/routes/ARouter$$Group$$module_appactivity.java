package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltarix.yfb.h5.WebActiveActivity;
import com.eltarix.yfb.h5.WebPrivacyActivity;
import com.eltarix.yfb.h5.WebWithTitleActivity;
import com.eltarix.yfb.h5.WindowWebActivity;
import com.eltarix.yfb.ui.AppStartActivity;
import com.eltarix.yfb.ui.BindPhoneActivity;
import com.eltarix.yfb.ui.BindWeixinActivity;
import com.eltarix.yfb.ui.LoginActivity;
import com.eltarix.yfb.ui.PayLaterPerfectMsgActivity;
import com.eltarix.yfb.ui.pay.CompanyMemberActivity;
import com.eltarix.yfb.ui.pay.GeneralMemberActivity;
import com.eltarix.yfb.ui.pay.ProposedProjectMemberActivity;
import com.eltarix.yfb.ui.search.CompanyRiskAccessDetailActivity;
import com.eltarix.yfb.ui.search.CompetitorForecastDetailListActivity;
import com.eltarix.yfb.ui.search.CompetitorForecastListActivity;
import com.eltarix.yfb.ui.search.CooperationCompanyDetailActivity;
import com.eltarix.yfb.ui.search.ExpandCustomerDetailActivity;
import com.eltarix.yfb.ui.search.ExpandCustomerDetailSearchActivity;
import com.eltarix.yfb.ui.search.ExpandCustomerDynamicActivity;
import com.eltarix.yfb.ui.search.ExpandCustomerHistoryListActivity;
import com.eltarix.yfb.ui.search.FirstPartyTriggerPathActivity;
import com.eltarix.yfb.ui.search.HistoryCooperationDetailActivity;
import com.eltarix.yfb.ui.search.HistoryCooperationUnitActivity;
import com.eltarix.yfb.ui.search.HistoryTenderAndBidSearchActivity;
import com.eltarix.yfb.ui.search.HistoryWinTheBidActivity;
import com.eltarix.yfb.ui.search.MoreCooperationCompanyActivity;
import com.eltarix.yfb.ui.search.ProposedMessageDetailActivity;
import com.eltarix.yfb.ui.search.ProvinceSearchActivity;
import com.eltarix.yfb.ui.search.WinBiddingCountSearchActivity;
import com.eltarix.yfb.ui.search.WinBiddingDetailActivity;
import com.eltarix.yfb.ui.subscription.ModifySubscribeKeywordsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the activity routes of the module_appactivity group together with their parameter types. */
public class ARouter$$Group$$module_appactivity implements IRouteGroup {
  /**
   * Adds one RouteMeta per activity path to the supplied atlas. Each path appears once here, so no
   * entry replaces another. A later put of the same key would silently replace the earlier entry.
   * The group string passed to every build call must equal the first path segment
   * "module_appactivity", because ARouter loads a group under that name.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps the class-name casing, while the path stored in RouteMeta is lowercased.
    // Callers must navigate with the exact key spelling, because map lookups are case-sensitive.
    // The parameter map pairs each extra's key with ARouter's parameter type code, which autowired
    // injection uses to pick the matching Intent getter. Each code must agree with the declared
    // type of the injected field in the target activity. The -1 and Integer.MIN_VALUE arguments
    // are the route priority and extra value; every route in this group uses the same pair. Each
    // double-brace HashMap is an anonymous subclass whose instance initializer runs the puts.
    // Being created inside an instance method, it also holds a reference to this group object.
    atlas.put("/module_appactivity/AppStartActivity", RouteMeta.build(RouteType.ACTIVITY, AppStartActivity.class, "/module_appactivity/appstartactivity", "module_appactivity", new HashMap<String, Integer>() {{put("sourceId", 3); put("appWecomRecordId", 8); put("appShareLandPageLogId", 8); put("appShareContentId", 8); put("wxPageId", 3); put("pageId", 3); put("appSharePageId", 3); put("destinationPageId", 3); put("uuid", 8); put("isContractor", 8); }}, -1, Integer.MIN_VALUE));
    // Keys shared with other routes, such as appSharePageId and destinationPageId, carry the same
    // code here as on AppStartActivity and LoginActivity. Navigation can therefore forward the
    // same extras to either screen.
    atlas.put("/module_appactivity/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/module_appactivity/bindphoneactivity", "module_appactivity", new HashMap<String, Integer>() {{put("set", 0); put("areaId", 8); put("rightsType", 8); put("purchaseId", 8); put("tradeNum", 8); put("contentId", 8); put("appShareContentId", 8); put("login", 0); put("appSharePageId", 3); put("destinationPageId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/BindWeixinActivity", RouteMeta.build(RouteType.ACTIVITY, BindWeixinActivity.class, "/module_appactivity/bindweixinactivity", "module_appactivity", new HashMap<String, Integer>() {{put("areaId", 8); put("rightsType", 8); put("purchaseId", 8); put("tradeNum", 8); put("contentId", 8); put("appShareContentId", 8); put("loginSkippedBind", 0); put("from", 3); put("login", 0); put("isSkipBindWechat", 0); put("appSharePageId", 3); put("destinationPageId", 3); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means no extras are declared for this route. Injection then has no
    // typed keys to read for it.
    atlas.put("/module_appactivity/CompanyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyMemberActivity.class, "/module_appactivity/companymemberactivity", "module_appactivity", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/CompanyRiskAccessDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyRiskAccessDetailActivity.class, "/module_appactivity/companyriskaccessdetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/CompetitorForecastDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, CompetitorForecastDetailListActivity.class, "/module_appactivity/competitorforecastdetaillistactivity", "module_appactivity", new HashMap<String, Integer>() {{put("cooperateCompanyName", 8); put("companyName", 8); put("contentId", 8); put("cooperateType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/CompetitorForecastListActivity", RouteMeta.build(RouteType.ACTIVITY, CompetitorForecastListActivity.class, "/module_appactivity/competitorforecastlistactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyName", 8); put("contentId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/CooperationCompanyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CooperationCompanyDetailActivity.class, "/module_appactivity/cooperationcompanydetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyType", 3); put("cooperateCompany", 8); put("companyName", 8); put("searchWords", 8); put("relationMe", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ExpandCustomerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExpandCustomerDetailActivity.class, "/module_appactivity/expandcustomerdetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("subAreaId", 8); put("companyType", 3); put("companyName", 8); put("purchaseId", 8); put("contentId", 8); put("currentKeyWords", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ExpandCustomerDetailSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ExpandCustomerDetailSearchActivity.class, "/module_appactivity/expandcustomerdetailsearchactivity", "module_appactivity", new HashMap<String, Integer>() {{put("keyWords", 8); put("fromType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ExpandCustomerDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, ExpandCustomerDynamicActivity.class, "/module_appactivity/expandcustomerdynamicactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyType", 3); put("companyName", 8); put("searchWords", 8); put("dynamicType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ExpandCustomerHistoryListActivity", RouteMeta.build(RouteType.ACTIVITY, ExpandCustomerHistoryListActivity.class, "/module_appactivity/expandcustomerhistorylistactivity", "module_appactivity", new HashMap<String, Integer>() {{put("subAreaId", 8); put("companyType", 3); put("companyName", 8); put("searchWords", 8); put("relationMe", 8); }}, -1, Integer.MIN_VALUE));
    // The key "contentid" is all lowercase and is a different key from "contentId" on other
    // routes. Here "type" carries code 8, while most other routes give "type" code 3. Codes are
    // looked up per route, not across the group.
    atlas.put("/module_appactivity/FirstPartyTriggerPathActivity", RouteMeta.build(RouteType.ACTIVITY, FirstPartyTriggerPathActivity.class, "/module_appactivity/firstpartytriggerpathactivity", "module_appactivity", new HashMap<String, Integer>() {{put("isAttention", 0); put("companyName", 8); put("contentid", 8); put("noticeType", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/GeneralMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GeneralMemberActivity.class, "/module_appactivity/generalmemberactivity", "module_appactivity", new HashMap<String, Integer>() {{put("payType", 3); put("searchType", 3); put("contentId", 8); put("isRecall", 0); put("isFromMorePayPC", 8); put("searchWord", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/HistoryCooperationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryCooperationDetailActivity.class, "/module_appactivity/historycooperationdetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("cooperateCompanyName", 8); put("companyName", 8); put("cooperateType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/HistoryCooperationUnitActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryCooperationUnitActivity.class, "/module_appactivity/historycooperationunitactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/HistoryTenderAndBidSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryTenderAndBidSearchActivity.class, "/module_appactivity/historytenderandbidsearchactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyName", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/HistoryWinTheBidActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryWinTheBidActivity.class, "/module_appactivity/historywinthebidactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyName", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // This route declares the largest set of share and login extras after WebActiveActivity.
    // Renaming any key here also requires changing the matching injected field name in
    // LoginActivity, or that field stays at its default.
    atlas.put("/module_appactivity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_appactivity/loginactivity", "module_appactivity", new HashMap<String, Integer>() {{put("preLogin", 0); put("clipboardContent", 8); put("rightsType", 8); put("purchaseId", 8); put("tradeNum", 8); put("contentId", 8); put("appShareContentId", 8); put("wxPageId", 3); put("appSharePageId", 3); put("uuid", 8); put("areaId", 8); put("appShareLogId", 8); put("destinationPageId", 3); put("isContractor", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ModifySubscribeKeywordsActivity", RouteMeta.build(RouteType.ACTIVITY, ModifySubscribeKeywordsActivity.class, "/module_appactivity/modifysubscribekeywordsactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyType", 3); put("from", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/MoreCooperationCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, MoreCooperationCompanyActivity.class, "/module_appactivity/morecooperationcompanyactivity", "module_appactivity", new HashMap<String, Integer>() {{put("isCompetitor", 0); put("mateKeywords", 8); put("companyType", 3); put("companyName", 8); put("searchWords", 8); put("relationMe", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/PayLaterPerfectMsgActivity", RouteMeta.build(RouteType.ACTIVITY, PayLaterPerfectMsgActivity.class, "/module_appactivity/paylaterperfectmsgactivity", "module_appactivity", new HashMap<String, Integer>() {{put("phone", 8); put("name", 8); put("company", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ProposedMessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProposedMessageDetailActivity.class, "/module_appactivity/proposedmessagedetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("entryPage", 3); put("freeView", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ProposedProjectMemberActivity", RouteMeta.build(RouteType.ACTIVITY, ProposedProjectMemberActivity.class, "/module_appactivity/proposedprojectmemberactivity", "module_appactivity", new HashMap<String, Integer>() {{put("areaId", 8); put("isContractor", 8); put("diffPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/ProvinceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ProvinceSearchActivity.class, "/module_appactivity/provincesearchactivity", "module_appactivity", null, -1, Integer.MIN_VALUE));
    // This route has the longest parameter list in the group, with 21 keys. Adding or removing an
    // injected field in WebActiveActivity must be reflected here, or the new extra is read without
    // a declared type.
    atlas.put("/module_appactivity/WebActiveActivity", RouteMeta.build(RouteType.ACTIVITY, WebActiveActivity.class, "/module_appactivity/webactiveactivity", "module_appactivity", new HashMap<String, Integer>() {{put("popupType", 3); put("rightsType", 8); put("searchType", 3); put("tradeNum", 8); put("contentId", 8); put("isRecall", 0); put("appreciation", 8); put("url", 8); put("vipLevel", 8); put("payType", 3); put("areaId", 8); put("pageIndex", 3); put("anchor", 8); put("recommendOrderId", 8); put("searchWord", 8); put("from", 3); put("position", 3); put("buyOrUp", 8); put("recommender", 8); put("recommendMemberId", 8); put("isContractor", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/WebPrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, WebPrivacyActivity.class, "/module_appactivity/webprivacyactivity", "module_appactivity", new HashMap<String, Integer>() {{put("jumpUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/WebWithTitleActivity", RouteMeta.build(RouteType.ACTIVITY, WebWithTitleActivity.class, "/module_appactivity/webwithtitleactivity", "module_appactivity", new HashMap<String, Integer>() {{put("fileSize", 8); put("pageTitle", 8); put("fileStyle", 3); put("isShare", 0); put("from", 3); put("jumpUrl", 8); put("fileId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_appactivity/WinBiddingCountSearchActivity", RouteMeta.build(RouteType.ACTIVITY, WinBiddingCountSearchActivity.class, "/module_appactivity/winbiddingcountsearchactivity", "module_appactivity", new HashMap<String, Integer>() {{put("companyName", 8); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    // As with FirstPartyTriggerPathActivity, "type" is registered with code 8 on this route. A
    // caller passing it with the code-3 form used elsewhere would not match the declared type.
    atlas.put("/module_appactivity/WinBiddingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WinBiddingDetailActivity.class, "/module_appactivity/winbiddingdetailactivity", "module_appactivity", new HashMap<String, Integer>() {{put("winBidCount", 8); put("winBidcompanyName", 8); put("companyName", 8); put("winBidMoney", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Together with CompanyMemberActivity and ProvinceSearchActivity, this is one of three routes
    // in the group with no declared parameters.
    atlas.put("/module_appactivity/WindowWebActivity", RouteMeta.build(RouteType.ACTIVITY, WindowWebActivity.class, "/module_appactivity/windowwebactivity", "module_appactivity", null, -1, Integer.MIN_VALUE));
  }
}
