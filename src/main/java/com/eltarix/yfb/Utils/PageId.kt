package com.eltarix.yfb.Utils

/**
 * Path-style page ids for tracking, plus the current and referring page. Every constant is a
 * compile-time string, so it can be used in annotations and when branches.
 */
object PageId {

    const val ABOUT_USER_PAGE: String = "/aboutUserPage"

    const val AI_RECOMMEND_CUSTOMER: String = "/AiRecommend/customer"

    const val AI_RECOMMEND_OPPORTUNITY: String = "/AiRecommend/opportunity"

    const val AI_SEARCH_RESULT: String = "/aiSearchResult"

    const val AREA_SELECT_PAGE: String = "/areaSelectPage"

    const val ASSIGNMENT_CLUE: String = "/assignmentClue"

    const val ATTACHMENT_DOWNLOAD_PAGE: String = "/attachmentDownloadPage"

    const val A_PARTY_REACH_PATH: String = "/accessPathA"

    const val BID_RISK_ASSESSMENT: String = "/bidRiskAssessment"

    const val BID_RISK_ASSESS_PAGE: String = "/bidRiskAssessPage"

    /**
     * Built from the parent id, giving "/bidRiskAssessPage/winbidDetail". Changing
     * BID_RISK_ASSESS_PAGE moves this id too.
     */
    const val BID_RISK_ASSESS_PAGE_WINBID_DETAIL: String =
        BID_RISK_ASSESS_PAGE + "/winbidDetail"

    const val BID_RISK_ASSESS_PAGE_WINBID_FREQUENCY: String =
        BID_RISK_ASSESS_PAGE + "/winbidFrequency"

    const val BID_SERVICES: String = "/BidServices"

    const val BID_SERVICES_SEARCH: String = "/BidServicesSearch"

    const val CG_PREDICTION: String = "/cgPrediction"

    const val COLLABORATION_DETAILS: String =
        "/historyInformation/collaborationDetails"

    const val COOPERATOR: String = "/Cooperator"

    const val COOPERATOR_DETAIL: String = "/cooperatorDetail"

    const val EDIT_SCHEDULE_PAGE: String = "/editSchedulePage"

    const val EMAIL_SEND: String = "/emailSend"

    const val ENGINEERING_SC_INFO_PAGE: String = "/engineering/engineeringScInfo"

    const val ENGINEERING_TRADING_CENTER_PAGE: String =
        "/engineeringTradingCenter"

    /**
     * Spelled out in full rather than derived from ENGINEERING_TRADING_SEARCH_PAGE, so changing
     * that id leaves this one at "/engineeringTradingSearch/fromlist".
     */
    const val ENGINEERING_TRADING_SEARCH_FROM_LIST_PAGE: String =
        "/engineeringTradingSearch/fromlist"
    const val ENGINEERING_TRADING_SEARCH_LIST_PAGE: String =
        "/engineeringTradingSearchList"

    const val ENGINEERING_TRADING_SEARCH_PAGE: String =
        "/engineeringTradingSearch"

    const val ENTERPRISE_ADD = "/EnterpriseAdd"

    const val ENTERPRISE_ATLAS = "/enterpriseMapCopy"

    const val ENTERPRISE_BETWEEN_SEARCH: String =
        "/enterpriseBetweenSearch"

    const val ENTERPRISE_END_PROVE: String = "/enterpriseEndProve"

    const val ENTERPRISE_GROUP_SET_EDIT = "/index/subscription/EnterpriseGroupSetEdit"

    const val ENTERPRISE_GROUP_SET_KEYWORD = "/index/subscription/EnterpriseGroupSetKeyword"

    const val ENTERPRISE_INFO_PAGE: String = "/enterpriseInfoPage"

    /**
     * The ENTERPRISE_INFO_PAGE_* ids are all subpaths of ENTERPRISE_INFO_PAGE, for example
     * "/enterpriseInfoPage/historyTender".
     */
    const val ENTERPRISE_INFO_PAGE_HISTORY_TENDER: String =
        ENTERPRISE_INFO_PAGE + "/historyTender"

    const val ENTERPRISE_INFO_PAGE_HISTORY_WINBID: String =
        ENTERPRISE_INFO_PAGE + "/historyWinbid"

    const val ENTERPRISE_INFO_PAGE_NEW_TRENDS: String =
        ENTERPRISE_INFO_PAGE + "/newTrends"

    const val ENTERPRISE_INFO_PAGE_TENDER_ORGANIZATION: String =
        ENTERPRISE_INFO_PAGE + "/tenderOrganization"

    const val ENTERPRISE_INFO_PAGE_TENDER_RELATION: String =
        ENTERPRISE_INFO_PAGE + "/tenderRelation"

    const val ENTERPRISE_INFO_PAGE_WINBID_PERFORMANCE: String =
        ENTERPRISE_INFO_PAGE + "/winbidPerformance"

    const val ENTERPRISE_INFO_PAGE_WINBID_RELATION: String =
        ENTERPRISE_INFO_PAGE + "/winbidRelation"

    const val ENTERPRISE_MONITORING: String = "/enterpriseMonitoring"

    const val ENTERPRISE_MONITORING_ADD_PAGE: String =
        "/enterpriseMonitoringAddPage"

    const val ENTERPRISE_MONITORING_PAGE: String =
        "/enterpriseMonitoringPage"

    const val ENTERPRISE_SEARCH_HISTORY_PAGE: String =
        "/enterpriseSearchHistoryPage"

    const val ENTERPRISE_TRENDS: String = "/enterpriseTrends"

    const val EQUITY_TRANSFER_PAGE: String = "/equityTransferPage"

    const val EQUITY_TRANSFER_RESULT: String = "/equityTransferResult"

    const val EQUITY_TRANSFER_RISK: String = "/equityTransferRisk"

    const val EXAMINE_PAGE_DETAIL: String = "/examinePage/detail"

    const val EXCHANGE_MEMBERS_PAGE: String = "/exchangeMembersPage"

    const val EXPORT_INFORMATION_FILE_PAGE: String =
        "/exportinformationfilepage"

    const val EXPORT_LIST_PAGE: String = "/exportlistpage"

    const val FEEDBACK_PAGE: String = "/feedbackPage"

    const val FOLLOW_PROJECT_PAGE: String = "/followProjectPage"

    const val GOLD_SUPPLIER_RELEASE_SUCCESS: String =
        "/goldSupplier/ReleaseSuccess"

    const val GOVERNMENT_PROCUREMENT_CENTER_PAGE: String =
        "/governmentProcurementCenter"

    /**
     * Like the engineering id, this uses a literal prefix and is not tied to
     * GOVERNMENT_PROCUREMENT_SEARCH_PAGE.
     */
    const val GOVERNMENT_PROCUREMENT_SEARCH_FROM_LIST_PAGE: String =
        "/governmentProcurementSearch/fromlist"
    const val GOVERNMENT_PROCUREMENT_SEARCH_LIST_PAGE: String =
        "/governmentProcurementSearchList"

    const val GOVERNMENT_PROCUREMENT_SEARCH_PAGE: String =
        "/governmentProcurementSearch"

    const val HISTORY_COOPERATION_UNIT: String =
        "/historyInformation/historyInformationPage"

    const val HISTORY_INFORMATION_BID: String =
        "/historyInformation/zobSubscriptionPage"

    const val HISTORY_INFORMATION_BID_SEARCH: String =
        "/historyInformation/searchHistoryInformationzob"

    const val HISTORY_INFORMATION_TENDER: String =
        "/historyInformation/zbSubscriptionPage"
    const val HISTORY_INFORMATION_TENDER_SEARCH: String =
        "/historyInformation/searchHistoryInformation"

    const val HY_PREDICTION: String = "/hyPrediction"

    const val IMPORTANT_NOTIFICATION_DETAIL_PAGE: String = "/user/systemNotifiQY/detail"

    const val IMPORTANT_NOTIFICATION_PAGE: String = "/user/systemNotifiQY"

    const val INDEX_SUBSCRIPTION_SET_POTENTIAL_KEYWORD: String =
        "/index/subscription/setPotentialKeyword"

    const val INDUSTRY_STATISTICS: String = "/industryStatistics"

    const val INVOICE_MANAGER_PAGE: String = "/invoiceManagerPage"

    const val MEMBER_BENEFITS_PAGE: String = "/memberBenefitsPage"

    const val MEMBER_RIGHTS: String = "/memberRights"

    const val MESSAGE: String = "/message"

    const val MINE_HOME_PAGE: String = "/mineHomePage"

    const val MINE_MEMBER_CENTER_PAGE = "/mineMemberCenterPage"

    const val MODIFY_PHONE_PAGE: String = "/modifyPhonePage"

    const val MORE: String = "/More"

    const val MY_ACCOUNT_PAGE: String = "/myAccountPage"

    const val MY_CARD_PAGE: String = "/myCardPage"

    const val MY_FOOTPRINT_PAGE = "/myFootprintPage"

    const val MY_MESSAGE_PAGE: String = "/myMessagePage"

    const val MY_PURCHASE_PAGE: String = "/myPurchasePage"

    const val MY_RELEASE_INFO = "/user/myReleaseInfo"

    const val MY_SUPPLIER_PAGE: String = "/mySupplierPage"

    const val MY_TENDER_PAGE: String = "/myTenderPage"

    const val NEARBY_PROJECT = "/NearbyProject"

    const val NEWS_HOT_PAGE: String = "/newsHotPage"

    /**
     * Gives "/newsHotPage/newsHotInfo".
     */
    const val NEWS_HOT_PAGE_NEWS_HOT_INFO: String =
        NEWS_HOT_PAGE + "/newsHotInfo"

    const val NEW_USER_GUIDE = "/newuserguide"

    const val PAY_PAGE: String = "/payPage"

    const val PC_CHECK_PAGE: String = "/PCCheckPage"

    const val PC_LOGIN_CONFIRM: String = "/pclogconfirm"

    const val PENDING_CLUES: String = "/PendingClues"

    const val PERFECT_USER_BASIC_INFO: String = "/user/basicInfo"

    const val POTENTIAL_COMPETITORS_PREDICTION: String =
        "/PotentialCompetitorsPrediction"

    const val POTENTIAL_COOPERATOR_DETAIL: String =
        "/PotentialCooperatorDetail"

    const val POTENTIAL_CUSTOMER_ENTERPRISE: String =
        "/PotentialCustomerEnterprise"

    const val POTENTIAL_CUSTOMER_HISTORY: String =
        "/PotentialCustomerHistory"

    const val POTENTIAL_CUSTOMER_NEW_DYNAMIC: String =
        "/PotentialCustomerNewDynamic"

    const val PRE_COMMERCIAL_SUBSCRIPTION: String = "/index/subscription/setSpxmKeyWord"

    const val PRODUCT_INFO: String = "/productInfo"

    const val PROPOSED_INFO: String = "/proposedInfo"

    const val PROPOSED_PAY_PAGE: String = "/proposedPayPage"

    const val PROPOSED_SUBSCRIPTION_PAGE: String =
        "/proposedSubscriptionPage"

    const val PUBLISH_PURCHASE_PAGE: String = "/publishPurchasePage"

    const val PUBLISH_SUCCESS_PAGE: String = "/publishSuccessPage"

    const val PUBLISH_TENDER_PAGE: String = "/publishTenderPage"

    const val PURCHASE_INFO: String = "/purchaseInfo"

    const val PURCHASE_SUBSCRIPTION_PAGE: String =
        "/purchaseSubscriptionPage"

    const val RECEIPTS_RECEIPT_ORDER_DETAIL: String = "/receipts/receiptOrderDetail"

    const val RECIPIENT_AUTHENTICATION: String =
        "/recipientAuthentication"

    const val RELEASE_SUCCESS: String = "/releaseSuccess"

    const val RELEASE_SUPPLIER_SUCCESS: String = "/releaseSupplierSuccess"

    const val SCHEDULE_LIST_PAGE: String = "/scheduleListPage"

    /**
     * Gives "/scheduleListPage/scheduleHistory".
     */
    const val SCHEDULE_LIST_PAGE_SCHEDULE_HISTORY: String =
        SCHEDULE_LIST_PAGE + "/scheduleHistory"

    const val SEARCH_PAGE_BIG_RESULT: String =
        "/searchPage/bigResult"

    const val SEARCH_PAGE_ENTERPRISE_ICON: String =
        "/searchPage/enterpriseIcon"

    const val SEARCH_PAGE_HOME: String =
        "/searchPageHome"

    const val SEARCH_PAGE_INPUT: String =
        "/searchPage/input"

    const val SEARCH_PAGE_PROPOSED_ICON: String =
        "/searchPage/proposedIcon"

    const val SEARCH_PAGE_PURCHASE_ICON: String =
        "/searchPage/purchaseIcon"

    const val SEARCH_PAGE_TENDER_ICON: String =
        "/searchPage/tenderIcon"

    const val SEARCH_PAGE_WIN_BID_ICON: String =
        "/searchPage/winbidIcon"

    const val SELECT_AREA: String = "/selectArea"

    const val SELECT_BUSINESS_OPPORTUNITY: String = "/selectBusinessOpportunity"

    const val SETTING_PAGE: String = "/settingPage"

    const val SUB_ACCOUNT_MANAGEMENT: String = "/SubAccountManagement"

    /**
     * The subscription tab ids are private, so outside code reaches them only through
     * getSubscribePageId.
     */
    private const val SUBSCRIPTION_PAGE_PRE_COMMERCIAL: String =
        "/subscriptionPage/examinePage"

    private const val SUBSCRIPTION_PAGE_TENDER: String =
        "/subscriptionPage/tender"

    private const val SUBSCRIPTION_PAGE_WIN_BID: String =
        "/subscriptionPage/winbid"

    private const val SUBSCRIPTION_PAGE_ENTERPRISE: String =
        "/subscriptionPage/enterprise"

    private const val SUBSCRIPTION_PAGE_PURCHASE: String =
        "/subscriptionPage/purchase"

    const val SUPPLIER_HOME_PAGE: String = "/supplierHomepage"

    /**
     * Gives "/supplierHomepage/edit".
     */
    const val SUPPLIER_HOME_PAGE_EDIT: String =
        SUPPLIER_HOME_PAGE + "/edit"

    const val SYSTEM_NOTIFICATION_PAGE: String =
        "/systemNotificationPage"

    /**
     * A string template of a const is still a compile-time constant. This gives
     * "/systemNotificationPage/Info".
     */
    const val SYSTEM_NOTIFICATION_PAGE_INFO: String =
        "$SYSTEM_NOTIFICATION_PAGE/Info"

    const val TENDER_INFO: String = "/tenderInfo"

    const val TENDER_SUBSCRIPTION_PAGE: String = "/tenderSubscriptionPage"

    const val TRADE_LEADS_PAGE_LOOK_FOR_PURCHASE: String =
        "/tradeLeadsPage/lookForPurchase"

    const val TRADE_LEADS_PAGE_LOOK_FOR_SUPPLY: String =
        "/tradeLeadsPage/lookForSupply"

    const val TRADE_LEADS_PAGE_PROJECT_DETAIL: String =
        "/tradeLeadsPage/projectDetail"

    const val TRADE_SHOW: String = "/TradeShow"

    const val TRADE_SHOW_INFO: String = "/TradeShowInfo"

    const val TRADE_SHOW_SEARCH: String = "/TradeShowSearch"

    const val USER_ACCOUNT_MANAGEMENT: String = "/user/accountManagement"

    const val USER_ACCOUNT_NOTE: String = "/user/accountNote"

    const val USER_ADD_BIND_ACCOUNT_PAGE = "/user/addBindAccountPage"

    const val USER_AGREEMENT_PAGE: String = "/UserAgreementPage"

    const val USER_BIND_ACCOUNT_PAGE = "/user/bindAccountPage"

    const val USER_EDITOR_CONCAT = "/user/EditorConcat"

    const val USER_HBZ_INFO = "/user/HbzInfo"

    const val USER_MY_DOWNLOAD: String = "/user/mydownload"

    const val USER_MY_RELEASE: String = "/user/myRelease"

    const val USER_PRIVACY_PAGE: String = "/userPrivacyPage"

    const val USER_PUSH_SETTING_PAGE: String = "/user/pushSettingPage"

    const val USER_RECEIPT_INFORMATION: String = "/user/ReceiptInformation"

    const val USER_RECEIPT_ORDER_INFO: String = "/user/ReceiptOrderInfo"

    const val USER_VERIFY_ID_ENTITY_PAGE: String = "/user/verifyIdentityPage"

    const val WINBID_SUBSCRIPTION_PAGE: String = "/winbidSubscriptionPage"

    const val WINBID_TRENDS: String = "/winbidTrends"

    const val WIN_BID_INFO: String = "/winbidInfo"

    /**
     * Global and mutable, and null until something assigns it. Every reader sees the last value
     * written from anywhere.
     */
    @get:JvmName("readCurrentPageId")
    @set:JvmName("assignCurrentPageId")
    var currentPageId: String? = null

    fun getCurrentPageId(): String? = currentPageId

    fun setCurrentPageId(pageId: String?) {
        currentPageId = pageId
    }

    /**
     * Same rule as currentPageId: null until assigned.
     */
    @set:JvmName("assignCurrentReferId")
    var currentReferId: String? = null

    fun setCurrentReferId(referId: String?) {
        currentReferId = referId
    }

    //获取主Tab页面埋点详情
    fun getMainTabPageId(mainTabIndex: Int?, subIndex: Int? = null): String {
        // Tab order is 0 subscriptions, 1 search home, 2 more and 3 mine. Null or any other index
        // returns "" instead of null.
        return when (mainTabIndex) {
            // Only this tab reads subIndex. For example, (0, 1) gives "/subscriptionPage/winbid",
            // while (2, 7) still gives "/More".
            0 -> {
                // With subIndex left at its default null, tab 0 yields "" rather than a
                // subscription id.
                getSubscribePageId(subIndex)
            }
            1 -> {
                SEARCH_PAGE_HOME
            }
            2 -> {
                MORE
            }
            3 -> {
                MINE_HOME_PAGE
            }
            else -> {
                ""
            }
        }
    }

    //获取订阅页面埋点详情
    fun getSubscribePageId(curIndex: Int?): String {
        // Indexes 0 to 5 map to subscription tabs. Null or anything else returns "".
        return when (curIndex) {
            0 -> {
                SUBSCRIPTION_PAGE_TENDER
            }
            1 -> {
                SUBSCRIPTION_PAGE_WIN_BID
            }
            2 -> {
                SUBSCRIPTION_PAGE_ENTERPRISE
            }
            3 -> {
                SUBSCRIPTION_PAGE_PRE_COMMERCIAL
            }
            4 -> {
                SUBSCRIPTION_PAGE_PURCHASE
            }

            // Index 5 repeats index 2, so both report "/subscriptionPage/enterprise" and the id
            // alone cannot tell them apart.
            5 -> {
                SUBSCRIPTION_PAGE_ENTERPRISE
            }

            else -> {
                ""
            }
        }
    }
}
