package com.eltarix.yfb.bean;

/**
 * Title : EventBusTag
 * Description : EventBus 通过 eventTag 来区分不同的EventBus事件
 **/
public class EventBusTag {

    //我的订阅，会员信息 Fragment是否可见
    public static final int MY_SUB_INFO_EXPOSURE_FRAGMENT_VISIBLE = 36;//是否可见
    /**
     * Each *_INVISIBLE value is its *_VISIBLE value plus one, e.g. 36 and 37. Every such pair in
     * this class follows that rule.
     */
    public static final int MY_SUB_INFO_EXPOSURE_FRAGMENT_INVISIBLE = 37;//是否不可见

    //我的订阅，订阅列表 Fragment是否可见
    public static final int NZX_PROJECT_LIST_EXPOSURE_FRAGMENT_VISIBLE = 38;//是否可见
    public static final int NZX_PROJECT_LIST_EXPOSURE_FRAGMENT_INVISIBLE = 39;//是否不可见

    //我的订阅，中标单位（分类） Fragmen是否可见
    public static final int WIN_BID_SUB_EXPOSURE_FRAGMENT_VISIBLE = 40;//是否可见
    public static final int WIN_BID_SUB_EXPOSURE_FRAGMENT_INVISIBLE = 41;//是否不可见

    //我的订阅，形式分类 Fragment是否可见
    public static final int PROJECT_TENDERING_EXPOSURE_FRAGMENT_VISIBLE = 42;//是否可见
    public static final int PROJECT_TENDERING_EXPOSURE_FRAGMENT_INVISIBLE = 43;//是否不可见

    //我的订阅，开标结果 Fragment是否可见
    public static final int PROPOSE_PROJECT_EXPOSURE_FRAGMENT_VISIBLE = 44;//是否可见
    public static final int PROPOSE_PROJECT_EXPOSURE_FRAGMENT_INVISIBLE = 45;//是否不可见

    /**
     * These are compile-time constants, so classes using them compile the number in; changing a
     * value means rebuilding those classes too.
     */
    public static final int REFRESH_NEWS_LIST_COLLECT = 46;
    /**
     * Values are not declared in numeric order: 33 follows 46 here. Search the whole class before
     * picking a new number, because two events sharing a value cannot be told apart by eventTag.
     */
    public static final int REFRESH_PROJECT_TAG = 33;

    //采购目的列表 Fragment是否可见
    public static final int PURCHASE_PURPOSE_LIST_EXPOSURE_FRAGMENT_VISIBLE = 68;//是否可见
    public static final int PURCHASE_PURPOSE_LIST_EXPOSURE_FRAGMENT_INVISIBLE = 69;//是否不可见

    //项目采购目的 Fragment是否可见
    public static final int PROJECT_PURCHASE_PURPOSE_EXPOSURE_FRAGMENT_VISIBLE = 70;//是否可见
    public static final int PROJECT_PURCHASE_PURPOSE_EXPOSURE_FRAGMENT_INVISIBLE = 71;//是否不可见

    /**
     * 74 comes directly after the 72/73 pair declared further down, not after the 70/71 pair above
     * it.
     */
    public static final int REFRESH_PURCHASE_PURPOSE = 74;//刷新采购目的数据

    /**
     * Payment success and payment failure are two tags, 48 and 49, not one tag with a result in
     * the message.
     */
    public static final int KEY_PROJECT_PAY_SUCCESS = 48;// 支付完成
    public static final int PAY_FAIL = 49;// 支付失败

    //足迹中 采购目的类型 跳转我的订阅页面
    public static final int MINE_FOOT_PURCHASE_PURPOSE_TO_SUB = 65;
    //足迹中 预商机发现类型 跳转我的订阅页面
    public static final int MINE_FOOT_PRE_COMMERCIAL_TO_SUB = 93;

    //首页 首次曝光 采购目的 Fragment是否可见
    public static final int FOOT_EXPOSURE_FRAGMENT_VISIBLE = 72;//是否可见
    /**
     * The block below starts again from 0 and rises with gaps. 11, 15, 20, 26, 29, 47, 63, 66 and
     * 83 are not assigned anywhere in this class.
     */
    public static final int FOOT_EXPOSURE_FRAGMENT_INVISIBLE = 73;//是否不可见
    /**
     * Title : SHARE_PROJECT_TAG 分享项目成功
     **/
    public static final int SHARE_PROJECT_TAG = 0;

    /**
     * Title : DELETE_PROJECT_TAG 删除项目成功
     **/
    public static final int DELETE_PROJECT_TAG = 1;

    /**
     * Title : DELETE_FOLLOW_RECORDS 删除跟进记录
     * 全局
     **/
    public static final int DELETE_FOLLOW_RECORDS = 2;

    /**
     * Title : DELETE_LINGKAMN_TAG 删除联系人
     * 全局
     **/
    public static final int DELETE_LINGKAMN_TAG = 4;

    /**
     * Title : UPDATE_NEW_SCHEDULE 更新新日程
     * 全局
     **/
    public static final int UPDATE_NEW_SCHEDULE = 3;
    /**
     * Title : UPDATE_BUSINESS 更新商机 标记为已读
     * 全局
     **/
    public static final int UPDATE_BUSINESS = 5;

    /**
     * Title : CLOSE_LINKMAN 关闭编辑联系人页面
     * 全局
     **/
    public static final int CLOSE_LINKMAN = 6;

    /**
     * Title : CLOSE_FEEDBACK_SUCCESS 意见反馈成功
     **/
    public static final int CLOSE_FEEDBACK_SUCCESS = 7;

    /**
     * Title : SWITCHOVER_TAB 切换Tab
     * 全局
     **/
    public static final int SWITCHOVER_TAB = 8;

    /**
     * Title : PAY_STATE VIP续费支付状态
     * 全局
     **/
    public static final int PAY_STATE = 9;

    /**
     * Title : VIRTUAL_CALL_PHONE  600号码
     * 用来处理虚拟号码接口请求成功
     **/
    public static final int VIRTUAL_CALL_PHONE = 10;

    /**
     * Title : REFRESH_READ_ZB 刷新已读的中标公告
     * 刷新已读的中标公告
     **/
    public static final int REFRESH_READ_ZB = 12;
    /**
     * Title : REFRESH_READ_PROJECT  刷新 项目的已读状态
     * 刷新 项目的已读状态
     **/
    public static final int REFRESH_READ_PROJECT = 13;

    /**
     * Title: 个人信息修改成功
     **/
    public static final int MODIFY_PERSONAL = 14;

    /**
     * Title : GIFT_GONE 移除礼包数据
     **/
    public static final int GIFT_GONE = 17;
    /**
     * Title : RENEWAL_PAY 续费支付
     **/
    public static final int RENEWAL_PAY = 16;

    /**
     * Title :   支付成功，刷新数据
     **/
    public static final int PAY_SUCC_BACK = 18;
    /**
     * Title :   服务包PC端扫码支付回来
     **/
    public static final int PACK_PC_PAY_SUCC_BACK = 19;

    /**
     * Title : MORE_IS_NEW 我的页面更多红点
     **/
    public static final int MORE_IS_NEW = 21;

    /**
     * Title : 消息通知实时拉取
     **/
    public static final int REFRESH_ME_MSG_COUNT = 56;

    /**
     * Title : 公海抢客微信支付成功 刷新数据
     **/
    public static final int WX_PAY_SUCCESS_BACK = 24;

    /**
     * Title : TAB_ME_NEW_MESSAGE 有新消息了
     **/
    public static final int TAB_ME_NEW_MESSAGE = 22;
    /**
     * Title : SUB_SHOW_PAY_AREA 更新VIP状态
     **/
    public static final int SUB_SHOW_PAY_AREA = 23;

    /**
     * Title : 消息通知
     **/
    public static final int HELP_RED_COUNT = 60;
    /**
     * Title : 招投标支付完成
     **/
    public static final int BUSINESS_PAY_SUCCESS = 61;
    /**
     * Title : 登录401
     **/
    public static final int LOGIN_ERROR_SINGLE = 62;

    /**
     * Title : 刷新 项目采购目的的已读状态
     * 刷新 项目采购目的的已读状态
     **/
    public static final int REFRESH_READ_PURCHASE_PURPOSE = 64;
    /**
     * Title : NZX_PAY_SUCCESS 一站式支付成功
     **/
    public static final int NZX_PAY_SUCCESS = 58;
    /**
     * Title : NZX_PAY_SUCCESS_BACK 一站式支付成功返回刷新
     **/
    public static final int NZX_PAY_SUCCESS_BACK = 59;

    /**
     * Title :  刷新采购用户用户个数
     **/
    public static final int REFRESH_MONITOR_LIST = 50;

    /**
     * Title : REFRESH_READ_MONITOR 刷新 供应商监控名单的已读状态
     * 供应商监控名单
     **/
    public static final int REFRESH_READ_MONITOR = 55;
    /**
     * Title : SUP_NZX_CONFIGURE_UPDATED 更新设置
     **/
    public static final int SUP_NZX_CONFIGURE_UPDATED = 57;
    /**
     * Title : PUBLISH_TENDER_COMPLETE 发布招标完成
     **/
    public static final int PUBLISH_TENDER_COMPLETE = 52;

    /**
     * Title : SUB_VIEWPAGER_START_SCROLL ViewPager开始滚动
     **/
    public static final int SUB_VIEWPAGER_START_SCROLL = 53;
    /**
     * Title : SUB_VIEWPAGER_IDLE_SCROLL ViewPager停止滚动
     **/
    public static final int SUB_VIEWPAGER_IDLE_SCROLL = 54;


    /**
     * Title : PURCHASE_PURPOSE_PAY_SUCCESS_BACK 刷新采购目的支付成功简析报告
     **/
    public static final int PURCHASE_PURPOSE_PAY_SUCCESS_BACK = 67;

    /**
     * Title : RENEW_PAY_STATE 续费支付状态
     **/
    public static final int RENEW_PAY_STATE = 75;
    /**
     * Title : MORE_PURCHASE_PURPOSE_TO_HOME 更多-采购目的跳转首页
     **/
    public static final int MORE_PURCHASE_PURPOSE_TO_HOME = 76;
    /**
     * Title : MORE_PURCHASE_PURPOSE_TO_PURCHASE_PURPOSE_LISR 更多-采购目的跳转采购目的订阅列表
     **/
    public static final int MORE_PURCHASE_PURPOSE_TO_PURCHASE_PURPOSE_LISR = 77;
    /**
     * Title : CLOSE_ACCOUNT_BIND 我的——账号绑定关闭
     **/
    public static final int CLOSE_ACCOUNT_BIND = 78;
    /**
     * Title : CLOSE_FLOAT_WINDOW 关闭悬浮窗
     **/
    public static final int CLOSE_FLOAT_WINDOW = 79;
    /**
     * Title : SHOW_PURCHASE_PUBLISH 显示发布入口
     **/
    public static final int SHOW_PURCHASE_PUBLISH = 80;
    /**
     * Title : RONG_MSG_NUM 融云消息数量
     **/
    public static final int RONG_MSG_NUM = 81;
    /**
     * Title : BID_PAY_SUCCESS 中标信息支付成功
     **/
    public static final int BID_PAY_SUCCESS = 82;
    /**
     * Title : REFRESH_READ_BID_FORECAST 招投标项目已读状态
     **/
    public static final int REFRESH_READ_BID_FORECAST = 84;
    /**
     * Title : REFRESH_READ_CONTRACT_OPPORTUNITY 已读状态
     * 合同机会
     **/
    public static final int REFRESH_READ_CONTRACT_OPPORTUNITY = 85;
    /**
     * Title : REFRESH_BUSINESS_LIST 刷新列表
     * 招投标列表
     **/
    public static final int REFRESH_BUSINESS_LIST = 86;
    /**
     * Title : BUSINESS_LIST_EXPOSURE_FRAGMENT_VISIBLE 招投标列表曝光
     * 招投标列表
     **/
    public static final int BUSINESS_LIST_EXPOSURE_FRAGMENT_VISIBLE = 87;
    /**
     * 87 to 90 form two visibility pairs, the list pair and the detail pair, each following the
     * plus-one rule.
     */
    public static final int BUSINESS_LIST_EXPOSURE_FRAGMENT_INVISIBLE = 88;
    public static final int BUSINESS_DETAIL_EXPOSURE_FRAGMENT_VISIBLE = 89;
    public static final int BUSINESS_DETAIL_EXPOSURE_FRAGMENT_INVISIBLE = 90;

    /**
     * Title : HOME_SUB_LIST_SLIDE_START_AND_STOP 订阅tab列表滑动和停止滑动
     **/
    public static final int HOME_SUB_LIST_SLIDE_START_AND_STOP = 91;
    /**
     * Title : EMPTY_SUB_HOME_TOP_BG 消失了
     **/
    public static final int EMPTY_SUB_HOME_TOP_BG = 92;
    /**
     * Title : PUBLISH_SUPPLY_NEXT_TV_ENABLE 发布供应
     * 第二步点击按钮不可点
     **/
    public static final int PUBLISH_SUPPLY_NEXT_TV_ENABLE = 94;
    /**
     * Title : WX_PAY_SUCCESS_BACK_DIALOG 微信会员支付成功
     * 显示弹框
     **/
    public static final int WX_PAY_SUCCESS_BACK_DIALOG = 95;
    /**
     * Title : 消息通知实时拉取
     * 我的已订阅tab角标
     **/
    public static final int ME_MSG_NOTIFICATION_RED_COUNT = 96;
    /**
     * Title : 汇报支付成功
     **/
    public static final int BID_REPORT_PAY_SUCCESS = 97;
    /**
     * Title : 汇报取消收藏
     **/
    public static final int BID_REPORT_CANCEL_COLLECT = 98;
    /**
     * Title : 线索分配
     **/
    public static final int CLUE_ASSIGN_SUCCESS = 99;
    /**
     * Title : 刷新拓客已读状态
     **/
    public static final int REFRESH_READ_EXPAND_CUSTOMER = 100;
    /**
     * Title : 企业库更新分组
     **/
    public static final int ENTERPRISE_SUB_GROUP_UPDATE_MODE = 101;
    /**
     * Title : 企业库 更新分组等级
     **/
    public static final int ENTERPRISE_SUB_GROUP_UPDATE_LEVEL = 102;
    /**
     * Title : PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_VISIBLE
     * 预商机收藏曝光
     */
    public static final int PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_VISIBLE = 103;
    /**
     * Pairs with 103 above, following the same plus-one rule as the other visibility tags.
     */
    public static final int PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_INVISIBLE = 104;
    /**
     * Title : REFRESH_READ_ENTERPRISE
     * 刷新企业
     */
    public static final int REFRESH_READ_ENTERPRISE = 105;
    /**
     * Title :
     * MAIN_SWITCH_TO_SEARCH_TAB
     * 主页切换到搜索
     */
    public static final int MAIN_SWITCH_TO_SEARCH_TAB = 106;
    /**
     * Title : 项目支付页关闭，刷新数据
     * 换页为了刷新
     **/
    public static final int UNPAID_PAY_PAGE_CLOSED = 107;
    /**
     * Title : 主动上报 回到app
     **/
    public static final int ACTIVE_BACK_TO_APP = 25;
    /**
     * Title : 主动上报 app 关闭
     **/
    public static final int ACTIVE_CLOSE = 27;
    /**
     * Title : 主动上报 app 启动
     **/
    public static final int ACTIVE_START = 28;
    /**
     * These last tags, 30 to 35 except 33, plus 51, fill numbers left open by the blocks above.
     */
    public static final int SUB_UPDATE = 30;

    public static final int PURCHASE_PAY_SUCC = 31;
    public static final int SUPPLIER_UPDATE_COMPANY_PHOTO = 32;
    public static final int SUP_CONFIGURE_UPDATED = 34;
    public static final int MINE_FOOT_PRINTS_TO_SUB = 35;
    /**
     * 51 sits between 50 and 52, which are declared in the middle of the class.
     */
    public static final int HIDDEN_RED_POINT = 51;
}
