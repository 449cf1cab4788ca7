package com.eltarix.common_base.constants;

public class ARouterConfig {


    /**
     * 路由是否拦截的key
     */
    public static final String IS_INTERRUPT = "interrupt";

    /**
     * 主App
     */
    public static class APP {
        /**
         * Private prefix, visible only inside APP. Joined with "/activity/..." it gives group
         * "module_app". The many literals starting "/module_appactivity/" do not use this prefix
         * and form a separate group, "module_appactivity".
         */
        private static final String APP = "/module_app";
        // 预注册业务机会
        public static final String APP_PRE_BUSINESS_OPPORTUNITY_ACTIVITY = APP + "/activity/preBusinessOpportunityActivity";
        // 首次延迟登录业务相关的
        public static final String APP_PAY_LATER_PERFECT_MSG_ACTIVITY = "/module_appactivity/PayLaterPerfectMsgActivity";

        /**
         * A service path rather than an activity path. ARouter decides what the route returns from
         * the annotated class, not from the "service" segment, which is only part of the string.
         */
        public static final String APP_SERVICE = APP + "/service/AppService";

        /**
         * This is "/module_app/activity/WinBiddingCountActivity" (group "module_app"), while the
         * search page on the next line sits in group "module_appactivity". The two differ only by
         * that slash.
         */
        public static final String APP_WIN_BIDDING_COUNT = APP + "/activity/WinBiddingCountActivity";
        public static final String APP_WIN_BIDDING_COUNT_SEARCH_ACTIVITY = "/module_appactivity/WinBiddingCountSearchActivity";

        // 历史中标
        public static final String APP_HISTORY_WIN_THE_BID = "/module_appactivity/HistoryWinTheBidActivity";
        // 中标合作公司
        public static final String APP_HISTORY_COOPERATION_UNIT = "/module_appactivity/HistoryCooperationUnitActivity";
        // 中标历史搜索
        public static final String APP_HISTORY_WIN_THE_BID_SEARCH = "/module_appactivity/HistoryTenderAndBidSearchActivity";

        // 历史中标合作公司详情
        public static final String APP_HISTORY_COOPERATION_DETAIL = "/module_appactivity/HistoryCooperationDetailActivity";
        //企业账户会员中心
        public static final String APP_COMPANY_MEMBER = "/module_appactivity/CompanyMemberActivity";
        //普通账户会员中心
        public static final String APP_GENERAL_MEMBER = "/module_appactivity/GeneralMemberActivity";
        //绑定手机号
        public static final String APP_BIND_PHONE = "/module_appactivity/BindPhoneActivity";
        //绑定微信
        public static final String APP_BIND_WEIXIN = "/module_appactivity/BindWeixinActivity";

        // 账号协议
        public static final String PRIVACY_WEB_ACTIVE = "/module_appactivity/WebPrivacyActivity";

        // 企业私人定制生成的报告
        public static final String APP_COMPANY_RISK_ACCESS_DETAIL_ACTIVITY = "/module_appactivity/CompanyRiskAccessDetailActivity";

        // 中标信息详情
        public static final String APP_WIN_BID_DETAIL = "/module_appactivity/WinBiddingDetailActivity";

        // 合作公司详情
        public static final String APP_COOPERATION_COMPANY_DETAIL_ACTIVITY = "/module_appactivity/CooperationCompanyDetailActivity";

        // 更多合作公司
        public static final String APP_MORE_COOPERATION_COMPANY_ACTIVITY = "/module_appactivity/MoreCooperationCompanyActivity";

        // 启动页
        public static final String APP_START = "/module_appactivity/AppStartActivity";

        // 编辑订阅词页面
        public static final String EDIT_SUBSCRIBE_KEYWORDS_ACTIVITY = APP + "/activity/EditSubscribeKeywordsActivity";
        // 编辑订阅词页面, 从个人中心进入
        public static final String APP_MODIFY_SUBSCRIBE_KEYWORDS_ACTIVITY = "/module_appactivity/ModifySubscribeKeywordsActivity";

        // 登录页
        public static final String APP_LOGIN = "/module_appactivity/LoginActivity";

        // 订阅中心
        public static final String APP_SUBSCRIPTION_CENTER = "/module_app/activity/SubscriptionCenterActivity";

        public static final String WEB_WITH_TITLE = "/module_appactivity/WebWithTitleActivity";
        //无标题的Web
        public static final String WEB_ACTIVE = "/module_appactivity/WebActiveActivity";

        //有标题的Web
        public static final String WINDOW_WEB_ACTIVITY = "/module_appactivity/WindowWebActivity";

        //获取省份城市listdailog页面
        public static final String APP_PROVINCE_SEARCH_ACTIVITY = "/module_appactivity/ProvinceSearchActivity";

        /** 主Tab页*/
        public static final String APP_MAIN_TAB = "/module_app/activity/MainTabActivity";


        /** 扩展客户详情页*/
        public static final String APP_EXPAND_CUSTOMER_DETAIL_ACTIVITY = "/module_appactivity/ExpandCustomerDetailActivity";

        /**
         * 扩展客户详情 搜索界面
          */
        public static final String APP_EXPAND_CUSTOMER_DETAIL_SEARCH_ACTIVITY = "/module_appactivity/ExpandCustomerDetailSearchActivity";

        /** 扩展客户历史界面*/
        public static final String APP_EXPAND_CUSTOMER_HISTORY_LIST_ACTIVITY = "/module_appactivity/ExpandCustomerHistoryListActivity";

        /** 扩展客户动态界面*/
        public static final String APP_EXPAND_CUSTOMER_DYNAMIC_ACTIVITY = "/module_appactivity/ExpandCustomerDynamicActivity";

        /** 进入APP的新手引导界面*/
        public static final String APP_MAIN_NOVICEGUIDANCE = "/module_app/activity/NoviceGuidanceActivity";

        /** 拟建项目会员界面*/
        public static final String APP_PROPOSED_PROJECT_MEMBER = "/module_appactivity/ProposedProjectMemberActivity";

        // 竞争对手预测跳转到详情
        public static final String APP_COMPETITOR_FORECAST_DETAIL_LIST_ACTIVITY = "/module_appactivity/CompetitorForecastDetailListActivity";

        // 竞争对手预测跳转到列表界面
        public static final String APP_COMPETITOR_FORECAST_LIST_ACTIVITY = "/module_appactivity/CompetitorForecastListActivity";
        public static final String APP_FIRST_PARTY_TRIGGER_PATH_ACTIVITY = "/module_appactivity/FirstPartyTriggerPathActivity";

        /** 拟建项目详情*/
        public static final String APP_PROPOSED_DETAIL = "/module_appactivity/ProposedMessageDetailActivity";

        /**
         * These three literals spell out the same "/module_app/activity/..." form that APP +
         * "/activity/..." produces, so they share group "module_app" with the prefixed entries.
         */
        public static final String SEARCH_LIST = "/module_app/activity/SearchListActivity";
        public static final String SEARCH_CONFIGURATION = "/module_app/activity/SearchActivity";
        public static final String APP_TENDER_DETAIL = "/module_app/activity/TenderDetailActivity";

    }

    /**
     * 订阅业务模块
     */
    public static class SUBSCRIBE {

        /**
         * Every SUBSCRIBE entry is built from this prefix with a leading "/activity/" or
         * "/service/", so all of them fall in group "module_subscribe".
         */
        private static final String SUBSCRIBE = "/module_subscribe";

        public static final String SUBSCRIBE_HOME = SUBSCRIBE + "/activity/SubscribeActivity";
        public static final String MPOLYMERIZEACTIVITY_HOME = SUBSCRIBE + "/activity/PolymerizeActivity";
        public static final String SUBSCRIBE_SERVICE = SUBSCRIBE + "/service/SubscribeService";

        public static final String AI_SUGGEST_ACTIVITY = SUBSCRIBE + "/activity/AISuggestActivity";


        /** 我的订阅"首页"*/
        public static final String MY_SUBSCRIBE_HOME = SUBSCRIBE + "/activity/MySubScribeActivity";

        /** 订阅结果和 去注册的闭环*/
        public static final String MY_NEWS_ENTRANCE = SUBSCRIBE + "/activity/NewsEntranceActivity";

        /** 编辑订阅词界面 */
        public static final String MY_SUBSCRIBE_EDIT = SUBSCRIBE + "/activity/EditSubscribeSettingActivity";

        /** 编辑地域界面*/
        public static final String MY_SUBSCRIBE_EDIT_AREA = SUBSCRIBE + "/activity/SubSettingAreaActivity";

        // 公告详情
        public static final String BID_FORECAST_DETAIL = SUBSCRIBE + "/activity/BidForecastActivity";

        // 合同详情
        public static final String CONTRACT_OPPORTUNITY_DETAIL = SUBSCRIBE + "/activity/ContractOpportunityActivity";
    }

    /**
     * 搜索模块
     */
    public static class SEARCH {

        /**
         * Private prefix for SEARCH. Suffixes are appended as written, so a misspelled middle
         * segment still yields a distinct path that must match its annotation exactly.
         */
        private static final String SEARCH = "/module_search";

        public static final String WEB_SITE = SEARCH + "/activity/WebsiteActivity";
        /** 招标搜索*/
        public static final String SEARCH_TENDER = SEARCH + "/acitivity/SeatchTenderActivity";
        /** 我的网址*/
        public static final String MY_WEBSITE = SEARCH + "/acitivity/MyWebsiteActivity";
        /** 网址搜索*/
        public static final String SEARCH_HOME =  SEARCH + "/activity/MainActivity";
        /** 找购销界面*/
        public static final String APP_FIND_PURCHASE = SEARCH + "/activity/PurchaseAndSupplierActivity";
        /** 公司找客户*/
        public static final String APP_COMPANY_DISCOVER_CUSTOMER = SEARCH + "/activity/DiscoverCustomerActivity";
        /** 搜公司*/
        public static final String SEARCH_COMPANY = SEARCH + "/activity/FindCompanyActivity";
        /** 搜公司直接跳转搜公司最新招标消息界面*/
        public static final String SEARCH_COMPANYNEWZBMSGACTIVITY = SEARCH + "/activity/CompanyNewZbMsgActivity";
        /** 搜公司直接跳转搜公司全部招标界面*/
        public static final String SEARCH_COMPANYINFORMATIONACTIVITY = SEARCH + "/activity/CompanyInformationActivity";
        /** 采购意向*/
        public static final String SEARCH_PURCHASE_PURPOSE = SEARCH + "/activity/SearchPurchasePurposeActivity";
        /** 搜产品*/
        public static final String SEARCH_PRODUCT = SEARCH + "/activity/SearchProductActivity";
        /** 发布采购*/
        public static final String PURCHASE_RELEASE_ACTIVITY = SEARCH + "/activity/releasePurchaseActivity";
        /** 我的采购*/
        public static final String APP_MY_PURCHASE = SEARCH + "/activity/MyPurchaseActivity";
        /** 我推送的供应商 ---新的找购销界面 入口 待定*/
        public static final String APP_MY_MYPUSHSUPPLIER = SEARCH + "/activity/MyPushSupplierActivity";
        /** 我联系推送的供应商 ---新的找购销界面 入口待定*/
        public static final String APP_MY_CONNECT_PUSHSUPPLIER = SEARCH + "/activity/MyConnectPushSupplierActivity";
        /** 采购详情*/
        public static final String APP_PURCHASE_DETAIL = SEARCH + "/activity/PurChahaseProjectDetailActivity";
        /** 购销成功*/
        public static final String APP_PURCHASE_BUTTJOINT_SUCCESS = SEARCH + "/activity/PurchaseButtJointSuccessActivity";
        /** 购销付费会员中心*/
        public static final String APP_PURCHASE_PAY = SEARCH + "/activity/PurchasePayVipActivity";

        /** 推送供应商详情*/
        public static final String SUP_PRODUCT_DETAIL_ACTIVITY = SEARCH + "/activity/SupProductDetailActivity";

        /** 编辑已完善的信息 ---供应商*/
        public static final String APP_SUPPLIER_PRODUCTE = SEARCH + "/activity/SupInfoPerfectionProductActivity";
        /** 我的供应商*/
        public static final String MY_SUPPLIER = SEARCH + "/activity/MySupplierActivity";

        /**
         * 供应商信息完善 第一步
         */
        public static final String SUPPLIER_PERFECTION_ONE_ACTIVITY = SEARCH + "/activity/SupInfoPerfectionOneActivity";

        /** 编辑已完善的信息  ---供应商*/
        public static final String APP_SUPPLIER_PRODUCT_ATTRIBUTE = SEARCH + "/activity/SupInfoProductAttributeActivity";

        /** 热点消息 订阅结果 搜索列表*/
        public static final String HOT_NEWS_COLLECT_ACTIVITY = SEARCH + "/activity/HotNewsCollectActivity";

        /** 省市则统计结果页面*/
        public static final String PROVINCE_TENDER_MSG_STATISTICS_ACTIVITY = SEARCH + "/activity/ProvinceTenderMsgStatisticsActivity";

        /** 修改采购需求时间*/
        public static final String MODIFY_PURCHASE_DATE = SEARCH + "/activity/ModfiyPurchaseDateActivity";

        /** 招标消息统计结果页面*/
        public static final String TENDER_MSG_STATISTICS_ACTIVITY = SEARCH + "/activity/TenderMsgStatisticsActivity";

        /** 企业 供应商 网址 启动页*/
        public static final String SUPPLIER_WEBSITE_ACTIVITY = SEARCH + "/activity/SupplierWebSiteActivity";

        /** 商机订阅设置*/
        public static final String BUSINESS_SUBSCRIBE_EDIT = SEARCH + "/activity/BusinessSubscribeSettingActivity";
        /** 商机订阅结果列表*/
        public static final String BUSINESS_SUBSCRIBE_RESULT = SEARCH + "/activity/SearchBusinessListActivity";

        public static final String SEARCH_ACTIVITY_KOTLIN = SEARCH + "/activity/SearchListKotlinActivity";


        /** --- 订阅页面相关的 ---*/

        /** 订阅页面新消息的统计页面*/
        public static final String SEARCH_NEWMSG_SERVICE = SEARCH + "/service/NewMsgsFragmentService";

        /**
         * This is "/module_search/service/SubscribeService". It is not the same route as
         * SUBSCRIBE_SERVICE or ME_SERVICE, despite the shared last segment.
         */
        public static final String SEARCH_SERVICE = SEARCH + "/service/SubscribeService";

        public static final String AI_SEARCH = SEARCH + "/activity/AiSearchActivity";

        /**
         * This gives "/module_search/activity/TrandNendListActivity".
         * ME.SYSTEM_MSG_DETAIL_ACTIVITY ends in the same class name but lives under "/module_me",
         * so the two are separate routes.
         */
        public static final String TRAN_NEND_LIST_ACTIVITY = SEARCH + "/activity/TrandNendListActivity";

        /**
         * Under the same group as MORE_NEWMSG_SERVICE on the next line. The lowercase
         * "moreService" is part of the path and must match the annotation's case.
         */
        public static final String MORE_SERVICE = SEARCH + "/service/moreService";  // 更多调用search本地的一些方法
        public static final String MORE_NEWMSG_SERVICE = SEARCH + "/service/NewSFragmentService";
    }

    /**
     * 更多板块
     */
    public static class MORE {

        /**
         * Private prefix for MORE. Only suffixes that start with "/" keep the group "module_more".
         * NEARBYPROJECT_ACTIVITY and TREASURE_BOX_DETAIL_ACTIVITY become
         * "/module_moreactivity/...".
         */
        private static final String MORE = "/module_more";

        // 关键项目库
        public static final String KEY_PROJECT_ACTIVITY = MORE + "/activity/ProjectInventoryActivity";

        // 附近项目
        public static final String NEARBYPROJECT_ACTIVITY = MORE + "activity/NearbyProjectActivity";

        // 招标宝盒
        public static final String TREASURE_BOX_ACTIVITY = MORE + "/activity/TenderTreasureBoxActivity";
        // 招标宝盒详情
        public static final String TREASURE_BOX_DETAIL_ACTIVITY = MORE + "activity/TreasureBoxDetailActivity";
        public static final String ACTIVITY_TENDER_SERVICE_COLLECTED = MORE + "/activity/TenderServiceCollectedActivity";

        public static final String MORE_SERVICE_TEST = MORE + "/service/MoreTestService";

        // 招标服务
        public static final String ACTIVITY_TENDER_SERVICE = MORE + "/activity/TenderServiceActivity";

        //风险检测
        public static final String ACTIVITY_TENDER_RISK_ASSESS = MORE + "/activity/TenderRiskAssessActivity";
        // 采购与交易搜索结果
        public static final String ACTIVITY_PURCHASE_AND_TRADING_SEARCH_RESULT = MORE + "/activity/PurchaseAndTradingSearchResultActivity";

        // 搜中标
        public static final String MORE_BIDDING_ACTIVITY = MORE + "/activity/WinBiddingActivity";

        // 搜中标统计结果
        public static final String MORE_BIDDING_ACHIEVE_ACTIVITY = MORE + "/activity/WinBidAchieveActivity";

        // 会员礼包
        public static final String VIP_GIFT_ACTIVITY = MORE + "/activity/VipGiftActivity";
        // 热点新闻
        public static final String HOT_NEWS_ACTIVITY = MORE + "/activity/HotNewsActivity";
        // 推荐商机
        public static final String ACTIVITY_RECOMMEND_MARKET = MORE + "/activity/RecommendMarketActivity";
        // 地图导航
        public static final String ACTIVITY_MAP_NAVIGATION = MORE + "/activity/MapNavigationActivity";
        // 展会名录
        public static final String ACTIVITY_EXHIBITION_LIST = MORE + "/activity/ExhibitionListActivity";
        // 展会名录详情
        public static final String ACTIVITY_EXHIBITION_DETAIL = MORE + "/activity/ExhibitionDetailActivity";
        // 标办代写
        public static final String ACTIVITY_BID_GHOSTWRITE = MORE + "/activity/BidGhostwriteActivity";
        // 接替人脉
        public static final String ACTIVITY_ENTERPRISE_DYNAMIC_SEARCH = MORE + "/activity/EnterpriseDynamicSearchActivity";
        // 展会名录搜索
        public static final String ACTIVITY_EXHIBITION_LIST_SEARCH = MORE + "/activity/ExhibitionListSearchActivity";
        // 企业背调
        public static final String ACTIVITY_ENTERPRISE_CREDIT_REPORT = MORE + "/activity/EnterpriseCreditReportActivity";
        // 采购与交易
        public static final String ACTIVITY_PURCHASING_AND_TRADING_CENTER = MORE + "/activity/PurchasingCenterActivity";
        // 采购与交易搜索
        public static final String ACTIVITY_PURCHASE_AND_TRADING_SEARCH = MORE + "/activity/PurchaseAndTradingSearchActivity";
        // 关联单位
        public static final String ACTIVITY_ADD_RELATION_UNIT = MORE + "/activity/AddRelationUnitActivity";

        public static final String INCREASE_FUNCTION_ACTIVITY = MORE + "/activity/IncreaseFunctionActivity";

        public static final String ENTERPRISE_COMPANY_TENDER_ACTIVITY = MORE + "activity/CompanyTenderActivity"; // 公司招标统计列表
        public static final String ENTERPRISE_ADD_MONITOR_ACTIVITY = MORE + "activity/AddMonitorEnterpriseActivity"; // 添加主动监控企业
        public static final String ENTERPRISE_DETAIL_ACTIVITY = MORE + "activity/EnterpriseDetailActivity"; // 推荐筛选条件企业列表详情
        public static final String ENTERPRISE_BUSINESS_INFO_ACTIVITY = MORE + "activity/BusinessInfoActivity"; // 工商信息
        public static final String ENTERPRISE_RELATION_ACTIVITY = MORE + "activity/RelationActivity"; // 全方位工商历史信息
        public static final String ENTERPRISE_COMPETITIVE_BUSINESS = MORE + "activity/CompetitiveBusinessActivity"; // 竞争对手->招标信息界面
        /**
         * This resolves to "/module_moreacrivity/EnterpriseMonitoringActivity", which puts it in
         * its own group "module_moreacrivity", apart from the entries around it.
         */
        public static final String ENTERPRISE_MONITORING_ACTIVITY = MORE + "acrivity/EnterpriseMonitoringActivity"; // 企业监控（主动监控）
        public static final String ENTERPRISE_WIN_BID_ACTIVITY = MORE + "activity/WinBidInfoActivity"; // 中标信息
        public static final String ENTERPRISE_MONITOR_LATEST_ACTIVITY = MORE + "activity/LatestDynamicActivity";  // 企业最新动态
        public static final String ENTERPRISE_MONITOR_DETAIL_ACTIVITY = MORE + "activity/EnterpriseMonitorDetailActivity"; // 主动监控（企业都把界面）
        public static final String ENTERPRISE_DYNAMIC_ACTIVITY = MORE + "activity/EnterpriseDynamicActivity"; // 动态
        public static final String ENTERPRISE_POTENTIAL_CUSTOMERS_ACTIVITY = MORE + "activity/PotentialCustomersDetailActivity"; // 潜在客户详情
    }

    /**
     * ME
     */
    public static class ME {

        /**
         * Private prefix for ME. Whether a suffix starts with "/" decides the group: "/module_me"
         * with the slash, "/module_meactivity" without.
         */
        private static final String ME = "/module_me";

        /**
         * ME + "activity/..." gives "/module_meactivity/AccountLogoutCheckActivity", in group
         * "module_meactivity". The literal "/module_me/activity/..." entries and the ME +
         * "/activity/..." entries share group "module_me" instead.
         */
        public static final String ME_ACCOUNT_LOGOUT_CHECK = ME + "activity/AccountLogoutCheckActivity";

        /**
         *    账号注销前风险提示页面
         */
        public static final String ME_ACCOUNT_LOGOUT_RISK = ME + "activity/AccountLogoutRiskActivity";

        /**
         *     手机验证码验证页面
         */
        public static final String ME_LOGOUT_VERIFY_PHONE = ME + "activity/LogoutVerifyPhoneActivity";

        /**
         *     账号与绑定页面
         */
        public static final String ME_VERIFY_CODE = ME + "activity/AccountAndBindActivity";

        /**
         *    账号注销原因页面
         */
        public static final String ME_LOGOUT_CAUSE= ME + "activity/LogoutCauseActivity";

        /**
         *    账号注销协议页面
         */
        public static final String ME_LOGOUT_PROTOCOL= ME + "activity/LogoutProtocolActivity";

        /**
         *     账号注销页面
         */
        public static final String ME_LOGOUT= ME + "activity/LogoutActivity";

        /**
         *     账号注销失败页面
         */
        public static final String ME_LOGOUT_FAIL= ME + "activity/LogoutFailActivity";

        // 发票合并开票
        public static final String MEMBER_INVOICE_MERGE = ME + "activity/InvoiceMergeActivity";
        // 会员法律权益
        public static final String MEMBER_LEGAL_RIGHT = ME + "activity/MemberLegalRightActivity";
        // 会员到期提醒
        public static final String MEMBER_EXPRIATION_REMINDER = ME + "activity/MemberExpriationReminderActivity";

        /** 我的会员界面 */
        public static final String ME_MEMBER_CENTER = "/module_me/activity/MemberCenterActivity";

        /** 即将截止的订阅任务 */
        public static final String ME_SCHEDULE = "/module_me/activity/MyScheduleActivity";

        /** 已经截止的订阅任务*/
        public static final String ME_SCHEDULE_HISTROY = "/module_me/activity/HistorySchduleActivity";

        // 竞争对手监控
        public static final String ME_COMPANY_MONITOR = "/module_me/activity/CompanyMonitorActivity";


       // 竞争对手监控详情
        public static final String ME_DETAILS = "/module_me/activity/ProjectDetailsActivity";


        // 扩展客户的详情
        public static final String ME_PROPOSED = "/module_me/activity/ProposedDetailsActivity";

        //底部我的- --> 服务
        public static final String ME_SERVICE = ME + "/service/SubscribeService";
        //底部我的- --> 服务- ---> 编辑完善个人信息
        public static final String PERFECT_PERSONAL_INFORMATION_ACTIVITY = ME + "/activity/perfectPersonalInformationActivity";
        //底部我的- --> 服务- ---> 重要通知
        public static final String IMPORTANT_NOTIFY_ACTIVITY= ME + "/activity/ImportantNotifyActivity";
        //底部我的- --> 扫码确认登录
        public static final String QR_SCAN_ACTIVITY = ME + "/activity/QrScanActivity";
        //底部我的- --> 扫码确认登录--->登录web板块，将验证码跳转到此界面登录
        public static final String SCAN_LOGIN_WEB_ACTIVITY = ME + "/activity/ScanLoginWebActivity";
        //线索再分配子账号历史
        public static final String THREAD_ASSIGN_SUB_MEMBER_HISTORY = ME + "/activity/ThreadAssignSubMemberHistory";
        //待定线索子账号历史
        public static final String PENDING_CLUE_SUB_MEMBER = ME + "/activity/PendingClueSubMember";
        //子账号管理
        public static final String ENTERPRISE_SUB_MEMBER_MANAGE = ME + "/activity/SubMemberManage";
        //子账号浏览记录
        public static final String ENTERPRISE_SUB_MEMBER_BROWSING_HISTORY = ME + "/activity/SubMemberBrowsingHistory";

        //底部我的- --> 服务- ---> 系统通知列表
        public static final String SYSTEM_NOTIFY_ACTIVITY= ME + "/activity/SystemNotifyActivity";
        //底部我的- --> 服务- ---> 重要通知详情
        public static final String IMPORTANT_NOTIFY_DETAIL_ACTIVITY= ME + "/activity/importantNotifyDetailActivity";
        //底部我的- --> 服务- ---> 系统通知、交易提醒详情
        public static final String SYSTEM_MSG_DETAIL_ACTIVITY= ME + "/activity/TrandNendListActivity";

        //我的优惠券
        public static final String ME_MY_COUPON = ME + "/activity/MyCouponActivity";
        //发布招标审核详情
        public static final String PUBLISH_TENDER_AUDIT_DETAIL = ME + "/activity/PublishTenderAuditDetailActivity";
        //我的发布
        public static final String MY_PUBLISH_ACTIVITY= ME + "/activity/MyPublishActivity";

        //我的收藏
        public static final String ME_MINECOLLECT= ME + "/activity/MineCollectActivity";

        //我的足迹
        public static final String ME_MINE_FOOTPRINT= ME + "activity/MyFootprintsActivity";
        //发票详情
        public static final String ME_INVOICE_DETAIL= ME + "activity/InvoiceDetailsActivity";
        //表单式转让权开票
        public static final String ME_INNER_INVOICE_DETAIL= ME + "activity/InnerInvoiceActivity";
        /**
         * Like the logout and invoice entries above, this has no slash after ME, so it yields
         * "/module_meactivity/MyInvoiceActivity".
         */
        public static final String ME_MINE_INVOICE = ME + "activity/MyInvoiceActivity";
        // 转让权信息
        public static final String ACTIVITY_TRANSFER_OF_RIGHTS = ME + "/activity/TransferOfRightsActivity";
        // 三大难题
        public static final String ACTIVITY_TRANSFER_OF_RIGHTS_RESULT = ME + "/activity/TransferOfRightsResultActivity";
        // 转让信息提交成功风险提示
        public static final String ACTIVITY_TRANSFER_OF_RIGHTS_RISK = ME + "/activity/TransferOfRightsRiskActivity";
        // 协议页面
        public static final String ACTIVITY_TRANSFER_OF_RIGHTS_PROTOCOL = ME + "/activity/TransferOfRightsProtocolActivity";
        // 转让权信息通知详情页面
        public static final String ACTIVITY_TRANSFER_EQUITY_NOTIFICATION_DETAIL = ME + "/activity/TransferEquityNotificationDetailActivity";
        // 转让权认证页面
        public static final String ACTIVITY_TRANSFER_OF_RIGHTS_AUTHENTICATION = ME + "/activity/TransferOfRightsAuthenticationActivity";

    }


    // 发布
    public static class  PUBLISH {
        /**
         * The group here is "publish". MINE_TENDER_LIST is a literal
         * "/publishactivity/MyTenderListActivity" and falls in group "publishactivity".
         */
        private static final String PUBLISH = "/publish";

        // 发布招标
        public static final String PUBLISH_TENDER = PUBLISH + "/activity/PublishTenderActivity";
        // 我的招标
        public static final String MINE_TENDER_LIST = "/publishactivity/MyTenderListActivity";
    }

    // 业务
    public static class  BUSINESS {
        /**
         * The group here is "business". Both service paths below start with "/business/service/".
         */
        private static final String BUSINESS = "/business";

        /**
         * ARouter keeps one path per route, so the two paths here, built from distinct suffixes,
         * stay separate as long as the suffixes differ.
         */
        public static final String APP_BUSINESS_SERVICE = BUSINESS + "/service/BusinessService";
        public static final String APP_BUSINESS_SUB_SERVICE = BUSINESS + "/service/SubService";

        // 虚拟号
        public static final String APP_BUSINESS_VIRTUAL_PHONE_SERVICE = BUSINESS + "/service/VirtualPhoneService";

        // 购销付费会员中心
        public static final String APP_BUSINESS_PURCHASE_PAY = BUSINESS + "/service/PurchasePayService";
    }

}
