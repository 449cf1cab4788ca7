package com.eltarix.yfb.Utils

import androidx.collection.SimpleArrayMap


/**
 * Every value here is a const val in object Point, so it is read as Point.NAME and Kotlin
 * copies the value into each call site at compile time. After changing a value, every module that
 * reads it must be rebuilt, or it keeps the old number.
 */
object Point {
    //登陆
    const val LOGIN_POINT_1 = "1"
    /**
     * The LOGIN_POINT values are strings, not numbers, so they fit only String parameters and
     * must be compared with string equality. Because they are text, "10" and "010" are
     * different values.
     */
    const val LOGIN_POINT_2 = "2"
    const val LOGIN_POINT_3 = "3"
    const val LOGIN_POINT_4 = "4"
    const val LOGIN_POINT_5 = "5"
    const val LOGIN_POINT_6 = "6"
    const val LOGIN_POINT_7 = "7"
    const val LOGIN_POINT_8 = "8"
    const val LOGIN_POINT_9 = "9"
    const val LOGIN_POINT_10 = "10"
    const val LOGIN_POINT_11 = "11"
    const val LOGIN_POINT_12 = "12"
    const val LOGIN_POINT_13 = "13"
    const val LOGIN_POINT_14 = "14"
    const val LOGIN_POINT_15 = "15"
    const val LOGIN_POINT_16 = "16"
    const val LOGIN_POINT_17 = "17"
    const val LOGIN_POINT_18 = "18"
    const val LOGIN_POINT_19 = "19"
    const val LOGIN_POINT_20 = "20"
    const val LOGIN_POINT_21 = "21"//个推设备ID未获取成功
    const val LOGIN_POINT_22 = "22"//个推设备ID获取成功
    const val LOGIN_POINT_23 = "23"//个推 绑定CID

    //监听的场景--账号类型
    const val MONITOR_SCENE_0 = "0"//未设置接受消息标识
    /**
     * MONITOR_SCENE_1 to MONITOR_SCENE_5 hold the same strings "1" to "5" as LOGIN_POINT_1 to
     * LOGIN_POINT_5. A received value therefore cannot show which group it belongs to; the
     * group has to come from where it is sent or read.
     */
    const val MONITOR_SCENE_1 = "1"//APP通知
    const val MONITOR_SCENE_2 = "2"//魔窗
    const val MONITOR_SCENE_3 = "3"//环信
    const val MONITOR_SCENE_4 = "4"//个推
    const val MONITOR_SCENE_5 = "5"//客户端项目收藏增加失败


    /**
     * 投标项目活动推送设置状态-开启
     */
    const val NIJIAN_XIANGMU_CLICK_PUSH = 151111

    /**
     * 项目投标
     */
    const val MAIN_COLLOW_LINKAMN_TAB = 411210
    /**
     * 添加日程活动联系人
     */
    const val MAIN_COLLOW_SCHEDULE_ADD = 411212



    //MainFragment中tab的点击
    const val ENTER_LIST_CLICK = 379

    //咨询服务强关联 banner曝光（包含轮播每一条招标信息的曝光）
    const val BANNER_CONSULTATION_SERVICE_CLICK = 231411

    //咨询服务强关联 banner内微信联系人按钮点击
    const val BANNER_WX_CONTACT_CLICK = 231412

    //资讯列表点击   数据来源: 列表所有页面
    const val INFORMATION_LIST_1 = 1
    /**
     * These values are below Int.MAX_VALUE (2,147,483,647), so Kotlin types them as Int. Each
     * constant's type follows from the size of its literal, not from its group, so groups in
     * this object can mix Int and Long.
     */
    const val INFORMATION_LIST_10000195 = 10000195
    const val INFORMATION_LIST_104811 = 104811
    const val INFORMATION_LIST_104813 = 104813
    /**
     * Its description is the same as the one on PLATFORM_102011, but the value differs (104814
     * against 102011). The description alone does not identify which value to send.
     */
    const val INFORMATION_LIST_104814 = 104814//中央数据列表页--》搜索tab
  const val INFORMATION_LIST_105210 = 105210//中国政府采购网
  const val INFORMATION_LIST_10000221 = 10000221//信用中国

    /**
     * 业主建设
     */
    const val INFORMATION_LIST_146 = 146

    /**
     * 意向信息
     */
    const val INFORMATION_LIST_147 = 147

    /**
     * 区域tab
     */
    const val INFORMATION_LIST_232 = 232
    const val INFORMATION_LIST_351043 = 351043
    const val INFORMATION_LIST_351210 = 351210

    /**
     * 项目数据
     */
    const val INFORMATION_LIST_162 = 162

    //资讯详情点击   数据来源: 详情页 -- 根据from参数判断属于哪一个列表的资讯详情
    const val NEWS_DETAIL_CLICK = 120003


    //平台使用点击
    const val PLATFORM_120035 = 120035
    //意向数据（意向全部）
    const val PLATFORM_101111 = 101111
    //中央数据列表页--》搜索tab
    const val PLATFORM_102011 = 102011
    //区域tab
    const val PLATFORM_351208 = 351208
    //项目数据
    const val PLATFORM_351209 = 351209

    //平台使用-报告工具--占位
    const val ENTERPRIST_ANALYZING_TOOL_MEMBER = 172030//妙估价
    const val ENTERPRIST_ANALYZING_NO_MONEY = 172031//智能投标


    const val NEWS_TAB_MY_COLLECT_CLICK = 10000202

    const val NO_ANNEX_PAY_CLICK = 75

    const val NEWS_DETAIL_SHARE_CLICK = 10000197

    /**
     * PAY_10000157 is an Int. PAY_3000083145 below is a Long, so the PAY group does not share
     * one type and cannot be passed through one parameter type without conversion.
     */
    const val PAY_10000157 = 10000157
    const val MEMBER_ACTIVE_POINT = 10000196

    const val PAY_69 = 69
    const val PAY_73 = 73
    const val PAY_148 = 148
    const val PAY_351204 = 351204
    /**
     * The literal 3000083145 exceeds Int.MAX_VALUE, so this constant is a Long. Passing it
     * where an Int is expected does not compile, and comparing it with == or a when branch
     * against an Int value is rejected as incompatible types. If it is forced down with
     * toInt(), it wraps: 3000083145 - 4294967296 = -1294884151.
     */
    const val PAY_3000083145 = 3000083145

    /**
     * 网页版支付曝光点
     */
    const val PAY_WEB_EXPOSURE_3000083516 = 3000083516

    /**
     * 支付附件版曝光点
     */
    const val PAY_ENCLOSURE_EXPOSURE_3000083517 = 3000083517

    /**
     * 精准 - 咨询类 - 点击咨询服务按钮
     */
    const val CONSULTATION_SERVICE_CLICK = 231011

    /**
     * 精准 - 港澳台 - 点击咨询服务按钮
     */
    const val OTHER_CONSULTATION_SERVICE_CLICK = 231713

    /**
     * 精准-意向列表- 点击咨询服务按钮
     */
    const val BOOTH_CONSULTATION_SERVICE_CLICK = 231015



    /**
     * 查找采购项曝光量（参数是项目id）
     */
    const val FIND_PURCHASE_SHOW = 232028

    /**
     * 查找采购项点击量
     */
    const val FIND_PURCHASE_ITEM_CLICK = 232025

    /**
     * 顾问服务tab-企业会员点击量
     */
    const val CONSULTING_CORPORATE_MEMBERS_CLICK = 232211

    /**
     * 精准会员点击量
     */
    const val MEMBER_COMPANIES_CLICK = 231010

    /**
     * 精准会员续费点击
     */
    const val MEMBER_COMPANIES_RENEW_CLICK = 231052

    /**
     * 精准-会员tab-买该会员防止清退
     */
    const val MEMBER_COMPANIES_CLICK_3000085001 = 3000085001

    /**
     * 个人中心-合法权益tab-去完善
     */
    const val MEMBER_LEGAL_RIGHT_PERFECT_BTN_CLICK = 3030050003

    /**
     * 个人中心-合法权益tab-子选项（指南、优惠，诉讼...）曝光量
     */
    const val MEMBER_LEGAL_RIGHT_SUB_PART_SHOW = 3030050002


    /**
     * 我的采购-我的订阅-曝光量
     */
    const val MY_PURCHASE_SHOW = 223011

    /**
     * 点击微信客服事件(H5)
     */
    const val BOOTH_WX_CONTACT_CLICK = 231020

    /**
     * 数据分解进度 收藏，取消收藏，开始跟踪的曝光
     */
    const val INFORMATION_LIST_159903 = 159003

    /**
     * 数据分解进度 分解进度列表（不管什么状态）点击
     */
    const val INFORMATION_LIST_159909 = 159009

    /**
     * 中了-企业工商-联系人-联系TA
     */
    const val COMPANY_INFORMATION_COMPANY_CONNECTOR_CLICK = 171026

    //企业搜索
    const val COMPANY_SEARCH_MAIN_120101 = 120101
    /**
     * Search-related values are spread across unrelated ranges (120101, 151110, 179011), and
     * 151110 sits one below NIJIAN_XIANGMU_CLICK_PUSH (151111). A value's range does not tell
     * which group it belongs to.
     */
    const val COMPANY_SEARCH_MAIN_151110 = 151110
    const val COMPANY_SEARCH_MAIN_179011 = 179011

    /**
     * 中了-企业历史-点击进入R标页
     */
    const val COMPANY_B_HISTORY_CLICK = 171029

    /**
     * 中标===近一年按钮
     */
    const val COMPANY_B_HISTORY_YEAR_CLICK = 171030

    /**
     * 中标===近一月按钮
     */
    const val COMPANY_B_HISTORY_MONTH_CLICK = 171031

    /**
     * 中标===近一周按钮
     */
    const val COMPANY_B_HISTORY_LAST_CLICK = 171032

    /**
     * 中标===全部地区
     */
    const val COMPANY_B_HISTORY_ALL_AREA_CLICK = 171033

    /**
     * 中标===全行业
     */
    const val COMPANY_B_HISTORY_ALL_INDUSTRY_CLICK = 171034

    /**
     * 中标赢===近一年按钮
     */
    const val COMPANY_WIN_TENDER_HISTORY_YEAR_CLICK = 171037

    /**
     * 中标赢===近一月按钮
     */
    const val COMPANY_WIN_TENDER_HISTORY_MONTH_CLICK = 171038

    /**
     * 中标赢===近一周按钮
     */
    const val COMPANY_WIN_TENDER_HISTORY_LAST_CLICK = 171039

    /**
     * 中标赢===全行业
     */
    const val COMPANY_WIN_TENDER_HISTORY_ALL_INDUSTRY_CLICK = 171041

    /**
     * 竞核宝信用复核（点击进入 招投标大数据-信用复核）精准中心会员或个人中心会员点击
     */
    const val JU_HE_BAO_JIA_YAO_QING = 221045

    /**
     * 竞核宝信用复核信用核查成功出信用分曝光（招投标大数据-信用复核）
     */
    const val JU_HE_SHEN_HE_ING = 221058

    /**
     * 竞核宝信用复核审核通过的列表条数
     */
    const val JU_HE_SHENM_HE_TONGGUO = 221048

    /**
     * 报价订阅列表中，点击记录数招标文件页面
     */
    const val BID_SUBSCRIPTION_LIST_3_CLICK = 221075

    /**
     * 消息曝光点
     */
    const val MMESSAGE_EXPOSURE_POINT = 3000003580

    /**
     * 测款项目的支付点击
     */
    const val ACTIVE_POP_CLICK_TO_PAYPAGE =  351200

    /**
     * 收藏联系人页面收藏联系人点击
     */
    const val MINE_COLLECT_ADD_LINKMAN = 401120


    /**
     * 收藏并跟进联系人页面收藏联系人点击
     */
    const val MINE_COLLECT_SAVE_LINKMAN = 401121
    /**
     * 订阅页面-推送设置-修改订阅\取消操作
     */
    const val MY_SUB_TIP_MODIFY_CLICK =  401140//更新点击埋点

    /**
     * 新手引导中每个选项的曝光量
     */
    const val BEGINNER_GUIDE =  108710

    /**
     * 精准-订阅会员8688曝光
     */
    const val BEGINNER_GUIDE_108712  =108712

    /**
     * 个人中心-确定好的默认页面结构曝光4000
     */
    const val ME_MINE_HOMEPAGE_CLICK  =3030037000

    //我的足迹
    const val ME_MY_FOOT_PRINTS_VIEW_CLICK = 3030044000
    /**
     * These footprint values are Long, as is ME_MY_FOOT_PRINTS_VIEW_CLICK above, because they
     * exceed Int.MAX_VALUE. Narrowing loses them: 3030044494.toInt() is 3030044494 -
     * 4294967296 = -1264922802.
     */
    const val MY_FOOT_PRINTS_EMPTY_VIEW_CLICK = 3030044494
    const val MY_FOOT_PRINTS_ITEM_SELECT_CLICK = 3030044495
    const val MY_FOOT_PRINTS_CURPAGE_SELECT_CLICK = 3030044496
    const val MY_FOOT_PRINTS_CANCEL_DEL_CLICK = 3030044497
    const val MY_FOOT_PRINTS_DEL_PRINTS_CLICK = 3030044661
    const val MY_FOOT_PRINTS_ITEM_CLICK = 3030044662
    /**
     * The footprint run is not consecutive. It goes 3030044494 to 3030044497, then 3030044661,
     * 3030044662 and 3030044694, so the next value cannot be worked out by adding one to the
     * last.
     */
    const val MY_FOOT_PRINTS_DEL_SELECTED_CLICK = 3030044694

    /**
     * 数据分析-数据组件1001曝光
     */
    const val PLATFORM_BURYING_POINT_3000001001 = 3000001001

    /**
     * 数据分析-数据组件1001点击
     */
    const val PLATFORM_BURYING_POINT_3000001002 = 3000001002

    /**
     * 数据分析-数据组件1002曝光
     */
    const val PLATFORM_BURYING_POINT_3000001003 = 3000001003

    /**
     * 数据分析-数据组件1002点击
     */
    const val PLATFORM_BURYING_POINT_3000001004 = 3000001004

    /**
     * 数据分析-数据组件1003曝光
     */
    const val PLATFORM_BURYING_POINT_3000001005 = 3000001005

    /**
     * 数据分析-数据组件1003点击
     */
    const val PLATFORM_BURYING_POINT_3000001006 = 3000001006

    /**
     * 数据分析-数据平台1001曝光
     */
    const val PLATFORM_BURYING_POINT_3000000000 = 3000000000

    /**
     * 数据分析-行业分析2000页面
     */
    const val PLATFORM_BURYING_POINT_3000003000 = 3000003000

    /**
     * 数据分析-行业分析2001曝光
     */
    const val PLATFORM_BURYING_POINT_3000003001 = 3000003001

    /**
     * 数据分析-行业分析2001点击
     */
    const val PLATFORM_BURYING_POINT_3000003002 = 3000003002

    /**
     * 数据分析-行业分析2001分页
     */
    const val PLATFORM_BURYING_POINT_3000003003 = 3000003003

    /**
     * 数据分析-区域分析2011曝光
     */
    const val PLATFORM_BURYING_POINT_3000003011 = 3000003011

    /**
     * 数据分析-区域分析2011点击
     */
    const val PLATFORM_BURYING_POINT_3000003012 = 3000003012

    /**
     * 数据分析-区域分析2011分页
     */
    const val PLATFORM_BURYING_POINT_3000003013 = 3000003013

    /**
     * 数据分析-单位数据分析2021曝光
     */
    const val PLATFORM_BURYING_POINT_3000003014 = 3000003014

    /**
     * 数据分析-单位数据分析2021点击
     */
    const val PLATFORM_BURYING_POINT_3000003015 = 3000003015

    /**
     * 数据分析-单位数据分析2021分页
     */
    const val PLATFORM_BURYING_POINT_3000003016 = 3000003016

    /**
     * 数据分析-品牌数据分析2031曝光
     */
    const val PLATFORM_BURYING_POINT_3000003017 = 3000003017

    /**
     * 数据分析-品牌数据分析2031点击
     */
    const val PLATFORM_BURYING_POINT_3000003018 = 3000003018

    /**
     * 数据分析-品牌数据分析2031分页
     */
    const val PLATFORM_BURYING_POINT_3000003019 = 3000003019

    /**
     * From here the PLATFORM_BURYING_POINT values are all above Int.MAX_VALUE and are
     * therefore Long. Any method that takes them needs a Long parameter.
     */
    const val PLATFORM_BURYING_POINT_3000003048 = 3000003048

    const val PLATFORM_BURYING_POINT_3000003050 = 3000003050

    /**
     * 数据分析-种类选择器5001曝光
     */
    const val PLATFORM_BURYING_POINT_3000005000 = 3000005000

    /**
     * This constant sits apart from the other 30000050xx values declared below, so a search of
     * this object by value is more reliable than reading neighbouring lines.
     */
    const val PLATFORM_BURYING_POINT_3000005004 = 3000005004

    /**
     * 数据分析-种类选择器5004曝光
     */
    const val PLATFORM_BURYING_POINT_3000005475 = 3000005475

    /**
     * The run 3000005474 to 3000005483 is split. 3000005475 is declared above, apart from the
     * rest, so check both places before adding a value in this range to avoid a duplicate.
     */
    const val PLATFORM_BURYING_POINT_3000005458 = 3000005458
    const val PLATFORM_BURYING_POINT_3000005474 = 3000005474
    const val PLATFORM_BURYING_POINT_3000005476 = 3000005476
    const val PLATFORM_BURYING_POINT_3000005477 = 3000005477
    const val PLATFORM_BURYING_POINT_3000005478 = 3000005478
    const val PLATFORM_BURYING_POINT_3000005479 = 3000005479
    const val PLATFORM_BURYING_POINT_3000005480 = 3000005480
    const val PLATFORM_BURYING_POINT_3000005481 = 3000005481
    const val PLATFORM_BURYING_POINT_3000005482 = 3000005482
    const val PLATFORM_BURYING_POINT_3000005483 = 3000005483

    /**
     * 数据分析-种类选择器5004点击
     */
    const val PLATFORM_BURYING_POINT_3000005005 = 3000005005
    /**
     * 数据分析-种类选择器5004曝光
     */
    const val PLATFORM_BURYING_POINT_3000005006 = 3000005006

    /**
     * 数据分析-种类选择器5004点击
     */
    const val PLATFORM_BURYING_POINT_3000005007 = 3000005007

    /**
     * This run covers 3000006000 to 3000006573. The next number, 3000006574, is already held
     * by another constant in this object, so a new entry here must use a different value.
     */
    const val PLATFORM_BURYING_POINT_3000006000 = 3000006000
    const val PLATFORM_BURYING_POINT_3000006008 = 3000006008
    const val PLATFORM_BURYING_POINT_3000006009 = 3000006009
    const val PLATFORM_BURYING_POINT_3000006010 = 3000006010
    const val PLATFORM_BURYING_POINT_3000006459 = 3000006459
    const val PLATFORM_BURYING_POINT_3000006566 = 3000006566
    const val PLATFORM_BURYING_POINT_3000006567 = 3000006567
    const val PLATFORM_BURYING_POINT_3000006568 = 3000006568
    const val PLATFORM_BURYING_POINT_3000006569 = 3000006569
    const val PLATFORM_BURYING_POINT_3000006570 = 3000006570
    const val PLATFORM_BURYING_POINT_3000006571 = 3000006571
    const val PLATFORM_BURYING_POINT_3000006572 = 3000006572
    const val PLATFORM_BURYING_POINT_3000006573 = 3000006573

    /**
     * This is a Long like its neighbours. A single value here does not reserve the numbers
     * after it, so check the whole object before adding one.
     */
    const val PLATFORM_BURYING_POINT_3000007000 = 3000007000

    /**
     * 数据分析-工具选择器5050弹窗
     */
    const val PLATFORM_BURYING_POINT_3000050000 = 3000050000

    /**
     * 数据分析-工具选择器5051分页
     */
    const val PLATFORM_BURYING_POINT_3000050001 = 3000050001

    /**
     * 数据分析-省市区选择器5051曝光
     */
    const val PLATFORM_BURYING_POINT_3000051000 = 3000051000

    /**
     * 数据分析-省市区选择器5051曝光
     */
    const val PLATFORM_BURYING_POINT_3000053574 = 3000006574

    /**
     * 数据分析-省市选择器5052曝光
     */
    const val PLATFORM_BURYING_POINT_3000052000 = 3000052000

    /**
     * 数据分析-省市选择器5052点击区
     */
    const val PLATFORM_BURYING_POINT_3000052485 = 3000052485

    /**
     * 数据分析-省市选择器5052点击区
     */
    const val PLATFORM_BURYING_POINT_3000052486 = 3000052486

    /**
     * 数据分析-省市选择器5052点击区
     */
    const val PLATFORM_BURYING_POINT_3000052540 = 3000052540

    /**
     * 数据分析-省市选择器5052点击区
     */
    const val PLATFORM_BURYING_POINT_3000052541 = 3000052541

    /**
     * 数据分析-省市选择器5052点击区
     */
    const val PLATFORM_BURYING_POINT_3000052542 = 3000052542

    /**
     * 数据分析-省选择器5053曝光
     */
    const val PLATFORM_BURYING_POINT_3000053000 = 3000053000

    /**
     * The 3000226xxx values are Long. They are separate from the 3000227xxx block that
     * follows, and the two must not be merged when numbering new entries.
     */
    const val PLATFORM_BURYING_POINT_3000226000 = 3000226000
    const val PLATFORM_BURYING_POINT_3000226001 = 3000226001
    const val PLATFORM_BURYING_POINT_3000226002 = 3000226002
    const val PLATFORM_BURYING_POINT_3000226075 = 3000226075

    /**
     * h5-招标文件企业工商--曝光
     */
    const val PLATFORM_BURYING_POINT_3000227000 = 3000227000

    /**
     * h5-招标文件企业工商--基础信息
     */
    const val PLATFORM_BURYING_POINT_3000227543 = 3000227543

    /**
     * h5-招标文件企业工商--供应商
     */
    const val PLATFORM_BURYING_POINT_3000227544 = 3000227544

    /**
     * h5-招标文件企业工商--基础信息曝光
     */
    const val PLATFORM_BURYING_POINT_3000227550 = 3000227550

    /**
     *h5-招标文件企业工商--基础信息展开详情
     */
    const val PLATFORM_BURYING_POINT_3000227551 = 3000227551

    /**
     * h5-招标文件企业工商--基础信息转成企查查信息的曝光
     */
    const val PLATFORM_BURYING_POINT_3000227552 = 3000227552

    /**
     * h5-招标文件企业工商--基础信息转成企查查信息的点击查看信息
     */
    const val PLATFORM_BURYING_POINT_3000227553 = 3000227553

    /**
     * h5-招标文件企业工商--基础信息工商点击并点击
     */
    const val PLATFORM_BURYING_POINT_3000227554 = 3000227554

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并点击
     */
    const val PLATFORM_BURYING_POINT_3000227555 = 3000227555

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并点击切换企业
     */
    const val PLATFORM_BURYING_POINT_3000227556 = 3000227556

    /**
     * h5-招标文件企业工商--基础信息曝光
     */
    const val PLATFORM_BURYING_POINT_3000227557 = 3000227557

    /**
     * h5-招标文件企业工商--基础信息展开
     */
    const val PLATFORM_BURYING_POINT_3000227558 = 3000227558

    /**
     * h5-招标文件企业工商--基础信息转成工商点击量
     */
    const val PLATFORM_BURYING_POINT_3000227559 = 3000227559

    /**
     * h5-招标文件企业工商--基础信息转成工商点击量
     */
    const val PLATFORM_BURYING_POINT_3000227560 = 3000227560

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并深度查看曝光
     */
    const val PLATFORM_BURYING_POINT_3000227561 = 3000227561

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并深度查看点击切换
     */
    const val PLATFORM_BURYING_POINT_3000227562 = 3000227562

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并深度查看点击点击全部
     */
    const val PLATFORM_BURYING_POINT_3000227563 = 3000227563

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并深度查看点击点击全部
     */
    const val PLATFORM_BURYING_POINT_3000227564 = 3000227564

    /**
     * h5-招标文件企业工商--基础信息转成工商点击并深度查看点击点击全部
     */
    const val PLATFORM_BURYING_POINT_3000227565 = 3000227565

    /**
     * 数据分析-全品类5054曝光
     */
    const val PLATFORM_BURYING_POINT_3000054000 = 3000054000

    /**
     * 数据分析-全品类5054点击
     */
    const val PLATFORM_BURYING_POINT_3000054020 = 3000054020

    /**
     * 数据分析-全品类5054点击
     */
    const val PLATFORM_BURYING_POINT_3000054021 = 3000054021

    /**
     * 数据分析-日期选择器5055曝光
     */
    const val PLATFORM_BURYING_POINT_3000055000 = 3000055000

    /**
     * 数据分析-日期选择器5055点击
     */
    const val PLATFORM_BURYING_POINT_3000055022 = 3000055022

    /**
     * 数据分析-日期选择器5055点击
     */
    const val PLATFORM_BURYING_POINT_3000055023 = 3000055023

    /**
     * 数据分析-日期选择器5055滑动
     */
    const val PLATFORM_BURYING_POINT_3000055024 = 3000055024

    /**
     * 数据分析-组件日期更换6000曝光
     */
    const val PLATFORM_BURYING_POINT_3000056000 = 3000056000

    /**
     * 数据分析-组件日期更换6000滑动
     */
    const val PLATFORM_BURYING_POINT_3000056025 = 3000056025

    /**
     * 数据分析-组件日期更换6000点击
     */
    const val PLATFORM_BURYING_POINT_3000056026 = 3000056026


    /**
     * 数据分析-采购项目预测7000曝光
     */
    const val PLATFORM_BURYING_POINT_3000057000 = 3000057000

    /**
     * 数据分析-采购项目预测7000曝光滑动
     */
    const val PLATFORM_BURYING_POINT_3000057027 = 3000057027

    /**
     * 数据分析-采购项目预测7000曝光详情
     */
    const val PLATFORM_BURYING_POINT_3000057028 = 3000057028

    /**
     * 数据分析-采购项目预测7000左滑返回
     */
    const val PLATFORM_BURYING_POINT_3000057029 = 3000057029

    /**
     * 数据分析-采购项目预测7000右滑详情
     */
    const val PLATFORM_BURYING_POINT_3000057030 = 3000057030

    /**
     * 数据分析-采购项目预测7000点击品牌
     */
    const val PLATFORM_BURYING_POINT_3000057031 = 3000057031

    /**
     * 数据分析-导出7001曝光
     */
    const val PLATFORM_BURYING_POINT_3000057129 = 3000057129

    /**
     * 数据分析-导出7001点击
     */
    const val PLATFORM_BURYING_POINT_3000057130 = 3000057130

    /**
     * 数据分析-导出7001点击全部
     */
    const val PLATFORM_BURYING_POINT_3000057131 = 3000057131

    /**
     * 数据分析-去看看8000曝光
     */
    const val PLATFORM_BURYING_POINT_3000058000 = 3000058000

    /**
     * 数据分析-去看看8001曝光
     */
    const val PLATFORM_BURYING_POINT_3000058032 = 3000058032

    /**
     * 数据分析-去看看8001点击
     */
    const val PLATFORM_BURYING_POINT_3000058033 = 3000058033

    /**
     * 数据分析-去看看8001点击进入详情
     */
    const val PLATFORM_BURYING_POINT_3000058034 = 3000058034

    /**
     * 数据分析-去看看8001点击全部
     */
    const val PLATFORM_BURYING_POINT_3000058035 = 3000058035

    /**
     * 数据分析-去看看8002曝光
     */
    const val PLATFORM_BURYING_POINT_3000058036 = 3000058036

    /**
     * 数据分析-去看看8002点击进入详情
     */
    const val PLATFORM_BURYING_POINT_3000058132 = 3000058132

    /**
     * 数据分析-去看看8002点击全部
     */
    const val PLATFORM_BURYING_POINT_3000058133 = 3000058133

    /**
     * 数据分析-去看看8002点击中标公告
     */
    const val PLATFORM_BURYING_POINT_3000058134 = 3000058134

    /**
     * 数据分析-去看看8003曝光
     */
    const val PLATFORM_BURYING_POINT_3000059000 = 3000059000

    /**
     * 数据分析-去看看8003滑动
     */
    const val PLATFORM_BURYING_POINT_3000059037 = 3000059037

    /**
     * 数据分析-去看看8003点击
     */
    const val PLATFORM_BURYING_POINT_3000059038 = 3000059038

    /**
     * 数据分析-数据平台tab
     */
    const val PLATFORM_BURYING_POINT_3000053049 = 3000053049

    /**
     * 数据分析-数据平台推荐二维码
     */
    const val PLATFORM_BURYING_POINT_3000053051 = 3000053051

    /**
     * 数据分析-数据平台weekly
     */
    const val PLATFORM_BURYING_POINT_3000053052 = 3000053052

    /**
     * 数据分析-数据平台weekly
     */
    const val PLATFORM_BURYING_POINT_3000053053 = 3000053053

    /**
     * 数据分析-数据平台theme曝光
     */
    const val PLATFORM_BURYING_POINT_3000003054 = 3000003054

    /**
     * 数据分析-数据平台theme点击
     */
    const val PLATFORM_BURYING_POINT_3000003055 = 3000003055

    /**
     * 数据分析-数据平台theme滑动
     */
    const val PLATFORM_BURYING_POINT_3000003056 = 3000003056

    /**
     * 数据分析-数据平台精准发源地点击
     */
    const val PLATFORM_BURYING_POINT_3000053058 = 3000053058

    /**
     * 数据分析-数据平台行业数据分析H5/live/1000/1002点击
     */
    const val PLATFORM_BURYING_POINT_3000003059 = 3000003059

    /**
     * 数据分析-数据平台行业数据分析H5/live/1000/1003点击
     */
    const val PLATFORM_BURYING_POINT_3000053060 = 3000053060

    /**
     * 数据分析-数据平台行业数据分析行业趋势点击
     */
    const val PLATFORM_BURYING_POINT_3000053061 = 3000053061

    /**
     * 数据分析-数据平台行业数据分析热门排行榜点击
     */
    const val PLATFORM_BURYING_POINT_3000053062 = 3000053062

    /**
     * 数据分析-数据平台行业数据分析六大行业点击
     */
    const val PLATFORM_BURYING_POINT_3000053063 = 3000053063

    /**
     * 数据分析-数据平台区域数据分析六大区域点击
     */
    const val PLATFORM_BURYING_POINT_3000053065 = 3000053065

    /**
     * 数据分析-数据平台区域数据分析区域趋势6001点击
     */
    const val PLATFORM_BURYING_POINT_3000053066 = 3000053066

    /**
     * 数据分析-数据平台区域数据分析个省2011点击
     */
    const val PLATFORM_BURYING_POINT_3000053067 = 3000053067

    /**
     * 数据分析-数据平台区域数据分析各区2021点击
     */
    const val PLATFORM_BURYING_POINT_3000053068 = 3000053068

    /**
     * 达达（药品器械）自动抢单展示
     */
    const val PLATFORM_BURYING_POINT_3000083147 = 3000083147

    /**
     * 达达（药品器械）激活设置返回成功
     */
    const val PLATFORM_BURYING_POINT_3000083148 = 3000083148

    /**
     * 达达（药品器械）激活设置返回失败
     */
    const val PLATFORM_BURYING_POINT_3000083150 = 3000083150

    /**
     * 达达（药品器械）自动抢单成功展示
     */
    const val PLATFORM_BURYING_POINT_3000083155 = 3000083155

    /**
     * 达达（药品器械）自动抢单失败展示
     */
    const val PLATFORM_BURYING_POINT_3000083156 = 3000083156

    /**
     * 达达APP抢单页面请求激活页面通知到后台激活供应商
     */
    const val PLATFORM_BURYING_POINT_3000083157 = 3000083157

    // Ids of the platform burying points (tracking events).

    /**
     * Every value here is above Int.MAX_VALUE (2147483647). Even the smallest, 3000245000, is
     * 852761353 over it, so Kotlin types each constant as Long. Passing one where an Int is
     * expected will not compile, and toInt() wraps it, so 3020155001 becomes -1274812295.
     */
    const val PLATFORM_BURYING_POINT_3020155001 = 3020155001

    /**
     * Each name repeats its own value. A changed value therefore needs a matching rename, and a
     * rename breaks every caller still using the old name.
     */
    const val PLATFORM_BURYING_POINT_3000269734 = 3000269734

    /**
     * Each const value is copied into the calling code when that code is compiled. A caller built
     * against an older value keeps it until the caller itself is rebuilt.
     */
    const val PLATFORM_BURYING_POINT_3000269735 = 3000269735

    const val PLATFORM_BURYING_POINT_3000269736= 3000269736

    const val PLATFORM_BURYING_POINT_3000269737= 3000269737

    const val PLATFORM_BURYING_POINT_3000269738= 3000269738

    const val PLATFORM_BURYING_POINT_3000269739= 3000269739

    const val PLATFORM_BURYING_POINT_3010023686= 3010023686

    const val PLATFORM_BURYING_POINT_3030035000= 3030035000

    const val PLATFORM_BURYING_POINT_3010191744= 3010191744

    const val PLATFORM_BURYING_POINT_3030066000= 3030066000

    const val PLATFORM_BURYING_POINT_3030036000 = 3030036000

    const val PLATFORM_BURYING_POINT_3010240000 = 3010240000

    const val PLATFORM_BURYING_POINT_3010000000 = 3010000000

    const val PLATFORM_BURYING_POINT_3030050000 = 3030050000

    const val PLATFORM_BURYING_POINT_3030048000 = 3030048000

    const val PLATFORM_BURYING_POINT_3010111000 = 3010111000

    const val PLATFORM_BURYING_POINT_3010110000 = 3010110000

    const val PLATFORM_BURYING_POINT_3030061000 = 3030061000

    const val PLATFORM_BURYING_POINT_3020000000 = 3020000000

    const val PLATFORM_BURYING_POINT_3010164000 = 3010164000

    const val PLATFORM_BURYING_POINT_3010075000 = 3010075000

    const val PLATFORM_BURYING_POINT_3010077000 = 3010077000

    const val PLATFORM_BURYING_POINT_3010134000 = 3010134000

    const val PLATFORM_BURYING_POINT_3010170000 = 3010170000

    const val PLATFORM_BURYING_POINT_3010141000 = 3010141000

    const val PLATFORM_BURYING_POINT_3010143000 = 3010143000

    const val PLATFORM_BURYING_POINT_3010142000 = 3010142000

    const val PLATFORM_BURYING_POINT_3010078000 = 3010078000

    const val PLATFORM_BURYING_POINT_3010109000 = 3010109000

    const val PLATFORM_BURYING_POINT_3010155000 = 3010155000

    const val PLATFORM_BURYING_POINT_3010265000 = 3010265000

    const val PLATFORM_BURYING_POINT_3010264000 = 3010264000

    const val PLATFORM_BURYING_POINT_3010069000 = 3010069000

    const val PLATFORM_BURYING_POINT_3010163000 = 3010163000

    const val PLATFORM_BURYING_POINT_3030000000 = 3030000000

    const val PLATFORM_BURYING_POINT_3010071000 = 3010071000

    const val PLATFORM_BURYING_POINT_3010072000 = 3010072000

    const val PLATFORM_BURYING_POINT_3010068000 = 3010068000

    const val PLATFORM_BURYING_POINT_3010073000 = 3010073000

    const val PLATFORM_BURYING_POINT_3010067000 = 3010067000

    const val PLATFORM_BURYING_POINT_3030065000 = 3030065000

    const val PLATFORM_BURYING_POINT_3030042000 = 3030042000

    const val PLATFORM_BURYING_POINT_3030046000 = 3030046000

    const val PLATFORM_BURYING_POINT_3030041000 = 3030041000

    const val PLATFORM_BURYING_POINT_3030062000 = 3030062000

    const val PLATFORM_BURYING_POINT_3030038000 = 3030038000

    const val PLATFORM_BURYING_POINT_3030039000 = 3030039000

    const val PLATFORM_BURYING_POINT_3030063000 = 3030063000

    const val PLATFORM_BURYING_POINT_3010268000 = 3010268000

    const val PLATFORM_BURYING_POINT_3030040000 = 3030040000

    const val PLATFORM_BURYING_POINT_3030049000 = 3030049000

    const val PLATFORM_BURYING_POINT_3030239000 = 3030239000

    const val PLATFORM_BURYING_POINT_3010070000 = 3010070000

    const val PLATFORM_BURYING_POINT_3030060000 = 3030060000

    const val PLATFORM_BURYING_POINT_3010013000 = 3010013000

    const val PLATFORM_BURYING_POINT_3030035335 = 3030035335

    const val PLATFORM_BURYING_POINT_3010161394 = 3010161394

    const val PLATFORM_BURYING_POINT_3010265376 = 3010265376

    const val PLATFORM_BURYING_POINT_3010162401 = 3010162401

    const val PLATFORM_BURYING_POINT_3010162397 = 3010162397

    const val PLATFORM_BURYING_POINT_3010172603 = 3010172603

    const val PLATFORM_BURYING_POINT_3010160398 = 3010160398

    const val PLATFORM_BURYING_POINT_3010155391 = 3010155391

    const val PLATFORM_BURYING_POINT_3010159389 = 3010159389

    const val PLATFORM_BURYING_POINT_3010172745 = 3010172745

    const val PLATFORM_BURYING_POINT_3010171405 = 3010171405

    const val PLATFORM_BURYING_POINT_3010172521 = 3010172521

    const val PLATFORM_BURYING_POINT_3010172520 = 3010172520

    const val PLATFORM_BURYING_POINT_3030046733 = 3030046733

    const val PLATFORM_BURYING_POINT_3010172530 = 3010172530

    const val PLATFORM_BURYING_POINT_3010170740 = 3010170740

    const val PLATFORM_BURYING_POINT_3010068196 = 3010068196

    const val PLATFORM_BURYING_POINT_3010068197 = 3010068197

    const val PLATFORM_BURYING_POINT_3010068689 = 3010068689

    const val PLATFORM_BURYING_POINT_3010071368 = 3010071368

    const val PLATFORM_BURYING_POINT_3010071367 = 3010071367

    const val PLATFORM_BURYING_POINT_3010071364 = 3010071364

    const val PLATFORM_BURYING_POINT_3010071369 = 3010071369

    const val PLATFORM_BURYING_POINT_3010069201 = 3010069201

    const val PLATFORM_BURYING_POINT_3010071201 = 3010071201

    const val PLATFORM_BURYING_POINT_3010071370 = 3010071370

    const val PLATFORM_BURYING_POINT_3010111234 = 3010111234

    const val PLATFORM_BURYING_POINT_3010111243 = 3010111243

    const val PLATFORM_BURYING_POINT_3010069349 = 3010069349

    const val PLATFORM_BURYING_POINT_3010109199 = 3010109199

    const val PLATFORM_BURYING_POINT_3010109200 = 3010109200

    const val PLATFORM_BURYING_POINT_3010109692 = 3010109692

    const val PLATFORM_BURYING_POINT_3010109691 = 3010109691

    const val PLATFORM_BURYING_POINT_3030048316 = 3030048316

    const val PLATFORM_BURYING_POINT_3010069348 = 3010069348

    const val PLATFORM_BURYING_POINT_3030048318 = 3030048318

    const val PLATFORM_BURYING_POINT_3010109690 = 3010109690

    const val PLATFORM_BURYING_POINT_3010143383 = 3010143383

    const val PLATFORM_BURYING_POINT_3030034112 = 3030034112

    const val PLATFORM_BURYING_POINT_3030034113 = 3030034113

    const val PLATFORM_BURYING_POINT_3030034111 = 3030034111

    const val PLATFORM_BURYING_POINT_3030034114 = 3030034114

    const val PLATFORM_BURYING_POINT_3030034115 = 3030034115

    const val PLATFORM_BURYING_POINT_3030034125 = 3030034125

    const val PLATFORM_BURYING_POINT_3030048320 = 3030048320

    const val PLATFORM_BURYING_POINT_3030048321 = 3030048321

    const val PLATFORM_BURYING_POINT_3030048322 = 3030048322

    const val PLATFORM_BURYING_POINT_3030048315 = 3030048315

    const val PLATFORM_BURYING_POINT_3010068195 = 3010068195

    const val PLATFORM_BURYING_POINT_3010068198 = 3010068198

    const val PLATFORM_BURYING_POINT_3000302201 = 3000302201

    const val PLATFORM_BURYING_POINT_3000302200 = 3000302200

    const val PLATFORM_BURYING_POINT_3000257471= 3000257471

    const val PLATFORM_BURYING_POINT_3000257463= 3000257463

    const val PLATFORM_BURYING_POINT_3000257449= 3000257449

    const val PLATFORM_BURYING_POINT_3000257450 = 3000257450

    const val PLATFORM_BURYING_POINT_3000257451= 3000257451

    const val PLATFORM_BURYING_POINT_3000257452= 3000257452

    const val PLATFORM_BURYING_POINT_3000257453= 3000257453

    const val PLATFORM_BURYING_POINT_3000257469= 3000257469

    const val PLATFORM_BURYING_POINT_3000257468= 3000257468

    const val PLATFORM_BURYING_POINT_3000257466= 3000257466

    const val PLATFORM_BURYING_POINT_3000257465= 3000257465

    const val PLATFORM_BURYING_POINT_3000256078= 3000256078

    const val PLATFORM_BURYING_POINT_3030046673= 3030046673

    const val PLATFORM_BURYING_POINT_3030036488= 3030036488

    const val PLATFORM_BURYING_POINT_3030036489= 3030036489

    const val PLATFORM_BURYING_POINT_3030036490= 3030036490

    const val PLATFORM_BURYING_POINT_3030036491= 3030036491

    const val PLATFORM_BURYING_POINT_3030036492= 3030036492

    const val PLATFORM_BURYING_POINT_3030036493= 3030036493

    const val PLATFORM_BURYING_POINT_3030238145= 3030238145

    const val PLATFORM_BURYING_POINT_3030049678= 3030049678

    const val PLATFORM_BURYING_POINT_3030049679= 3030049679

    const val PLATFORM_BURYING_POINT_3030049680= 3030049680

    const val PLATFORM_BURYING_POINT_3030049681= 3030049681

    const val PLATFORM_BURYING_POINT_3030049682= 3030049682

    const val PLATFORM_BURYING_POINT_3030049683= 3030049683

    const val PLATFORM_BURYING_POINT_3030049684= 3030049684

    const val PLATFORM_BURYING_POINT_3030049685= 3030049685

    const val PLATFORM_BURYING_POINT_3030066346= 3030066346

    const val PLATFORM_BURYING_POINT_3010163396= 3010163396

    const val PLATFORM_BURYING_POINT_3010163395= 3010163395

    const val PLATFORM_BURYING_POINT_3010069355= 3010069355

    const val PLATFORM_BURYING_POINT_3030041652= 3030041652

    const val PLATFORM_BURYING_POINT_3030036726= 3030036726

    const val PLATFORM_BURYING_POINT_3030040647= 3030040647

    const val PLATFORM_BURYING_POINT_3030040648= 3030040648

    const val PLATFORM_BURYING_POINT_3030040649= 3030040649

    const val PLATFORM_BURYING_POINT_3030040650= 3030040650

    const val PLATFORM_BURYING_POINT_3030040651= 3030040651

    const val PLATFORM_BURYING_POINT_3030040708= 3030040708

    const val PLATFORM_BURYING_POINT_3030040709= 3030040709

    const val PLATFORM_BURYING_POINT_3030039641= 3030039641

    const val PLATFORM_BURYING_POINT_3030040706= 3030040706

    const val PLATFORM_BURYING_POINT_3030041653= 3030041653

    const val PLATFORM_BURYING_POINT_3030040716= 3030040716

    const val PLATFORM_BURYING_POINT_3030040717= 3030040717

    const val PLATFORM_BURYING_POINT_3030060329 = 3030060329

    const val PLATFORM_BURYING_POINT_3030060136 = 3030060136

    const val PLATFORM_BURYING_POINT_3030060328 = 3030060328

    const val PLATFORM_BURYING_POINT_3030060330 = 3030060330

    const val PLATFORM_BURYING_POINT_3030060332 = 3030060332

    const val PLATFORM_BURYING_POINT_3030060333 = 3030060333

    const val PLATFORM_BURYING_POINT_3030060334 = 3030060334

    const val PLATFORM_BURYING_POINT_3030065337 = 3030065337

    const val PLATFORM_BURYING_POINT_3030060331 = 3030060331

    const val PLATFORM_BURYING_POINT_3030065336 = 3030065336

    const val PLATFORM_BURYING_POINT_3030061339 = 3030061339

    const val PLATFORM_BURYING_POINT_3030048311 = 3030048311

    const val PLATFORM_BURYING_POINT_3030048312 = 3030048312

    const val PLATFORM_BURYING_POINT_3030048313 = 3030048313

    const val PLATFORM_BURYING_POINT_3030048314 = 3030048314

    const val PLATFORM_BURYING_POINT_3030048317 = 3030048317

    const val PLATFORM_BURYING_POINT_3030048319 = 3030048319

    const val PLATFORM_BURYING_POINT_3030060323 = 3030060323

    const val PLATFORM_BURYING_POINT_3030060324 = 3030060324

    const val PLATFORM_BURYING_POINT_3000257464 = 3000257464

    const val PLATFORM_BURYING_POINT_3010137000 = 3010137000

    const val PLATFORM_BURYING_POINT_3000245000 = 3000245000

    const val PLATFORM_BURYING_POINT_3000256000 = 3000256000

    const val PLATFORM_BURYING_POINT_3000256081 = 3000256081

    const val PLATFORM_BURYING_POINT_3000256083 = 3000256083

    const val PLATFORM_BURYING_POINT_3000256084 = 3000256084

    const val PLATFORM_BURYING_POINT_3000256085 = 3000256085

    const val PLATFORM_BURYING_POINT_3000256086 = 3000256086

    const val PLATFORM_BURYING_POINT_3000256087 = 3000256087

    const val PLATFORM_BURYING_POINT_3000256088 = 3000256088

    const val PLATFORM_BURYING_POINT_3000256089 = 3000256089

    const val PLATFORM_BURYING_POINT_3000256090 = 3000256090

    const val PLATFORM_BURYING_POINT_3000256091 = 3000256091

    const val PLATFORM_BURYING_POINT_3000256092 = 3000256092

    const val PLATFORM_BURYING_POINT_3000256093 = 3000256093

    const val PLATFORM_BURYING_POINT_3000256094 = 3000256094

    const val PLATFORM_BURYING_POINT_3000256095 = 3000256095

    const val PLATFORM_BURYING_POINT_3000256096 = 3000256096

    const val PLATFORM_BURYING_POINT_3000256097 = 3000256097

    const val PLATFORM_BURYING_POINT_3000256098 = 3000256098

    const val PLATFORM_BURYING_POINT_3000256099 = 3000256099

    const val PLATFORM_BURYING_POINT_3000256445 = 3000256445

    const val PLATFORM_BURYING_POINT_3000256446 = 3000256446

    const val PLATFORM_BURYING_POINT_3000256447 = 3000256447

    const val PLATFORM_BURYING_POINT_3000256448 = 3000256448

    const val PLATFORM_BURYING_POINT_3000256697 = 3000256697

    const val PLATFORM_BURYING_POINT_3000256698 = 3000256698

    const val PLATFORM_BURYING_POINT_3000256699 = 3000256699

    const val PLATFORM_BURYING_POINT_3000256700 = 3000256700

    const val PLATFORM_BURYING_POINT_3000257000 = 3000257000

    const val PLATFORM_BURYING_POINT_3000257454 = 3000257454

    const val PLATFORM_BURYING_POINT_3000257455 = 3000257455

    const val PLATFORM_BURYING_POINT_3000257456 = 3000257456

    const val PLATFORM_BURYING_POINT_3000257457 = 3000257457

    const val PLATFORM_BURYING_POINT_3000257462 = 3000257462

    const val PLATFORM_BURYING_POINT_3000257467 = 3000257467

    const val PLATFORM_BURYING_POINT_3010069347 = 3010069347

    const val PLATFORM_BURYING_POINT_3010069350 = 3010069350

    const val PLATFORM_BURYING_POINT_3010070356 = 3010070356

    const val PLATFORM_BURYING_POINT_3010070357 = 3010070357

    const val PLATFORM_BURYING_POINT_3010070358 = 3010070358

    const val PLATFORM_BURYING_POINT_3010070359 = 3010070359

    const val PLATFORM_BURYING_POINT_3010070360 = 3010070360

    const val PLATFORM_BURYING_POINT_3010070361 = 3010070361

    const val PLATFORM_BURYING_POINT_3010072376 = 3010072376

    const val PLATFORM_BURYING_POINT_3010073398 = 3010073398

    const val PLATFORM_BURYING_POINT_3010109198 = 3010109198

    const val PLATFORM_BURYING_POINT_3010142195 = 3010142195

    const val PLATFORM_BURYING_POINT_3010142196 = 3010142196

    const val PLATFORM_BURYING_POINT_3010142198 = 3010142198

    const val PLATFORM_BURYING_POINT_3010170195 = 3010170195

    const val PLATFORM_BURYING_POINT_3010170196 = 3010170196

    const val PLATFORM_BURYING_POINT_3010170198 = 3010170198

    const val PLATFORM_BURYING_POINT_3010171741 = 3010171741

    const val PLATFORM_BURYING_POINT_3010268198 = 3010268198

    const val PLATFORM_BURYING_POINT_3030034000 = 3030034000

    const val PLATFORM_BURYING_POINT_3030042660 = 3030042660

    const val PLATFORM_BURYING_POINT_3030045663 = 3030045663

    const val PLATFORM_BURYING_POINT_3030045665 = 3030045665

    const val PLATFORM_BURYING_POINT_3030045666 = 3030045666

    const val PLATFORM_BURYING_POINT_3030046669 = 3030046669

    const val PLATFORM_BURYING_POINT_3030046670 = 3030046670

    const val PLATFORM_BURYING_POINT_3030046671 = 3030046671

    const val PLATFORM_BURYING_POINT_3030046672 = 3030046672

    const val PLATFORM_BURYING_POINT_3030046674 = 3030046674

    const val PLATFORM_BURYING_POINT_3030050731 = 3030050731

    const val PLATFORM_BURYING_POINT_3030050732 = 3030050732

    /**
     * The compiler rejects a repeated name but not a repeated value, so check a new id against the
     * whole list before adding it. Two names with one id would look the same to any code that
     * compares by value.
     */
    const val PLATFORM_BURYING_POINT_3030060128 = 3030060128


    // Numeric ids of burying points, enclosure exposures, VIP shares and zb codes.
    /**
     * 平台普通埋点id key:3000000301
     */
    const val POINT_3000000301: Long = 3000000301

    //启动app行为
    const val POINT_3000000201: Long = 3000000201

    //选项卡
    const val POINT_3000003010: Long = 3000003010

    //重点搜索次数
    const val POINT_3000003041: Long = 3000003041

    //招标分享点击
    const val POINT_3000003042: Long = 3000003042

    //分享招标卡片
    const val POINT_3000003043: Long = 3000003043

    //招标人次
    const val POINT_3000003044: Long = 3000003044

    //招标词汇联想接口请求次数/接口返回联想词库次数
    const val POINT_3000003045: Long = 3000003045

    //热门搜索/资讯趋势/资质查询/下载示例文件请求接口
    const val POINT_3000003046: Long = 3000003046

    //首页轮播投标券查看更多
    const val POINT_3000003047: Long = 3000003047

    //投标决策助手广告位
    const val POINT_3000003049: Long = 3000003049

    //平台普通埋点id key:3000003517
    const val POINT_3000003517: Long = 3000003517

    /**
     * 平台普通埋点id key:3000003519
     */
    const val POINT_3000003519: Long = 3000003519

    //中标新闻按时间-招标搜索词/地区品类搜索
    const val POINT_3000003524: Long = 3000003524

    //中标新闻查看全文-招标搜索词/地区品类搜索
    const val POINT_3000003525: Long = 3000003525

    //首页轮播banner广告位
    const val POINT_3000003580: Long = 3000003580

    //首页轮播banner广告位跳转
    const val POINT_3000003526: Long = 3000003526

    //首页轮播招标点击
    const val POINT_3000003527: Long = 3000003527

    //个人页购买
    const val POINT_3000003583: Long = 3000003583

    //个人页banner点击
    const val POINT_3000003587: Long = 3000003587

    //首页轮播底部tab购买
    const val POINT_3000003589: Long = 3000003589

    //金牌注册页面停留
    const val POINT_3000003593: Long = 3000003593

    //依赖倒置点击关闭弹窗
    const val POINT_3000003595: Long = 3000003595

    //小程序提醒设置
    const val POINT_3000006001: Long = 3000006001

    /**
     * From here on the ids exceed Int.MAX_VALUE (2147483647), so they can only be Long. For
     * example, 3000031000 is 852,547,353 over that limit. Kotlin would infer Long for a literal
     * this large anyway, but the L suffix keeps the type visible.
     */
    const val POINT_3000031000 = 3000031000L
    const val POINT_3000031001 = 3000031001L
    const val POINT_3000031002 = 3000031002L
    const val POINT_3000031003 = 3000031003L

    /**
     * Each name repeats its value digit for digit. A call site reads only the name, so keep the
     * name and the value equal when editing either.
     */
    const val POINT_3000051001 = 3000051001L
    const val POINT_3000051002 = 3000051002L
    const val POINT_3000051003 = 3000051003L
    const val POINT_3000051010 = 3000051010L
    const val POINT_3000051011 = 3000051011L
    const val POINT_3000051019 = 3000051019L
    const val POINT_3000051021 = 3000051021L
    const val POINT_3000051032 = 3000051032L
    const val POINT_3000051036 = 3000051036L
    const val POINT_3000051037 = 3000051037L
    const val POINT_3000051039 = 3000051039L
    const val POINT_3000051042 = 3000051042L
    const val POINT_3000051045 = 3000051045L
    const val POINT_3000051049 = 3000051049L
    const val POINT_3000051050 = 3000051050L
    const val POINT_3000051051 = 3000051051L
    const val POINT_3000051052 = 3000051052L
    const val POINT_3000051053 = 3000051053L
    const val POINT_3000051054 = 3000051054L
    const val POINT_3000051062 = 3000051062L
    const val POINT_3000051063 = 3000051063L
    const val POINT_3000051064 = 3000051064L
    const val POINT_3000051065 = 3000051065L
    const val POINT_3000051066 = 3000051066L
    const val POINT_3000051067 = 3000051067L
    const val POINT_3000051074 = 3000051074L
    const val POINT_3000051075 = 3000051075L
    const val POINT_3000051076 = 3000051076L
    const val POINT_3000051078 = 3000051078L
    const val POINT_3000051079 = 3000051079L
    const val POINT_3000051080 = 3000051080L
    const val POINT_3000051083 = 3000051083L
    const val POINT_3000051084 = 3000051084L
    const val POINT_3000051085 = 3000051085L
    const val POINT_3000051086 = 3000051086L
    const val POINT_3000051089 = 3000051089L
    const val POINT_3000051090 = 3000051090L
    const val POINT_3000051091 = 3000051091L
    const val POINT_3000051093 = 3000051093L
    const val POINT_3000051094 = 3000051094L
    const val POINT_3000051095 = 3000051095L
    const val POINT_3000051096 = 3000051096L
    const val POINT_3000051100 = 3000051100L
    const val POINT_3000051202 = 3000051202L
    const val POINT_3000051203 = 3000051203L
    const val POINT_3000051209 = 3000051209L
    const val POINT_3000051212 = 3000051212L
    const val POINT_3000051213 = 3000051213L
    const val POINT_3000051224 = 3000051224L
    const val POINT_3000051225 = 3000051225L
    const val POINT_3000051230 = 3000051230L
    const val POINT_3000051239 = 3000051239L
    const val POINT_3000051240 = 3000051240L
    const val POINT_3000051241 = 3000051241L
    const val POINT_3000051242 = 3000051242L
    const val POINT_3000051243 = 3000051243L
    const val POINT_3000051244 = 3000051244L
    const val POINT_3000051246 = 3000051246L
    const val POINT_3000051247 = 3000051247L
    const val POINT_3000051249 = 3000051249L
    const val POINT_3000051250 = 3000051250L
    const val POINT_3000051252 = 3000051252L
    const val POINT_3000051253 = 3000051253L
    const val POINT_3000051254 = 3000051254L
    const val POINT_3000051261 = 3000051261L
    const val POINT_3000051262 = 3000051262L
    const val POINT_3000051263 = 3000051263L
    const val POINT_3000051264 = 3000051264L
    const val POINT_3000051269 = 3000051269L
    const val POINT_3000051270 = 3000051270L
    const val POINT_3000051277 = 3000051277L
    const val POINT_3000051285 = 3000051285L
    const val POINT_3000051286 = 3000051286L
    const val POINT_3000051291 = 3000051291L
    const val POINT_3000051296 = 3000051296L
    const val POINT_3000051297 = 3000051297L
    const val POINT_3000051298 = 3000051298L
    const val POINT_3000051299 = 3000051299L
    const val POINT_3000051302 = 3000051302L
    const val POINT_3000051304 = 3000051304L
    const val POINT_3000051313 = 3000051313L
    const val POINT_3000051314 = 3000051314L
    const val POINT_3000051317 = 3000051317L
    const val POINT_3000051318 = 3000051318L
    const val POINT_3000051319 = 3000051319L
    const val POINT_3000051320 = 3000051320L
    const val POINT_3000051321 = 3000051321L
    const val POINT_3000051322 = 3000051322L
    const val POINT_3000051323 = 3000051323L
    const val POINT_3000051330 = 3000051330L
    const val POINT_3000051332 = 3000051332L
    const val POINT_3000051333 = 3000051333L
    const val POINT_3000051334 = 3000051334L
    const val POINT_3000051337 = 3000051337L
    const val POINT_3000051338 = 3000051338L
    const val POINT_3000051339 = 3000051339L
    const val POINT_3000051340 = 3000051340L
    const val POINT_3000051341 = 3000051341L
    const val POINT_3000051348 = 3000051348L
    const val POINT_3000051349 = 3000051349L

    /**
     * These are const val, so each value is copied into the calling code at compile time. Changing
     * a number here reaches a caller only when that caller is compiled again.
     */
    const val POINT_3000052001 = 3000052001L
    const val POINT_3000052003 = 3000052003L
    const val POINT_3000052201 = 3000052201L
    const val POINT_3000052202 = 3000052202L
    const val POINT_3000052203 = 3000052203L
    const val POINT_3000052205 = 3000052205L
    const val POINT_3000052206 = 3000052206L
    const val POINT_3000052301 = 3000052301L
    const val POINT_3000052481 = 3000052481L
    const val POINT_3000052483 = 3000052483L
    const val POINT_3000052484 = 3000052484L
    const val POINT_3000052486 = 3000052486L
    const val POINT_3000052489 = 3000052489L
    const val POINT_3000052491 = 3000052491L

    /**
     * Ids 3000053170 through 3000053204 run with no gaps. 3000053205 and 3000053206 are not
     * defined, and the run resumes at 3000053207.
     */
    const val POINT_3000053001 = 3000053001L
    const val POINT_3000053170 = 3000053170L
    const val POINT_3000053171 = 3000053171L
    const val POINT_3000053172 = 3000053172L
    const val POINT_3000053173 = 3000053173L
    const val POINT_3000053174 = 3000053174L
    const val POINT_3000053175 = 3000053175L
    const val POINT_3000053176 = 3000053176L
    const val POINT_3000053177 = 3000053177L
    const val POINT_3000053178 = 3000053178L
    const val POINT_3000053179 = 3000053179L
    const val POINT_3000053180 = 3000053180L
    const val POINT_3000053181 = 3000053181L
    const val POINT_3000053182 = 3000053182L
    const val POINT_3000053183 = 3000053183L
    const val POINT_3000053184 = 3000053184L
    const val POINT_3000053185 = 3000053185L
    const val POINT_3000053186 = 3000053186L
    const val POINT_3000053187 = 3000053187L
    const val POINT_3000053188 = 3000053188L
    const val POINT_3000053189 = 3000053189L
    const val POINT_3000053190 = 3000053190L
    const val POINT_3000053191 = 3000053191L
    const val POINT_3000053192 = 3000053192L
    const val POINT_3000053193 = 3000053193L
    const val POINT_3000053194 = 3000053194L
    const val POINT_3000053195 = 3000053195L
    const val POINT_3000053196 = 3000053196L
    const val POINT_3000053197 = 3000053197L
    const val POINT_3000053198 = 3000053198L
    const val POINT_3000053199 = 3000053199L
    const val POINT_3000053200 = 3000053200L
    const val POINT_3000053201 = 3000053201L
    const val POINT_3000053202 = 3000053202L
    const val POINT_3000053203 = 3000053203L
    const val POINT_3000053204 = 3000053204L
    const val POINT_3000053207 = 3000053207L
    const val POINT_3000053208 = 3000053208L
    const val POINT_3000053209 = 3000053209L
    const val POINT_3000053210 = 3000053210L
    const val POINT_3000053211 = 3000053211L
    const val POINT_3000053212 = 3000053212L
    const val POINT_3000053213 = 3000053213L
    const val POINT_3000053214 = 3000053214L
    const val POINT_3000053215 = 3000053215L
    const val POINT_3000053216 = 3000053216L
    const val POINT_3000053217 = 3000053217L

    //招标计划筛选项切换
    const val POINT_3000053233: Long = 3000053233

    /**
     * The block goes back to the L-suffix form after the explicitly typed 3000053233. Both forms
     * give a Long of the same value.
     */
    const val POINT_3000053234 = 3000053234L
    const val POINT_3000053287 = 3000053287L
    const val POINT_3000053288 = 3000053288L
    const val POINT_3000053327 = 3000053327L
    const val POINT_3000053328 = 3000053328L
    const val POINT_3000053330 = 3000053330L
    const val POINT_3000053400 = 3000053400L
    const val POINT_3000053401 = 3000053401L
    const val POINT_3000053402 = 3000053402L
    const val POINT_3000053403 = 3000053403L
    const val POINT_3000053405 = 3000053405L
    const val POINT_3000053407 = 3000053407L
    const val POINT_3000053408 = 3000053408L
    const val POINT_3000053409 = 3000053409L
    const val POINT_3000053419 = 3000053419L
    const val POINT_3000053420 = 3000053420L
    const val POINT_3000053421 = 3000053421L
    const val POINT_3000053422 = 3000053422L
    const val POINT_3000053423 = 3000053423L
    const val POINT_3000053424 = 3000053424L
    const val POINT_3000053425 = 3000053425L
    const val POINT_3000053426 = 3000053426L
    const val POINT_3000053427 = 3000053427L
    const val POINT_3000053428 = 3000053428L

    /**
     * Ids in this part are not in ascending order: 3000053435 is declared after 3000053442. Code
     * that walks these constants must not assume they are sorted.
     */
    const val POINT_3000053440 = 3000053440L

    //首页轮播-热门低价处查看更多
    const val POINT_3000053441 = 3000053441L

    //首页轮播-最后一招处查看更多
    const val POINT_3000053442 = 3000053442L

    //新手小白版
    const val POINT_3000053435 = 3000053435L

    //底部tab购买点击
    const val POINT_3000053629 = 3000053629L

    //付费/临期知识库
    const val POINT_3000053620 = 3000053620L

    //法规标准库
    const val POINT_3000053625 = 3000053625L

    //文章订阅强提醒弹窗立即开启
    const val POINT_3000053626 = 3000053626L

    //文章订阅强提醒弹窗立即开启
    const val POINT_3000053628 = 3000053628L

    //查看法规标准库
    const val POINT_3000053707 = 3000053707L

    //查看指定法规/标准
    const val POINT_3000053708 = 3000053708L

    //换一批指定法规/标准
    const val POINT_3000053709 = 3000053709L

    //法规标准库搜索框点击
    const val POINT_3000053703 = 3000053703L

    //法规标准库搜索热词
    const val POINT_3000053701 = 3000053701L

    /**
     * Unlike the ten-digit ids above, this id has no L suffix and no declared type, so Kotlin
     * makes it an Int. The same goes for the other six- and eight-digit POINT ids in this block.
     * Kotlin does not widen a named Int constant to Long, so passing one where a Long id is
     * expected needs toLong().
     */
    const val POINT_100001 = 100001

    //个人中心点击购买-升级账号
    const val POINT_10000264 = 10000264

    //列表排序—创建时间
    const val POINT_100011 = 100011
    /**
     * Still an Int. Eight digits (10000265) is well inside the Int range, so inference does not
     * switch it to Long.
     */
    const val POINT_10000265 = 10000265

    //个人中心点击购买-解锁更多vip专享功能
    const val POINT_10000266 = 10000266

    //个人中心点击续费
    const val POINT_10000267 = 10000267

    //弹窗购买点击
    const val POINT_100012 = 100012

    //购买行为开启成功
    const val POINT_10000268 = 10000268

    /**
     * Int like its neighbours. Give it an explicit Long type or an L suffix only if every call
     * site is changed to match.
     */
    const val POINT_10000279 = 10000279

    //首页点击查看更多结果
    const val POINT_100002 = 100002

    //点击购买VIP
    const val POINT_100010 = 100010

    //招标详情页预览
    const val POINT_100013 = 100013

    //招标搜索词
    const val POINT_100014 = 100014

    //搜索标签
    const val POINT_100015 = 100015

    //查看更多结果-w
    const val POINT_100016 = 100016

    //查看 中标结果
    const val POINT_100017 = 100017

    //搜不到-查看更多招标结果
    const val POINT_100019 = 100019

    //已经在这里了
    const val POINT_100023 = 100023

    //查看公告原文
    const val POINT_100026 = 100026

    //购买资质认证
    const val POINT_100027 = 100027

    //记录 '未开通' 租户登录APP
    const val POINT_100028 = 100028

    //查看服务时间段
    const val POINT_100029 = 100029

    //知道了（服务时间）
    const val POINT_100030 = 100030

    //收起说明
    const val POINT_100031 = 100031

    //查看说明
    const val POINT_100032 = 100032

    //支付成功-去服务台注册
    const val POINT_100033 = 100033

    //招标HOME-我是小白
    const val POINT_100034 = 100034

    //移动端-招标首页-免费留资
    const val POINT_100035 = 100035

    //弹窗留资-获取试用
    const val POINT_100036 = 100036

    //弹窗留资-获取试用-获取验证码
    const val POINT_100037 = 100037

    /**
     * 平台【诊断报告】普通埋点id key:3130032000
     */
    const val PLATFORM_BURYING_POINT_3130032000: Long = 3130032000

    /**
     *诊断封面注册按钮点击
     */
    const val PLATFORM_BURYING_POINT_3190003001: Long = 3190003001

    /**
     *诊断内容注册按钮点击
     */
    const val PLATFORM_BURYING_POINT_3190003002: Long = 3190003002

    /**
     * 平台【诊断报告】普通埋点id key:3130032100 评测app购买按钮
     */
    const val PLATFORM_BURYING_POINT_3130032100: Long = 3130032100

    /**
     * 平台【评测报告】普通埋点id key:3130032101 评测报告小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130032101: Long = 3130032101

    /**
     * 平台【评测报告】普通埋点id key:3130032102 评测报告立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130032102: Long = 3130032102

    /**
     * 平台【评测报告】普通埋点id key:3130032103 评测报告查看开通弹窗按钮
     */
    const val PLATFORM_BURYING_POINT_3130032103: Long = 3130032103

    /**
     * 平台【评测报告】普通埋点id key:3130032104 评测报告小程序立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130032104: Long = 3130032104

    /**
     * 平台【诊断报告】普通埋点id key:3191007001
     */
    const val PLATFORM_BURYING_POINT_3191007001: Long = 3191007001

    /**
     * Declared Long to match the typed neighbours. 3191007002 is above the Int range and could not
     * be an Int in any case.
     */
    const val PLATFORM_BURYING_POINT_3191007002: Long = 3191007002

    /**
     * 平台【诊断报告】普通埋点id key:3050000000
     */
    const val PLATFORM_BURYING_POINT_3050000000: Long = 3050000000

    /**
     * 平台【诊断报告】普通埋点id key:3191010001
     * 评测报告小程序注册转化按钮*/
    const val PLATFORM_BURYING_POINT_3191010001: Long = 3191010001

    /**
     * This id differs from 3191010001 above only in the last digit. Check that digit when copying
     * either id into a call.
     */
    const val PLATFORM_BURYING_POINT_3191010002: Long = 3191010002

    /**
     * 平台【诊断报告】普通埋点id key:3191011001
     * 查看诊断文章按钮
     */
    const val PLATFORM_BURYING_POINT_3191011001: Long = 3191011001

    /**
     * This id differs from 3191011001 only in the last digit, which is the only thing telling the
     * two apart at a call site.
     */
    const val PLATFORM_BURYING_POINT_3191011002: Long = 3191011002

    /**
     * 平台【诊断报告】普通埋点id key:3191014001
     * 取消宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3191014001: Long = 3191014001

    /**
     * This id differs from 3191014001 only in the last digit. Keep the pair distinct when editing.
     */
    const val PLATFORM_BURYING_POINT_3191014002: Long = 3191014002

    /**
     * 平台【诊断报告】普通埋点id key:3130238642
     * 查看宣传
     */
    const val PLATFORM_BURYING_POINT_3130238642: Long = 3130238642

    /**
     * 平台【诊断报告】普通埋点id key:3230036727
     * APP：老客首购AI购买成功关闭
     */
    const val PLATFORM_BURYING_POINT_3230036727: Long = 3230036727

    /**
     * 平台【作为报名方】普通埋点id key:3130036718
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130036718: Long = 3130036718

    /**
     * 平台【作为报名方】普通埋点id key:3130036719
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3130036719: Long = 3130036719

    /**
     * This id is one above 3130036719. The three ids 3130036718 to 3130036720 are consecutive.
     */
    const val PLATFORM_BURYING_POINT_3130036720: Long = 3130036720

    /**
     * 平台【报名方下-推荐招标】普通埋点id key:3130060325
     * PV点击小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130060325: Long = 3130060325

    /**
     * 平台【报名方下-推荐招标】普通埋点id key:3130060326
     * UV点击小程序注册转化按钮
     */
    const val PLATFORM_BURYING_POINT_3130060326: Long = 3130060326

    /**
     * 平台【作为报名方】普通埋点id key:3191013001
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3191013001: Long = 3191013001

    /**
     * This id differs from 3191013001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191013002: Long = 3191013002

    /**
     * 平台【自己宣传】普通埋点id key:3130036723
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3130036723: Long = 3130036723

    /**
     * 平台【自己宣传】普通埋点id key:3130036724
     * 查看宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130036724: Long = 3130036724

    /**
     * 平台【自己宣传】普通埋点id key:3130036725
     * 撤销宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130036725: Long = 3130036725

    /**
     * 平台【作为中标方展示】普通埋点id key:3130045667
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130045667: Long = 3130045667

    /**
     * 平台【作为中标方展示】普通埋点id key:3130045668
     * 查看service按钮
     */
    const val PLATFORM_BURYING_POINT_3130045668: Long = 3130045668

    /**
     * 平台【作为中标方】普通埋点id key:3130045728
     * 说明
     */
    const val PLATFORM_BURYING_POINT_3130045728: Long = 3130045728

    /**
     * 平台【自己宣传】普通埋点id key:3191012001
     * 查看service按钮按钮
     */
    const val PLATFORM_BURYING_POINT_3191012001: Long = 3191012001

    /**
     * This id differs from 3191012001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191012002: Long = 3191012002

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040710
     */
    const val PLATFORM_BURYING_POINT_3130040710: Long = 3130040710

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040711
     * 查看service按钮
     */
    const val PLATFORM_BURYING_POINT_3130040711: Long = 3130040711

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040712
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130040712: Long = 3130040712

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040713
     * 查看宣传按钮
     */
    const val PLATFORM_BURYING_POINT_3130040713: Long = 3130040713

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040714
     * 更多服务按钮
     */
    const val PLATFORM_BURYING_POINT_3130040714: Long = 3130040714

    /**
     * 平台【招标单位品类-服务列表】普通埋点id key:3130040715
     * 比赛service按钮
     */
    const val PLATFORM_BURYING_POINT_3130040715: Long = 3130040715

    /**
     * 平台【招标单位品类-查看本次更多招标信息】普通埋点id key:3130065338
     * 立即开通按钮
     */
    const val PLATFORM_BURYING_POINT_3130065338: Long = 3130065338

    /**
     * 平台【首页招标保单】普通埋点id key:3191008001
     */
    const val PLATFORM_BURYING_POINT_3191008001: Long = 3191008001

    /**
     * This id differs from 3191008001 only in the last digit.
     */
    const val PLATFORM_BURYING_POINT_3191008002: Long = 3191008002

    /**
     * 平台【替看机构】普通埋点id key:3190226001
     * PV点击小程序联系按钮
     */
    const val PLATFORM_BURYING_POINT_3190226001: Long = 3190226001

    /**
     * 平台【替看机构】普通埋点id key:3190226002
     * UV点击小程序联系按钮
     */
    const val PLATFORM_BURYING_POINT_3190226002: Long = 3190226002

    /**
     * 平台【替看服务】普通埋点id key:3190226003
     */
    const val PLATFORM_BURYING_POINT_3190226003: Long = 3190226003

    /**
     * 平台：招标单位竞争对手展示点击 推荐供应商 评测首页转化
     * 平台【替看机构】普通埋点id key:3190226004
     */
    const val PLATFORM_BURYING_POINT_3190226004: Long = 3190226004

    /**
     * 平台【替看机构】普通埋点id key:3190226006
     * 双盲诊断提示注册转化文本
     */
    const val PLATFORM_BURYING_POINT_3190226006: Long = 3190226006

    /**
     * 平台【PV点击底部联系按钮】普通埋点id key:3030239654
     */
    const val PLATFORM_BURYING_POINT_3030239654: Long = 3030239654

    /**
     * 平台【UV点击底部联系按钮】普通埋点id key:3030239655
     */
    const val PLATFORM_BURYING_POINT_3030239655: Long = 3030239655

    /**
     * 平台【招标单位首页】普通埋点id key:3191009001
     */
    const val PLATFORM_BURYING_POINT_3191009001: Long = 3191009001

    /**
     * 平台【招标单位首页】普通埋点id key:3191028001
     * 衡量标准按钮
     */
    const val PLATFORM_BURYING_POINT_3191028001: Long = 3191028001

    /**
     * 平台【招标单位首页】普通埋点id key:3191028002
     * 科室宣传-说明按钮
     */
    const val PLATFORM_BURYING_POINT_3191028002: Long = 3191028002

    /**
     * 平台【招标单位首页】普通埋点id key:3191033001
     * pv点击科室宣传service按钮
     */
    const val PLATFORM_BURYING_POINT_3191033001: Long = 3191033001

    /**
     * 平台【招标单位首页】普通埋点id key:3191033002
     * uv点击科室宣传service按钮
     */
    const val PLATFORM_BURYING_POINT_3191033002: Long = 3191033002

    /**
     * 平台【替看机构】普通埋点id key:3190083150
     * 替看服务入口pv点击
     */
    const val PLATFORM_BURYING_POINT_3190083150: Long = 3190083150

    /**
     * 平台【招标单位品类-推荐代理机构】普通埋点id key:3191009002
     * pv点击资质和服务查看宣传
     */
    const val PLATFORM_BURYING_POINT_3191009002: Long = 3191009002

    /**
     * 平台【替看机构】普通埋点id key:3191024001
     * pv点击替看机构-联系按钮
     */
    const val PLATFORM_BURYING_POINT_3191024001: Long = 3191024001

    /**
     * 平台【替看机构】普通埋点id key:3191024002
     * uv点击替看机构-联系按钮
     */
    const val PLATFORM_BURYING_POINT_3191024002: Long = 3191024002

    /**
     * 平台【替看机构】普通埋点id key:3191027001
     * 点击关闭弹窗按钮
     */
    const val PLATFORM_BURYING_POINT_3191027001: Long = 3191027001

    /**
     * 平台【替看机构】普通埋点id key:3191018001
     *pv-招标单位品类-推荐代理机构 查看同样这么做过点击
     */
    const val PLATFORM_BURYING_POINT_3191018001: Long = 3191018001

    /**
     * 平台【上方招标名称】普通埋点id key:3191018002
     *pv-招标单位品类-推荐代理机构 上方招标名称点击
     */
    const val PLATFORM_BURYING_POINT_3191018002: Long = 3191018002

    /**
     * 平台【替看机构】普通埋点id key:3191010003
     *pv-招标单位品类-推荐代理机构 替看机构查看更多点击
     */
    const val PLATFORM_BURYING_POINT_3191010003: Long = 3191010003

    /**
     * 平台【诊断报告】普通埋点id key:3000003518
     * 宣传弹窗
     */
    const val PLATFORM_ENCLOSURE_EXPOSURE_3000003518: Long = 3000003518

    /**
     * 招标搜索——模型匹配点击
     */
    const val PLATFORM_ZB_DT_129973 = 129973

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129975  点击热点标签地市轮播，埋点地市名和标签名称
     */
    const val PLATFORM_ZB_DT_129975 = 129975

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129976， 点击地市标签区域中地市名称/热点标签区域序号、标签名称
     */
    const val PLATFORM_ZB_DT_129976 = 129976

    /**
     * 平台【首页推荐栏智能标签】普通埋点id key: 129977  点击推荐标签区域如建议查询查看更多，点击后，保存标签/建议查询名称
     */
    const val PLATFORM_ZB_DT_129977 = 129977

    /**
     *平台【招标单位品页】普通埋点id key: 120121 点击维护
     */
    const val PLATFORM_ZB_DT_120121 = 120121


    /**
     *平台【招标单位品类】普通埋点id key: 120122 无标签列表单项
     */
    const val PLATFORM_ZB_DT_120122 = 120122

    /**
     *平台【中标单位品页】普通埋点id key: 120123 点击维护
     */
    const val PLATFORM_ZB_DT_120123 = 120123

    /**
     *平台【中标单位品页】普通埋点id key: 120124 点击维护
     */
    const val PLATFORM_ZB_DT_120124 = 120124

    /**
     * The VIP share ids are Int as well. Even 501102 is far below Int.MAX_VALUE, so making them
     * Long would change only the type callers see, not the range they can hold.
     */
    const val PLATFORM_VIP_SHARE_501001 = 501001
    const val PLATFORM_VIP_SHARE_501006 = 501006
    const val PLATFORM_VIP_SHARE_501007 = 501007
    const val PLATFORM_VIP_SHARE_501009 = 501009
    const val PLATFORM_VIP_SHARE_501100 = 501100
    const val PLATFORM_VIP_SHARE_501101 = 501101
    const val PLATFORM_VIP_SHARE_501102 = 501102


    /**
     * Holds ids as compile-time constants, with each name repeating its own value so a call site shows
     * the number it sends. The name and value must change together, or callers quietly use a different
     * id than the name suggests. Entries run in ascending order with no duplicates, so a new id goes
     * at its sorted place and a repeat shows up next to its twin. Because `const val` is inlined,
     * every module that reads one of these holds a copy of the literal, and changing a value means
     * rebuilding those modules too.
     */
    /**
     * Every value here is above Int.MAX_VALUE (2147483647), so the Long type is required. These
     * numbers cannot be stored as Int. Narrowing one with toInt() wraps it to a negative number,
     * for example 3000053710 - 4294967296 = -1294913586, so they must stay Long all the way to
     * where they are used.
     */
    const val POINT_3000053710: Long = 3000053710
    const val POINT_3000053711: Long = 3000053711
    const val POINT_3000053712: Long = 3000053712
    const val POINT_3000053713: Long = 3000053713
    const val POINT_3000053714: Long = 3000053714
    const val POINT_3000053723: Long = 3000053723
    const val POINT_3000053724: Long = 3000053724
    const val POINT_3000053725: Long = 3000053725
    const val POINT_3000053730: Long = 3000053730
    const val POINT_3000053742: Long = 3000053742
    const val POINT_3000053822: Long = 3000053822
    const val POINT_3000053823: Long = 3000053823
    const val POINT_3000053824: Long = 3000053824
    const val POINT_3000054100: Long = 3000054100
    const val POINT_3000055018: Long = 3000055018
    const val POINT_3000055064: Long = 3000055064
    const val POINT_3000055067: Long = 3000055067
    const val POINT_3000055068: Long = 3000055068
    const val POINT_3000055072: Long = 3000055072
    const val POINT_3000055078: Long = 3000055078
    const val POINT_3000055100: Long = 3000055100
    const val POINT_3000055101: Long = 3000055101
    const val POINT_3000055102: Long = 3000055102
    const val POINT_3000055103: Long = 3000055103
    const val POINT_3000055104: Long = 3000055104
    const val POINT_3000055105: Long = 3000055105
    const val POINT_3000055106: Long = 3000055106
    const val POINT_3000055107: Long = 3000055107
    const val POINT_3000055108: Long = 3000055108
    const val POINT_3000055109: Long = 3000055109
    const val POINT_3000055110: Long = 3000055110
    const val POINT_3000055111: Long = 3000055111
    const val POINT_3000055112: Long = 3000055112
    const val POINT_3000055113: Long = 3000055113
    const val POINT_3000055114: Long = 3000055114
    const val POINT_3000055115: Long = 3000055115
    const val POINT_3000055116: Long = 3000055116
    const val POINT_3000055130: Long = 3000055130
    const val POINT_3000055509: Long = 3000055509
    const val POINT_3000055510: Long = 3000055510
    const val POINT_3000055511: Long = 3000055511
    const val POINT_3000055512: Long = 3000055512
    const val POINT_3000055513: Long = 3000055513
    /**
     * Numbering jumps here from the 30000555xx block to 3000060000. Any number in the gap has no
     * constant, so a new id in that range has to be added at its sorted place.
     */
    const val POINT_3000060000: Long = 3000060000
    const val POINT_3000060008: Long = 3000060008
    const val POINT_3000060009: Long = 3000060009
    const val POINT_3000060010: Long = 3000060010
    const val POINT_3000060011: Long = 3000060011
    const val POINT_3000060017: Long = 3000060017
    const val POINT_3000060018: Long = 3000060018
    const val POINT_3000060019: Long = 3000060019
    const val POINT_3000060020: Long = 3000060020
    const val POINT_3000060021: Long = 3000060021
    const val POINT_3000060022: Long = 3000060022
    const val POINT_3000060023: Long = 3000060023
    const val POINT_3000060024: Long = 3000060024
    const val POINT_3000060025: Long = 3000060025
    const val POINT_3000060026: Long = 3000060026
    const val POINT_3000060027: Long = 3000060027
    const val POINT_3000060028: Long = 3000060028
    const val POINT_3000060029: Long = 3000060029
    const val POINT_3000060030: Long = 3000060030
    const val POINT_3000060031: Long = 3000060031
    const val POINT_3000060032: Long = 3000060032
    const val POINT_3000060042: Long = 3000060042
    const val POINT_3000060043: Long = 3000060043
    const val POINT_3000060044: Long = 3000060044
    const val POINT_3000060052: Long = 3000060052
    const val POINT_3000060053: Long = 3000060053
    const val POINT_3000060054: Long = 3000060054
    const val POINT_3000060058: Long = 3000060058
    const val POINT_3000060059: Long = 3000060059
    const val POINT_3000060062: Long = 3000060062
    const val POINT_3000060066: Long = 3000060066
    const val POINT_3000060067: Long = 3000060067
    const val POINT_3000060069: Long = 3000060069
    const val POINT_3000060070: Long = 3000060070
    const val POINT_3000060071: Long = 3000060071
    const val POINT_3000060072: Long = 3000060072
    const val POINT_3000060073: Long = 3000060073
    const val POINT_3000060074: Long = 3000060074
    const val POINT_3000060075: Long = 3000060075
    const val POINT_3000060076: Long = 3000060076
    const val POINT_3000060077: Long = 3000060077
    const val POINT_3000060078: Long = 3000060078
    const val POINT_3000060079: Long = 3000060079
    const val POINT_3000060080: Long = 3000060080
    const val POINT_3000060082: Long = 3000060082
    const val POINT_3000060083: Long = 3000060083
    const val POINT_3000060084: Long = 3000060084
    const val POINT_3000060085: Long = 3000060085
    const val POINT_3000060086: Long = 3000060086
    const val POINT_3000060087: Long = 3000060087
    const val POINT_3000060088: Long = 3000060088
    const val POINT_3000060089: Long = 3000060089
    const val POINT_3000060090: Long = 3000060090
    const val POINT_3000060091: Long = 3000060091
    const val POINT_3000069000: Long = 3000069000
    const val POINT_3000069001: Long = 3000069001
    const val POINT_3000069003: Long = 3000069003
    const val POINT_3000070000: Long = 3000070000
    const val POINT_3000070001: Long = 3000070001
    const val POINT_3000070002: Long = 3000070002
    const val POINT_3000070003: Long = 3000070003
    const val POINT_3000070004: Long = 3000070004
    const val POINT_3000070005: Long = 3000070005
    const val POINT_3000070006: Long = 3000070006
    const val POINT_3000070007: Long = 3000070007
    const val POINT_3000070008: Long = 3000070008
    const val POINT_3000070009: Long = 3000070009
    const val POINT_3000070010: Long = 3000070010
    const val POINT_3000070011: Long = 3000070011
    const val POINT_3000070012: Long = 3000070012
    const val POINT_3000070013: Long = 3000070013
    const val POINT_3000070014: Long = 3000070014
    const val POINT_3000070015: Long = 3000070015
    const val POINT_3000070016: Long = 3000070016
    const val POINT_3000070017: Long = 3000070017
    const val POINT_3000070018: Long = 3000070018
    const val POINT_3000070019: Long = 3000070019
    const val POINT_3000070020: Long = 3000070020
    const val POINT_3000070021: Long = 3000070021
    const val POINT_3000070025: Long = 3000070025
    const val POINT_3000080000: Long = 3000080000
    const val POINT_3000080001: Long = 3000080001
    const val POINT_3000080015: Long = 3000080015
    const val POINT_3000080037: Long = 3000080037
    const val POINT_3000080038: Long = 3000080038
    const val POINT_3000083130: Long = 3000083130
    const val POINT_3000083131: Long = 3000083131
    const val POINT_3000083132: Long = 3000083132
    const val POINT_3000083140: Long = 3000083140
    const val POINT_3000083162: Long = 3000083162
    const val POINT_3000083518: Long = 3000083518
    const val POINT_3000090070: Long = 3000090070
    const val POINT_3000090071: Long = 3000090071
    /**
     * From here the values move into the 30001xxxxx range and sit in tighter blocks whose seventh
     * digit steps from 0 to 6. A new id belongs in the block that shares its leading digits, to
     * keep the ascending order.
     */
    const val POINT_3000100203: Long = 3000100203
    const val POINT_3000100204: Long = 3000100204
    const val POINT_3000100205: Long = 3000100205
    const val POINT_3000101206: Long = 3000101206
    const val POINT_3000101207: Long = 3000101207
    const val POINT_3000101208: Long = 3000101208
    const val POINT_3000101216: Long = 3000101216
    const val POINT_3000101217: Long = 3000101217
    const val POINT_3000101219: Long = 3000101219
    const val POINT_3000101227: Long = 3000101227
    const val POINT_3000101228: Long = 3000101228
    const val POINT_3000101229: Long = 3000101229
    const val POINT_3000101230: Long = 3000101230
    const val POINT_3000101231: Long = 3000101231
    const val POINT_3000101232: Long = 3000101232
    const val POINT_3000101233: Long = 3000101233
    const val POINT_3000101234: Long = 3000101234
    const val POINT_3000101236: Long = 3000101236
    const val POINT_3000101237: Long = 3000101237
    const val POINT_3000101238: Long = 3000101238
    const val POINT_3000101245: Long = 3000101245
    const val POINT_3000101246: Long = 3000101246
    const val POINT_3000101248: Long = 3000101248
    const val POINT_3000101249: Long = 3000101249
    const val POINT_3000101251: Long = 3000101251
    const val POINT_3000101252: Long = 3000101252
    const val POINT_3000101253: Long = 3000101253
    const val POINT_3000101258: Long = 3000101258
    const val POINT_3000101259: Long = 3000101259
    const val POINT_3000101260: Long = 3000101260
    const val POINT_3000101261: Long = 3000101261
    const val POINT_3000101300: Long = 3000101300
    const val POINT_3000101301: Long = 3000101301
    const val POINT_3000101308: Long = 3000101308
    const val POINT_3000101310: Long = 3000101310
    const val POINT_3000101313: Long = 3000101313
    const val POINT_3000101317: Long = 3000101317
    const val POINT_3000101318: Long = 3000101318
    const val POINT_3000101319: Long = 3000101319
    const val POINT_3000101320: Long = 3000101320
    const val POINT_3000101323: Long = 3000101323
    const val POINT_3000101324: Long = 3000101324
    const val POINT_3000102102: Long = 3000102102
    const val POINT_3000102103: Long = 3000102103
    const val POINT_3000102200: Long = 3000102200
    const val POINT_3000102201: Long = 3000102201
    const val POINT_3000102205: Long = 3000102205
    const val POINT_3000102206: Long = 3000102206
    const val POINT_3000102207: Long = 3000102207
    const val POINT_3000102208: Long = 3000102208
    const val POINT_3000102209: Long = 3000102209
    const val POINT_3000102210: Long = 3000102210
    const val POINT_3000102211: Long = 3000102211
    const val POINT_3000102212: Long = 3000102212
    const val POINT_3000102213: Long = 3000102213
    const val POINT_3000102214: Long = 3000102214
    const val POINT_3000102215: Long = 3000102215
    const val POINT_3000102216: Long = 3000102216
    const val POINT_3000102217: Long = 3000102217
    const val POINT_3000102218: Long = 3000102218
    const val POINT_3000102219: Long = 3000102219
    const val POINT_3000102220: Long = 3000102220
    const val POINT_3000102222: Long = 3000102222
    const val POINT_3000102223: Long = 3000102223
    const val POINT_3000102225: Long = 3000102225
    const val POINT_3000102226: Long = 3000102226
    const val POINT_3000102227: Long = 3000102227
    const val POINT_3000102228: Long = 3000102228
    const val POINT_3000102229: Long = 3000102229
    const val POINT_3000102230: Long = 3000102230
    const val POINT_3000102231: Long = 3000102231
    const val POINT_3000102232: Long = 3000102232
    const val POINT_3000102233: Long = 3000102233
    const val POINT_3000102234: Long = 3000102234
    const val POINT_3000102235: Long = 3000102235
    const val POINT_3000102237: Long = 3000102237
    const val POINT_3000102238: Long = 3000102238
    const val POINT_3000102240: Long = 3000102240
    const val POINT_3000102241: Long = 3000102241
    const val POINT_3000102242: Long = 3000102242
    const val POINT_3000102244: Long = 3000102244
    const val POINT_3000102245: Long = 3000102245
    const val POINT_3000102246: Long = 3000102246
    const val POINT_3000102247: Long = 3000102247
    const val POINT_3000102248: Long = 3000102248
    const val POINT_3000102249: Long = 3000102249
    const val POINT_3000102250: Long = 3000102250
    const val POINT_3000102251: Long = 3000102251
    const val POINT_3000102252: Long = 3000102252
    const val POINT_3000102253: Long = 3000102253
    const val POINT_3000102254: Long = 3000102254
    const val POINT_3000102255: Long = 3000102255
    const val POINT_3000102256: Long = 3000102256
    const val POINT_3000102258: Long = 3000102258
    const val POINT_3000102259: Long = 3000102259
    const val POINT_3000102262: Long = 3000102262
    const val POINT_3000102264: Long = 3000102264
    const val POINT_3000102265: Long = 3000102265
    const val POINT_3000102266: Long = 3000102266
    const val POINT_3000102267: Long = 3000102267
    const val POINT_3000102268: Long = 3000102268
    const val POINT_3000102269: Long = 3000102269
    const val POINT_3000102270: Long = 3000102270
    const val POINT_3000102271: Long = 3000102271
    const val POINT_3000102272: Long = 3000102272
    const val POINT_3000102273: Long = 3000102273
    const val POINT_3000102274: Long = 3000102274
    const val POINT_3000102275: Long = 3000102275
    const val POINT_3000102301: Long = 3000102301
    const val POINT_3000102302: Long = 3000102302
    const val POINT_3000102303: Long = 3000102303
    const val POINT_3000102304: Long = 3000102304
    const val POINT_3000102305: Long = 3000102305
    const val POINT_3000102306: Long = 3000102306
    const val POINT_3000102307: Long = 3000102307
    const val POINT_3000102309: Long = 3000102309
    const val POINT_3000102310: Long = 3000102310
    const val POINT_3000102311: Long = 3000102311
    const val POINT_3000102312: Long = 3000102312
    const val POINT_3000102314: Long = 3000102314
    const val POINT_3000102316: Long = 3000102316
    const val POINT_3000102317: Long = 3000102317
    const val POINT_3000102318: Long = 3000102318
    const val POINT_3000102319: Long = 3000102319
    const val POINT_3000102320: Long = 3000102320
    const val POINT_3000102321: Long = 3000102321
    const val POINT_3000102322: Long = 3000102322
    const val POINT_3000102323: Long = 3000102323
    const val POINT_3000102325: Long = 3000102325
    const val POINT_3000102326: Long = 3000102326
    const val POINT_3000102327: Long = 3000102327
    const val POINT_3000102331: Long = 3000102331
    const val POINT_3000102332: Long = 3000102332
    const val POINT_3000102333: Long = 3000102333
    const val POINT_3000102334: Long = 3000102334
    const val POINT_3000102335: Long = 3000102335
    const val POINT_3000102336: Long = 3000102336
    const val POINT_3000102337: Long = 3000102337
    const val POINT_3000102338: Long = 3000102338
    const val POINT_3000102339: Long = 3000102339
    const val POINT_3000103201: Long = 3000103201
    const val POINT_3000103202: Long = 3000103202
    const val POINT_3000103203: Long = 3000103203
    const val POINT_3000103204: Long = 3000103204
    const val POINT_3000103214: Long = 3000103214
    const val POINT_3000103215: Long = 3000103215
    const val POINT_3000104100: Long = 3000104100
    const val POINT_3000104102: Long = 3000104102
    const val POINT_3000104103: Long = 3000104103
    const val POINT_3000104200: Long = 3000104200
    const val POINT_3000104201: Long = 3000104201
    const val POINT_3000104202: Long = 3000104202
    const val POINT_3000104203: Long = 3000104203
    const val POINT_3000104204: Long = 3000104204
    const val POINT_3000104205: Long = 3000104205
    const val POINT_3000104206: Long = 3000104206
    const val POINT_3000104207: Long = 3000104207
    const val POINT_3000104208: Long = 3000104208
    const val POINT_3000104209: Long = 3000104209
    const val POINT_3000104210: Long = 3000104210
    const val POINT_3000104211: Long = 3000104211
    const val POINT_3000104218: Long = 3000104218
    const val POINT_3000104219: Long = 3000104219
    const val POINT_3000104220: Long = 3000104220
    const val POINT_3000104221: Long = 3000104221
    const val POINT_3000104222: Long = 3000104222
    const val POINT_3000104223: Long = 3000104223
    const val POINT_3000104224: Long = 3000104224
    const val POINT_3000104225: Long = 3000104225
    const val POINT_3000104235: Long = 3000104235
    const val POINT_3000104236: Long = 3000104236
    const val POINT_3000104237: Long = 3000104237
    const val POINT_3000104238: Long = 3000104238
    const val POINT_3000104239: Long = 3000104239
    const val POINT_3000104240: Long = 3000104240
    const val POINT_3000104241: Long = 3000104241
    const val POINT_3000104242: Long = 3000104242
    const val POINT_3000104243: Long = 3000104243
    const val POINT_3000104244: Long = 3000104244
    const val POINT_3000104245: Long = 3000104245
    const val POINT_3000104247: Long = 3000104247
    const val POINT_3000104248: Long = 3000104248
    const val POINT_3000104249: Long = 3000104249
    const val POINT_3000104250: Long = 3000104250
    const val POINT_3000104251: Long = 3000104251
    const val POINT_3000104252: Long = 3000104252
    const val POINT_3000104253: Long = 3000104253
    const val POINT_3000104254: Long = 3000104254
    const val POINT_3000104300: Long = 3000104300
    const val POINT_3000104301: Long = 3000104301
    const val POINT_3000104302: Long = 3000104302
    const val POINT_3000104303: Long = 3000104303
    const val POINT_3000104307: Long = 3000104307
    const val POINT_3000104308: Long = 3000104308
    const val POINT_3000104309: Long = 3000104309
    const val POINT_3000104310: Long = 3000104310
    const val POINT_3000104313: Long = 3000104313
    const val POINT_3000104314: Long = 3000104314
    const val POINT_3000104315: Long = 3000104315
    const val POINT_3000104316: Long = 3000104316
    const val POINT_3000104317: Long = 3000104317
    const val POINT_3000104318: Long = 3000104318
    const val POINT_3000104319: Long = 3000104319
    const val POINT_3000105100: Long = 3000105100
    const val POINT_3000105200: Long = 3000105200
    const val POINT_3000105207: Long = 3000105207
    const val POINT_3000105208: Long = 3000105208
    const val POINT_3000105209: Long = 3000105209
    const val POINT_3000105210: Long = 3000105210
    const val POINT_3000105216: Long = 3000105216
    const val POINT_3000105217: Long = 3000105217
    const val POINT_3000105220: Long = 3000105220
    const val POINT_3000105221: Long = 3000105221
    const val POINT_3000105222: Long = 3000105222
    const val POINT_3000105306: Long = 3000105306
    const val POINT_3000105308: Long = 3000105308
    const val POINT_3000105309: Long = 3000105309
    const val POINT_3000105310: Long = 3000105310
    const val POINT_3000105312: Long = 3000105312
    const val POINT_3000105313: Long = 3000105313
    const val POINT_3000105314: Long = 3000105314
    const val POINT_3000106201: Long = 3000106201
    const val POINT_3000106203: Long = 3000106203
    const val POINT_3000106206: Long = 3000106206
    const val POINT_3000106207: Long = 3000106207
    const val POINT_3000106208: Long = 3000106208
    const val POINT_3000106209: Long = 3000106209
    const val POINT_3000106210: Long = 3000106210
    const val POINT_3000106211: Long = 3000106211
    const val POINT_3000106212: Long = 3000106212
    const val POINT_3000106213: Long = 3000106213
    const val POINT_3000106214: Long = 3000106214
    const val POINT_3000106215: Long = 3000106215

    /**
     * Holds the tracking event IDs as Long constants. Each POINT_ name repeats its own value, so a
     * call site shows which number it sends. The short names further down (POINT_112302, POINT_112304,
     * POINT_117203) hold the same values as POINT_3000112302, POINT_3000112304 and POINT_3000117203,
     * so anything keyed by value cannot tell those pairs apart.
     */

    /**
     * The L suffix is required here, not just for style. 3000106216 is larger than Int.MAX_VALUE
     * (2147483647), so an Int literal of that size would not compile. Because these are const val,
     * each value is copied into every Kotlin and Java caller at compile time, and a changed number
     * only reaches callers that are recompiled.
     */
    const val POINT_3000106216 = 3000106216L
    const val POINT_3000106217 = 3000106217L
    const val POINT_3000106218 = 3000106218L
    const val POINT_3000106219 = 3000106219L
    const val POINT_3000106220 = 3000106220L
    const val POINT_3000106221 = 3000106221L
    const val POINT_3000106222 = 3000106222L
    const val POINT_3000106223 = 3000106223L
    const val POINT_3000106224 = 3000106224L
    const val POINT_3000106225 = 3000106225L

    // 3000106226 埋点名： 门户sdk-电力电工服务 外部落地页打开
    const val POINT_3000106226 = 3000106226L

    // 3000106227 埋点名：首页  打开 事件 通用
    const val POINT_3000106227 = 3000106227L

    // 3000106228 埋点名：首页  打开 事件 向日葵
    const val POINT_3000106228 = 3000106228L

    // 3000106229 埋点名：首页 点击 事件 通用
    const val POINT_3000106229 = 3000106229L

    // 3000106230 埋点名：首页  点击 事件 向日葵
    const val POINT_3000106230 = 3000106230L

    // 3000106231 埋点名：首页 搜索 事件 通用
    const val POINT_3000106231 = 3000106231L

    // 3000106232 埋点名：首页 搜索 事件 向日葵
    const val POINT_3000106232 = 3000106232L


    // 3000108200 埋点名：一级列表 打开
    const val POINT_3000108200 = 3000108200L

    // 3000111200 埋点名：导航页 打开
    const val POINT_3000111200 = 3000111200L

    // 3000111201 埋点名：导航页点击 商机
    const val POINT_3000111201 = 3000111201L

    // 3000111202 埋点名：导航页 点击 采购单位
    const val POINT_3000111202 = 3000111202L

    // 3000111203 埋点名：导航页 点击 中标结果
    const val POINT_3000111203 = 3000111203L

    // 3000111204 埋点名：导航页 点击 供应商
    const val POINT_3000111204 = 3000111204L

    // 3000111205 埋点名：导航页 点击计划
    const val POINT_3000111205 = 3000111205L
    // 3000111206  临时修复埋点用  导航页 点击其他列表
    const val POINT_3000111206 = 3000111206L


    // 3000112300 埋点名：采购单位列表 打开
    const val POINT_3000112300 = 3000112300L

    // 3000112301 埋点名：采购单位列表点击 采购单位
    const val POINT_3000112301 = 3000112301L

    // 3000112302 埋点名：采购单位列表 点击 联系方式（查看方式）
    const val POINT_3000112302 = 3000112302L

    // 3000112303 埋点名：采购单位列表 点击 联系信息
    const val POINT_3000112303 = 3000112303L

    // 3000112304 埋点名：采购单位列表 点击 供应链
    const val POINT_3000112304 = 3000112304L

    // 3000112306 埋点名：采购单位列表 点击 开通VIP
    const val POINT_3000112306 = 3000112306L

    // 3000112307 埋点名：采购单位列表 点击 进行搜索
    const val POINT_3000112307 = 3000112307L
    // 3000112308 埋点名：采购单位列表 点击区域
    const val POINT_3000112308 = 3000112308L
    // 3000112309 埋点名：采购单位列表 点击行业
    const val POINT_3000112309 = 3000112309L
    // 3000112310 埋点名：采购单位列表 点击排序
    const val POINT_3000112310 = 3000112310L
    const val POINT_3000112311 = 3000112311L

    // 南网
    // 3000200101 埋点名：PC首页 打开
    const val POINT_3000200101 = 3000200101L

    // 3000200102 埋点名：PC首页 点击
    const val POINT_3000200102 = 3000200102L

    // 3000200201 埋点名：南网移动端首页 打开
    const val POINT_3000200201 = 3000200201L

    // 3000200207 埋点名：南网移动端首页 点击导航（重点关注）
    const val POINT_3000200207 = 3000200207L

    // 3000200208 埋点名：南网移动端首页 点击通知公告
    const val POINT_3000200208 = 3000200208L

    // 3000200231 埋点名：南网移动端首页 点击资讯
    const val POINT_3000200231 = 3000200231L

    // 3000200232 埋点名：南网移动端首页 点击资讯 uid
    const val POINT_3000200232 = 3000200232L


    // 打开蓝莓酒店
    const val POINT_3000119200 = 3000119200L
    // 3000125101-点击广告导航
    const val POINT_3000125101 = 3000125101L
    // 3000125102-点击广告橱窗
    const val POINT_3000125102 = 3000125102L
    // 3000125103-点击橱窗查看全部
    const val POINT_3000125103 = 3000125103L
    // 3000125104-点击橱窗轮播图
    const val POINT_3000125104 = 3000125104L
    // 3000125105-点击向日葵文章
    const val POINT_3000125105 = 3000125105L
    // 点击蓝莓商城广告
    const val POINT_3000125228 = 3000125228L
    // 点击酒店橱窗
    const val POINT_3000125229 = 3000125229L
    // 3000125219 埋点名：热门分类 点击全部分类
    const val POINT_3000125219 = 3000125219L


    // 详情类型,端内06,端外06
    const val POINT_3000200209 = 3000200209L

    // 3000200210以上,端外为前端工作
    // 浏览了页面, 端内06
    const val POINT_3000200210 = 3000200210L
    // 浏览了页面, 端内06, 点击
    const val POINT_3000200211 = 3000200211L
    // 浏览了页面, 平台源
    const val POINT_3000200212 = 3000200212L
    // 浏览了页面, 平台源
    const val POINT_3000200213 = 3000200213L
    // 浏览了页面, 平台源
    const val POINT_3000200214 = 3000200214L
    // 浏览了分享页面, 端内06, 点击
    const val POINT_3000200307 = 3000200307L
    // 浏览了分享页面, 平台源, 点击
    const val POINT_3000200304 = 3000200304L
    // 浏览了分享页面, 平台源, 点击
    const val POINT_3000200305 = 3000200305L
    // 浏览了分享页面, 平台源, 点击
    const val POINT_3000200306 = 3000200306L
    // 进了 PC 页面
    const val POINT_3000200227 = 3000200227L
    // 进了 PC 详情页面
    const val POINT_3000200228 = 3000200228L

    //关注消息行业数据点击行业
    const val POINT_3000112225 = 3000112225L


    /**
     * The numbers in a group are not contiguous: 3000106240 and 3000106302 have no constant. No ID
     * here can be worked out by adding an offset to the first one in its group, so refer to the
     * named constant.
     */
    const val POINT_3000106233 = 3000106233L
    const val POINT_3000106234 = 3000106234L
    const val POINT_3000106235 = 3000106235L
    const val POINT_3000106236 = 3000106236L
    const val POINT_3000106237 = 3000106237L
    const val POINT_3000106238 = 3000106238L
    const val POINT_3000106239 = 3000106239L
    const val POINT_3000106241 = 3000106241L
    const val POINT_3000106242 = 3000106242L
    const val POINT_3000106243 = 3000106243L
    const val POINT_3000106244 = 3000106244L
    const val POINT_3000106245 = 3000106245L
    const val POINT_3000106246 = 3000106246L
    const val POINT_3000106247 = 3000106247L
    const val POINT_3000106248 = 3000106248L
    const val POINT_3000106249 = 3000106249L
    const val POINT_3000106250 = 3000106250L
    const val POINT_3000106251 = 3000106251L
    const val POINT_3000106252 = 3000106252L
    const val POINT_3000106300 = 3000106300L
    const val POINT_3000106301 = 3000106301L
    const val POINT_3000106303 = 3000106303L
    const val POINT_3000106304 = 3000106304L
    const val POINT_3000106305 = 3000106305L
    const val POINT_3000106306 = 3000106306L
    const val POINT_3000106307 = 3000106307L
    const val POINT_3000106308 = 3000106308L
    const val POINT_3000106309 = 3000106309L
    const val POINT_3000106310 = 3000106310L
    const val POINT_3000106311 = 3000106311L
    const val POINT_3000106312 = 3000106312L
    const val POINT_3000106313 = 3000106313L
    const val POINT_3000106314 = 3000106314L


    const val POINT_3000108300 = 3000108300L//点击发现
    const val POINT_3000108301 = 3000108301L
    const val POINT_3000108302 = 3000108302L//搜索
    const val POINT_3000108303 = 3000108303L//点击广告位
    const val POINT_3000108305 = 3000108305L//点击Tag标签
    const val POINT_3000108306 = 3000108306L//上下翻页
    const val POINT_3000107200 = 3000107200L//打开
    const val POINT_3000107206 = 3000107206L//点击底部模块
    const val POINT_3000107207 = 3000107207L//点击顶部搜索

    // 首页更改过的

    // 采购单位-采购单位
    // 现 全部采购单位 - 搜索
    const val POINT_112302 = 3000112302L
    // 现 单个采购单位 - 展开更多供应商
    const val POINT_112304 = 3000112304L

    // 唯一标识 - 普通用户
    // 现 全部采购单位
    const val POINT_117203 = 3000117203L

    // 3000126300 埋点名 底部Bar列表 打开
    const val POINT_3000126300 = 3000126300L

    /**
     * This 31262xx run is a block of events for one list. Its labels overlap the 31252xx run
     * below, but the IDs are distinct.
     */
    const val POINT_3000126200 = 3000126200L      //首页-列表-打开
    const val POINT_3000126201 = 3000126201L          //搜索
    const val POINT_3000126202 = 3000126202L      // 报名
    const val POINT_3000126203 = 3000126203L         // 看简章
    const val POINT_3000126204 = 3000126204L      // 商机蓝莓背景（左侧）
    const val POINT_3000126205 = 3000126205L      //商机蓝莓背景（右侧）
    const val POINT_3000126206 = 3000126206L      //商机白色背景
    const val POINT_3000126207 = 3000126207L      //类型切换
    const val POINT_3000126208 = 3000126208L      //地域切换
    const val POINT_3000126209 = 3000126209L      //状态切换
    const val POINT_3000126210 = 3000126210L      //时间切换
    const val POINT_3000126211 = 3000126211L      //排序
    const val POINT_3000126100 = 3000126100L

    const val POINT_3000125210 = 3000125210L      //点击搜索栏上的箭头，返回首页
    const val POINT_3000115300 = 3000115300L        //发现-地球（仅化妆品化工模块）-打开
    const val POINT_3000115301 = 3000115301L        //发现-地球（仅化妆品化工模块）-点击
    const val POINT_3000108304 = 3000108304L            //导航页-地球的打开（分省，集团、临时导航分别打开）

    const val POINT_3000108307 = 3000108307L            //导航页-国家电网-点击广告位

    const val POINT_3000108308 = 3000108308L            //导航页-国家电网-点击一级列表

    const val POINT_3000108309 = 3000108309L           //导航页-中交_临时导航-打开

    const val POINT_3000108310 = 3000108310L            //导航页-中交_临时导航-点击一级列表

    const val POINT_3000108311 = 3000108311L            //导航页-中交_临时导航-点击广告位

    const val POINT_3000125100 = 3000125100L
    const val POINT_3000125200 = 3000125200L
    /**
     * This carries the same label as POINT_3000126200 (首页-列表-打开) but is a different number, so
     * swapping one for the other sends a different event.
     */
    const val POINT_3000125201 = 3000125201L            //首页-列表-打开
    const val POINT_3000125202 = 3000125202L            //首页-列表-类型切换
    const val POINT_3000125203 = 3000125203L            //首页-列表-地域切换
    const val POINT_3000125204 = 3000125204L            //首页-列表-行业切换
    const val POINT_3000125205 = 3000125205L            //首页-列表-时间切换
    const val POINT_3000125206 = 3000125206L            //首页-列表-排序[智能/最新]
    const val POINT_3000125207 = 3000125207L            //首页-列表-搜索
    const val POINT_3000125208 = 3000125208L            //首页-列表-点击底部模块
    const val POINT_3000125209 = 3000125209L            //首页-列表-点击顶部搜索框
    const val POINT_3000108201 = 3000108201L            //导航页-点击2
    const val POINT_3000108202 = 3000108202L
    const val POINT_3000108203 = 3000108203L

    const val POINT_3000108204 = 3000108204L             //导航页-国家电网进入桌面插件
    const val POINT_3000108205 = 3000108205L
    const val POINT_3000108206 = 3000108206L
    const val POINT_3000108207 = 3000108207L
    const val POINT_3000108208 = 3000108208L
    const val POINT_3000108209 = 3000108209L
    const val POINT_3000108210 = 3000108210L
    const val POINT_3000108211 = 3000108211L

    const val POINT_3000125217 = 3000125217L          //自有会员管理
    const val POINT_3000125218 = 3000125218L          //公共资源管理

    const val POINT_3000125220 = 3000125220L          //浏览了首页的左上角工厂名称标题
    const val POINT_3000125221 = 3000125221L           //搜索了工厂名称

    const val POINT_3000121201 = 3000121201L           //进页面事件,已有

    const val POINT_3000121220 = 3000121220L           //找工厂
    const val POINT_3000121221 = 3000121221L           //人员统计
    const val POINT_3000121222 = 3000121222L           //点状态tab
    const val POINT_3000121223 = 3000121223L           //点进行中、已终止、应免投的常用筛选
    const val POINT_3000121224 = 3000121224L           //搜索框+展开时间选择+聚合搜索筛选
    const val POINT_3000121218 = 3000121218L           //点到期提醒tab
    const val POINT_3000121219 = 3000121219L           //点即将到期、已到期无去关注的常用筛选
    const val POINT_3000121234 = 3000121234L           //审核弹窗实时预警的跳转
    const val POINT_3000121237 = 3000121237L           //公告变更预警的“调整”“忽略”“搜索”“筛选”
    const val POINT_3000121240 = 3000121240L           //最近一个月答疑量弹窗的“以旧换新”“智能家居”“数码家电”筛选

    const val POINT_3000121301 = 3000121301L           //点进行中tab
    const val POINT_3000121303 = 3000121303L           //点已终止tab
    const val POINT_3000121304 = 3000121304L           //点应免投tab
    const val POINT_3000121305 = 3000121305L           //点时间选择
    const val POINT_3000121306 = 3000121306L           //点筛选框
    const val POINT_3000121307 = 3000121307L           //点聚合搜索tab
    const val POINT_3000121308 = 3000121308L           //点想着这个关键词也归属我们分页
    const val POINT_3000121309 = 3000121309L           //点替换关键词进行搜索
    const val POINT_3000121316 = 3000121316L           //点授权人进行搜索
    const val POINT_3000121317 = 3000121317L           //点展开筛选框
    const val POINT_3000123100 = 3000123100L           //返回首页
    const val POINT_3000123200 = 3000123200L           //中标答疑列表
    const val POINT_3000123201 = 3000123201L           //点年、月、日刷选
    const val POINT_3000123202 = 3000123202L           //点区域刷选
    const val POINT_3000123203 = 3000123203L           //点行业刷选
    const val POINT_3000123204 = 3000123204L           //点全部刷选
    const val POINT_3000123205 = 3000123205L           //点仅显示已回答刷选
    const val POINT_3000123206 = 3000123206L           //点仅显示未回答刷选
    const val POINT_3000123207 = 3000123207L           //点仅显示我回答的刷选
    const val POINT_3000123208 = 3000123208L           //点能回答的平台刷选
    const val POINT_3000123209 = 3000123209L          //点导出
    const val POINT_3000123210 = 3000123210L           //搜索时间
    const val POINT_3000123211 = 3000123211L           //搜索平台
    const val POINT_3000123212 = 3000123212L           //搜索区域
    const val POINT_3000123213 = 3000123213L           //搜索行业
    const val POINT_3000123214 = 3000123214L           //点进入详情
    const val POINT_3000123215 = 3000123215L           //答问题
    const val POINT_3000123216 = 3000123216L           //查看竞对回答
    const val POINT_3000123217 = 3000123217L           //点详情（基础信息、公告原文、变更公告tab）
    const val POINT_3000123218 = 3000123218L           //基础信息进入导航页
    const val POINT_3000123219 = 3000123219L           //点成为VIP
    const val POINT_3000123220 = 3000123220L           //点开通VIP
    const val POINT_3000123223 = 3000123223L           //点复制内容
    const val POINT_3000123224 = 3000123224L           //点预览原文
    const val POINT_3000123226 = 3000123226L           //我的提问
    const val POINT_3000123300 = 3000123300L           //公告原文
    const val POINT_3000123301 = 3000123301L           //点原文区域文字
    const val POINT_3000123302 = 3000123302L           //点原文区域图片
    const val POINT_3000123303 = 3000123303L           //点签到
    const val POINT_3000123305 = 3000123305L           //点答复公告疑问
    const val POINT_3000123306 = 3000123306L           //点仅显示已回答
    const val POINT_3000123307 = 3000123307L           //点仅显示未回答
    const val POINT_3000123308 = 3000123308L           //点重点关注
    const val POINT_3000123310 = 3000123310L           //提交答疑
    const val POINT_3000123311 = 3000123311L           //点成为VIP

    const val POINT_3000128100 = 3000128100L           //竞对跟标
    const val POINT_3000128200 = 3000128200L           //列表
    const val POINT_3000128201 = 3000128201L           //点都拍偏离表
    const val POINT_3000128202 = 3000128202L           //点等放占比条
    const val POINT_3000128203 = 3000128203L           //点包组
    const val POINT_3000128204 = 3000128204L           //点关注、取消关注
    const val POINT_3000128205 = 3000128205L           //点重点关注
    const val POINT_3000128206 = 3000128206L           //搜索框
    const val POINT_3000128210 = 3000128210L           //点时间选择
    const val POINT_3000128211 = 3000128211L           //点采购支出
    const val POINT_3000128212 = 3000128212L           //点中标金额
    const val POINT_3000128213 = 3000128213L           //点综合评分
    const val POINT_3000128214 = 3000128214L           //点技术评分
    const val POINT_3000128215 = 3000128215L           //点商务评分
    const val POINT_3000128300 = 3000128300L           //竞对跟标-详情
    const val POINT_3000128301 = 3000128301L           //点项目承包单位


    const val POINT_3000121202 = 3000121202L           //多源分析页面点击输入栏
    const val POINT_3000121203 = 3000121203L           //多源分析页面点击时间
    const val POINT_3000121204 = 3000121204L           //多源分析页面点击平台选择
    const val POINT_3000121205 = 3000121205L           //多源分析页面点击类型选择
    const val POINT_3000121206 = 3000121206L           //多源分析页面点击搜索按钮
    const val POINT_3000121207 = 3000121207L           //多源分析页面点击重置按钮
    const val POINT_3000121208 = 3000121208L           //多源分析页面点击导出按钮
    const val POINT_3000121209 = 3000121209L           //多源分析页面点击竞对名称
    const val POINT_3000121210 = 3000121210L           //多源分析页面点击竞对供应商（右侧）
    const val POINT_3000121211 = 3000121211L           //多源分析页面点击竞对供应商（底部Table）
    const val POINT_3000121212 = 3000121212L           //多源分析页面点击入围单位
    const val POINT_3000121213 = 3000121213L           //多源分析页面点击公告
    const val POINT_3000121214 = 3000121214L           //多源分析页面点击标签入口

    const val POINT_3000108213 = 3000108213L
    const val POINT_3000108215 = 3000108215L

    const val POINT_3000201203 = 3000201203L
    //    查看附件	首页-列表-公告原文	展开公告原文，查看原文附件
    const val POINT_3000112208 = 3000112208L
    //    查看附件	首页-列表-变更原文	展开变更原文，查看原文附件
    const val POINT_3000112210 = 3000112210L
    const val POINT_3000112211 = 3000112211L
    const val POINT_3000112212 = 3000112212L
    const val POINT_3000112213 = 3000112213L
    const val POINT_3000112214 = 3000112214L
    const val POINT_3000112215 = 3000112215L
    //    商机_标签入口（等放）	首页-商机列表-商机标签	点击首页商机列表中 标签 进入等放分析
    const val POINT_3000112216 = 3000112216L
    const val POINT_3000112217 = 3000112217L
    const val POINT_3000112218 = 3000112218L
    const val POINT_3000112219 = 3000112219L

    //    商机_打开
    const val POINT_3000112200 = 3000112200L
    const val POINT_3000112202 = 3000112202L
    //    商机_成为VIP（导航）
    const val POINT_3000112203 = 3000112203L
    //    商机_成为VIP（标签入口）
    const val POINT_3000112204 = 3000112204L
    //    商机_成为VIP（跟标报名）
    const val POINT_3000112205 = 3000112205L
    //    商机_成为VIP（查看简章）
    const val POINT_3000112206 = 3000112206L
    //    商机_成为VIP（查看电子标书）
    const val POINT_3000112207 = 3000112207L
    //    商机_成为VIP（金额）
    const val POINT_3000112220 = 3000112220L
    //    商机_成为VIP（标书费）
    const val POINT_3000112221 = 3000112221L
    //    商机_成为VIP（跟标备案）
    const val POINT_3000112224 = 3000112224L

    const val POINT_3000105104 = 3000105104L
    const val POINT_3000105204 = 3000105204L

    const val POINT_3000114100 = 3000114100L
    const val POINT_3000114200 = 3000114200L
    const val POINT_3000115200 = 3000115200L

    const val POINT_3000107303 = 3000107303L //点击消息列表
    const val POINT_3000107307 = 3000107307L //关注行业，点击列表

    const val POINT_3000108212 = 3000108212L //强消息-打开
    const val POINT_3000108219 = 3000108219L
    const val POINT_3000108220 = 3000108220L
    const val POINT_3000108221 = 3000108221L
    const val POINT_3000108222 = 3000108222L
    const val POINT_3000108223 = 3000108223L
    const val POINT_3000108224 = 3000108224L

    const val POINT_3000108229 = 3000108229L //详情页-点击取消强消息关注
    const val POINT_3000108230 = 3000108230L //详情页-点击抽屉中的订阅按钮
    const val POINT_3000108231 = 3000108231L //详情页-点击收起订阅
    const val POINT_3000108232 = 3000108232L //详情页-订阅置顶
    const val POINT_3000108233 = 3000108233L //详情页-点击二级审批弹框
    const val POINT_3000108234 = 3000108234L //详情页-二级审批弹框-开启推送
    const val POINT_3000201100 = 3000201100L//拍网站列表ListAdapter
    const val POINT_3000201101 = 3000201101L//拍订阅列表ListAdapter
    const val POINT_3000201200 = 3000201200L
    const val POINT_3000201204 = 3000201204L
    const val POINT_3000201206 = 3000201206L//点出商机详情
    const val POINT_3000201207 = 3000201207L
    const val POINT_3000201208 = 3000201208L
    const val POINT_3000201209 = 3000201209L
    const val POINT_3000201210 = 3000201210L
    const val POINT_3000201211 = 3000201211L
    const val POINT_3000201212 = 3000201212L
    const val POINT_3000201213 = 3000201213L
    const val POINT_3000201214 = 3000201214L
    const val POINT_3000201215 = 3000201215L
    const val POINT_3000201216 = 3000201216L
    const val POINT_3000201217 = 3000201217L
    const val POINT_3000201218 = 3000201218L
    const val POINT_3000201219 = 3000201219L
    const val POINT_3000201220 = 3000201220L
    const val POINT_3000201222 = 3000201222L
    const val POINT_3000201224 = 3000201224L
    const val POINT_3000201226 = 3000201226L
    const val POINT_3000201233 = 3000201233L
    const val POINT_3000201234 = 3000201234L
    const val POINT_3000201235 = 3000201235L
    const val POINT_3000201236 = 3000201236L
    const val POINT_3000201237 = 3000201237L
    const val POINT_3000201238 = 3000201238L
    const val POINT_3000201300 = 3000201300L
    const val POINT_3000201302 = 3000201302L
    const val POINT_3000201303 = 3000201303L
    const val POINT_3000201304 = 3000201304L
    const val POINT_3000201305 = 3000201305L
    const val POINT_3000201306 = 3000201306L
    const val POINT_3000201307 = 3000201307L
    const val POINT_3000201308 = 3000201308L
    const val POINT_3000201309 = 3000201309L
    const val POINT_3000201311 = 3000201311L
    const val POINT_3000201312 = 3000201312L//apk下载
    const val POINT_3000201313 = 3000201313L//商机h5详情
    const val POINT_3000202200 = 3000202200L
    const val POINT_3000202201 = 3000202201L
    const val POINT_3000202206 = 3000202206L
    const val POINT_3000202207 = 3000202207L
    const val POINT_3000202208 = 3000202208L
    const val POINT_3000125211 = 3000125211L//拍网站
    const val POINT_3000125214 = 3000125214L
    const val POINT_3000125215 = 3000125215L
    const val POINT_3000125216 = 3000125216L
    const val POINT_3000125212 = 3000125212L
    const val POINT_3000125213 = 3000125213L
    const val POINT_3000125300 = 3000125300L

    const val POINT_3000111001 = 3000111001L // 埋点名：《品牌》1010 S1-首页-外卖 点击 广告位
    const val POINT_3000110100 = 3000110100L
    const val POINT_3000110200 = 3000110200L
    const val POINT_3000110201 = 3000110201L
    const val POINT_3000110202 = 3000110202L
    const val POINT_3000110300 = 3000110300L
    const val POINT_3000111300 = 3000111300L
    const val POINT_3000117210 = 3000117210L// [美团]_新外卖1010 外卖SDK-分类列表 点击-搜索
    const val POINT_3000117211 = 3000117211L// [美团]_新外卖1010 外卖SDK-公告分类列表分页 展示数据
    const val POINT_3000117100 = 3000117100L// [美团]_新外卖1010 外卖SDK-分类列表 打开
    const val POINT_3000117201 = 3000117201L // [美团]_新外卖1010 外卖SDK-公告详情 点击展开原文
    const val POINT_3000117202 = 3000117202L // [美团]_新外卖1010 外卖SDK-公告详情 点击附件下载按钮（所有平台）
    const val POINT_3000117203 = 3000117203L // [美团]_新外卖1010 外卖SDK-公告详情 点击关联公告
    const val POINT_3000117204 = 3000117204L // [美团]_新外卖1010 外卖SDK-公告详情 点击分享（公告+单位）
    const val POINT_3000117205 = 3000117205L // [美团]_新外卖1010 外卖SDK-公告详情 点击报错「申请纠错」
    const val POINT_3000117206 = 3000117206L // [美团]_新外卖1010 外卖SDK-公告详情 点击成为VIP
    const val POINT_3000117207 = 3000117207L // [美团]_新外卖1010 外卖SDK-公告详情 点击收起原文
    const val POINT_3000117208 = 3000117208L // [美团]_新外卖1010 外卖SDK-公告详情 点击-上下翻页
    const val POINT_3000117209 = 3000117209L // [美团]_新外卖1010 外卖SDK-公告详情 页面跳转
    const val POINT_3000117212 = 3000117212L // [美团]_新外卖1010 外卖SDK-公告详情 点击-申请纠错
    const val POINT_3000117213 = 3000117213L // [美团]_新外卖1010 外卖SDK-公告详情 点击-纠错提交
    const val POINT_3000117214 = 3000117214L // [美团]_新外卖1010 外卖SDK-公告详情 点击-联系客服
    const val POINT_3000117215 = 3000117215L // [美团]_新外卖1010 外卖SDK-公告详情 点击-反馈返回联系客服
    const val POINT_3000117216 = 3000117216L // [美团]_新外卖1010 外卖SDK-反馈 展示分页
    const val POINT_3000116200 = 3000116200L
    const val POINT_3000116201 = 3000116201L
    const val POINT_3000116202 = 3000116202L
    const val POINT_3000116203 = 3000116203L
    const val POINT_3000116204 = 3000116204L
    const val POINT_3000116205 = 3000116205L
    const val POINT_3000116206 = 3000116206L
    const val POINT_3000120200 = 3000120200L
    const val POINT_3000120201 = 3000120201L
    const val POINT_3000120300 = 3000120300L

    //紫色行业模块切换城市
    const val POINT_2000084205 = 2000084205L

    @JvmField
    public var mPointMap = SimpleArrayMap<Long, Boolean>()


    //第三版首页弹窗就是从各个入口进入时的弹窗机制

    //导航页

    private val SHOW_PAGE = 7001L

    //进导航页
    private val CLICK_NAV = 7002L

    //点导航广告位
    private val CLICK_NAV_AD = 7003L

    //点导航一级列表
    private val CLICK_NAV_LEVEL_LIST = 7004L

    //点击首页顶部广告位
    private val CLICK_ONE_AD = 7005L

    //第一次进入WebActivityH5是游客
    private val FIRST_ENTER_H5 = 7006L

    // 进入H5彩蛋
    const val MESSAGE_ENTER_H5 = 200101L
    // 进入H5成功对接彩蛋
    const val MESSAGE_ENTER_H5_AND_ENTER_FACTORY = 200102L
    // 下载原文
    const val MESSAGE_ENTER_H5_DOWN_LOAD = 101001L
    // 订阅
    const val MESSAGE_ENTER_H5_AND_SUBSCRIPTION = 101002L
    // 下载分享单位联系方式
    const val MESSAGE_ENTER_H5_DOWN_LOAD_SHARE = 101003L
    // 点击查看分享单位联系方式
    const val MESSAGE_ENTER_H5_LISTENER_SHARE = 101004L
    // 商机详情页-点击列表中的商机
    const val MESSAGE_ENTER_H5_LISTENER_BUSINESS = 101005L
    // 进商机h5的彩蛋
    const val MESSAGE_ENTER_H5_NO_TO_FACTORY = 101006L
    // 进去没有对接彩蛋的一个自己的事件
    const val MESSAGE_ENTER_H5_AND_NO_TO_FACTORY_SELF = 200103L


    /**
     * Each constant's name is its own value written out, so a name always gives its number without a
     * lookup. Because the names are unique, no two constants share a value. If a value is ever
     * changed, the name has to change with it, and every reference has to be renamed too. Otherwise
     * the convention breaks, and a reader trusting the name gets the wrong number.
     */
    /**
     * Every value here is above Int.MAX_VALUE (2147483647). The lowest, 3000202209, is already
     * 852718562 past it, so the type has to be Long. Passing one to an Int parameter needs an
     * explicit conversion, and toInt() silently wraps: 3000202209.toInt() is 3000202209 -
     * 4294967296 = -1294765087. Any storage or wire field that receives these must be 64-bit, or
     * values will collide or turn negative.
     */
    const val POINT_3000202209:Long = 3000202209
    const val POINT_3000202300:Long = 3000202300
    const val POINT_3000202301:Long = 3000202301
    const val POINT_3000203200:Long = 3000203200
    const val POINT_3000203201:Long = 3000203201
    const val POINT_3000203300:Long = 3000203300
    const val POINT_3000204200:Long = 3000204200
    const val POINT_3000204201:Long = 3000204201
    const val POINT_3000205200:Long = 3000205200
    const val POINT_3000205300:Long = 3000205300
    const val POINT_3000206100:Long = 3000206100
    const val POINT_3000206201:Long = 3000206201
    const val POINT_3000206202:Long = 3000206202
    const val POINT_3000206203:Long = 3000206203
    const val POINT_3000206206:Long = 3000206206
    const val POINT_3000206207:Long = 3000206207
    const val POINT_3000206208:Long = 3000206208
    const val POINT_3000206212:Long = 3000206212
    const val POINT_3000206213:Long = 3000206213
    const val POINT_3000206214:Long = 3000206214
    const val POINT_3000206219:Long = 3000206219
    const val POINT_3000206300:Long = 3000206300
    const val POINT_3000206302:Long = 3000206302
    const val POINT_3000207200:Long = 3000207200
    const val POINT_3000207201:Long = 3000207201
    const val POINT_3000208100:Long = 3000208100
    const val POINT_3000208201:Long = 3000208201
    const val POINT_3000208202:Long = 3000208202
    const val POINT_3000208203:Long = 3000208203
    const val POINT_3000208204:Long = 3000208204
    const val POINT_3000208205:Long = 3000208205
    const val POINT_3000208300:Long = 3000208300
    const val POINT_3000214100:Long = 3000214100
    const val POINT_3000214101:Long = 3000214101
    const val POINT_3000214102:Long = 3000214102
    const val POINT_3000214200:Long = 3000214200
    const val POINT_3000214201:Long = 3000214201
    const val POINT_3000214202:Long = 3000214202
    const val POINT_3000214203:Long = 3000214203
    const val POINT_3000214204:Long = 3000214204
    const val POINT_3000214205:Long = 3000214205
    const val POINT_3000214206:Long = 3000214206
    const val POINT_3000214207:Long = 3000214207
    const val POINT_3000214209:Long = 3000214209
    const val POINT_3000214210:Long = 3000214210
    const val POINT_3000214211:Long = 3000214211
    const val POINT_3000214212:Long = 3000214212
    const val POINT_3000214213:Long = 3000214213
    const val POINT_3000214214:Long = 3000214214
    const val POINT_3000214215:Long = 3000214215
    const val POINT_3000214216:Long = 3000214216
    const val POINT_3000214217:Long = 3000214217
    const val POINT_3000214218:Long = 3000214218
    const val POINT_3000214219:Long = 3000214219
    const val POINT_3000214220:Long = 3000214220
    const val POINT_3000214221:Long = 3000214221
    const val POINT_3000214222:Long = 3000214222
    const val POINT_3000214223:Long = 3000214223
    const val POINT_3000214301:Long = 3000214301
    const val POINT_3000214302:Long = 3000214302
    const val POINT_3000215000:Long = 3000215000
    const val POINT_3000215103:Long = 3000215103
    const val POINT_3000215104:Long = 3000215104
    const val POINT_3000215210:Long = 3000215210
    const val POINT_3000215211:Long = 3000215211
    const val POINT_3000215212:Long = 3000215212
    const val POINT_3000215213:Long = 3000215213
    const val POINT_3000215214:Long = 3000215214
    const val POINT_3000215215:Long = 3000215215
    const val POINT_3000215216:Long = 3000215216
    const val POINT_3000215218:Long = 3000215218
    const val POINT_3000215219:Long = 3000215219
    const val POINT_3000215220:Long = 3000215220
    const val POINT_3000215221:Long = 3000215221
    const val POINT_3000215227:Long = 3000215227
    const val POINT_3000215228:Long = 3000215228
    const val POINT_3000215229:Long = 3000215229
    const val POINT_3000215230:Long = 3000215230
    const val POINT_3000215231:Long = 3000215231
    const val POINT_3000215232:Long = 3000215232
    const val POINT_3000215233:Long = 3000215233
    const val POINT_3000215234:Long = 3000215234
    const val POINT_3000215235:Long = 3000215235
    const val POINT_3000215236:Long = 3000215236
    const val POINT_3000215237:Long = 3000215237
    const val POINT_3000215238:Long = 3000215238
    const val POINT_3000215239:Long = 3000215239
    const val POINT_3000215240:Long = 3000215240
    const val POINT_3000215241:Long = 3000215241
    const val POINT_3000215242:Long = 3000215242
    const val POINT_3000215243:Long = 3000215243
    const val POINT_3000215244:Long = 3000215244
    const val POINT_3000215247:Long = 3000215247
    const val POINT_3000215248:Long = 3000215248
    const val POINT_3000215249:Long = 3000215249
    const val POINT_3000215250:Long = 3000215250
    const val POINT_3000215251:Long = 3000215251
    const val POINT_3000215252:Long = 3000215252
    const val POINT_3000215253:Long = 3000215253
    const val POINT_3000215254:Long = 3000215254
    const val POINT_3000215255:Long = 3000215255
    const val POINT_3000215256:Long = 3000215256
    const val POINT_3000215257:Long = 3000215257
    const val POINT_3000215259:Long = 3000215259
    const val POINT_3000215260:Long = 3000215260
    const val POINT_3000215261:Long = 3000215261
    const val POINT_3000215306:Long = 3000215306
    const val POINT_3000215307:Long = 3000215307
    const val POINT_3000215309:Long = 3000215309
    const val POINT_3000215310:Long = 3000215310
    const val POINT_3000215311:Long = 3000215311
    const val POINT_3000215312:Long = 3000215312
    const val POINT_3000215313:Long = 3000215313
    const val POINT_3000215314:Long = 3000215314
    const val POINT_3000215315:Long = 3000215315
    const val POINT_3000215316:Long = 3000215316
    const val POINT_3000215317:Long = 3000215317
    const val POINT_3000215318:Long = 3000215318
    const val POINT_3000215319:Long = 3000215319
    const val POINT_3000215320:Long = 3000215320
    const val POINT_3000215321:Long = 3000215321
    const val POINT_3000215322:Long = 3000215322
    /**
     * From here the fifth through seventh digits move from 02x to 30x. Sorting still holds,
     * because every entry below is numerically larger than every entry above.
     */
    const val POINT_3000300000:Long = 3000300000
    const val POINT_3000300001:Long = 3000300001
    const val POINT_3000300002:Long = 3000300002
    const val POINT_3000300003:Long = 3000300003
    const val POINT_3000300004:Long = 3000300004
    const val POINT_3000300005:Long = 3000300005
    const val POINT_3000300006:Long = 3000300006
    const val POINT_3000300007:Long = 3000300007
    const val POINT_3000300008:Long = 3000300008
    const val POINT_3000300009:Long = 3000300009
    const val POINT_3000300010:Long = 3000300010
    const val POINT_3000300011:Long = 3000300011
    const val POINT_3000300012:Long = 3000300012
    const val POINT_3000300013:Long = 3000300013
    const val POINT_3000300014:Long = 3000300014
    const val POINT_3000300015:Long = 3000300015
    const val POINT_3000300016:Long = 3000300016
    const val POINT_3000300017:Long = 3000300017
    const val POINT_3000301100:Long = 3000301100
    const val POINT_3000301101:Long = 3000301101
    const val POINT_3000301103:Long = 3000301103
    const val POINT_3000301200:Long = 3000301200
    const val POINT_3000301201:Long = 3000301201
    const val POINT_3000301203:Long = 3000301203
    const val POINT_3000301206:Long = 3000301206
    const val POINT_3000301209:Long = 3000301209
    const val POINT_3000301210:Long = 3000301210
    const val POINT_3000301211:Long = 3000301211
    const val POINT_3000301213:Long = 3000301213
    const val POINT_3000301214:Long = 3000301214
    const val POINT_3000302102:Long = 3000302102
    const val POINT_3000302105:Long = 3000302105
    const val POINT_3000302203:Long = 3000302203
    const val POINT_3000302204:Long = 3000302204
    const val POINT_3000302209:Long = 3000302209
    const val POINT_3000302210:Long = 3000302210
    const val POINT_3000302211:Long = 3000302211
    const val POINT_3000302212:Long = 3000302212
    const val POINT_3000302213:Long = 3000302213
    const val POINT_3000302216:Long = 3000302216
    const val POINT_3000302217:Long = 3000302217
    const val POINT_3000302218:Long = 3000302218
    const val POINT_3000302219:Long = 3000302219
    const val POINT_3000302225:Long = 3000302225
    const val POINT_3000302229:Long = 3000302229
    const val POINT_3000302235:Long = 3000302235
    const val POINT_3000302236:Long = 3000302236
    const val POINT_3000302237:Long = 3000302237
    const val POINT_3000302238:Long = 3000302238
    const val POINT_3000302239:Long = 3000302239
    const val POINT_3000302241:Long = 3000302241
    const val POINT_3000302249:Long = 3000302249
    const val POINT_3000302250:Long = 3000302250
    const val POINT_3000302300:Long = 3000302300
    const val POINT_3000302301:Long = 3000302301
    const val POINT_3000302302:Long = 3000302302
    const val POINT_3000302304:Long = 3000302304
    const val POINT_3000302307:Long = 3000302307
    const val POINT_3000302308:Long = 3000302308
    const val POINT_3000302309:Long = 3000302309
    const val POINT_3000302310:Long = 3000302310
    const val POINT_3000302311:Long = 3000302311
    const val POINT_3000302312:Long = 3000302312
    const val POINT_3000302314:Long = 3000302314
    const val POINT_3000303200:Long = 3000303200
    const val POINT_3000303201:Long = 3000303201
    const val POINT_3000303202:Long = 3000303202
    const val POINT_3000303203:Long = 3000303203
    const val POINT_3000303204:Long = 3000303204
    const val POINT_3000303205:Long = 3000303205
    const val POINT_3000303300:Long = 3000303300
    const val POINT_3000303301:Long = 3000303301
    const val POINT_3000304200:Long = 3000304200
    const val POINT_3000304202:Long = 3000304202
    const val POINT_3000304203:Long = 3000304203
    const val POINT_3000304204:Long = 3000304204
    const val POINT_3000304205:Long = 3000304205
    const val POINT_3000304206:Long = 3000304206
    const val POINT_3000304300:Long = 3000304300
    const val POINT_3000304301:Long = 3000304301
    const val POINT_3000310300:Long = 3000310300
    const val POINT_3000310301:Long = 3000310301
    const val POINT_3000312200:Long = 3000312200
    const val POINT_3000312201:Long = 3000312201
    const val POINT_3000312202:Long = 3000312202
    const val POINT_3000312300:Long = 3000312300
    const val POINT_3000315101:Long = 3000315101
    const val POINT_3000315102:Long = 3000315102
    const val POINT_3000315201:Long = 3000315201
    const val POINT_3000315202:Long = 3000315202
    const val POINT_3000315205:Long = 3000315205
    const val POINT_3000315206:Long = 3000315206
    const val POINT_3000315208:Long = 3000315208
    const val POINT_3000315209:Long = 3000315209
    const val POINT_3000315210:Long = 3000315210
    const val POINT_3000315211:Long = 3000315211
    const val POINT_3000315212:Long = 3000315212
    const val POINT_3000315213:Long = 3000315213
    const val POINT_3000315214:Long = 3000315214
    const val POINT_3000315221:Long = 3000315221
    const val POINT_3000315222:Long = 3000315222
    const val POINT_3000315223:Long = 3000315223
    const val POINT_3000315224:Long = 3000315224
    const val POINT_3000315225:Long = 3000315225
    const val POINT_3000315226:Long = 3000315226
    const val POINT_3000315227:Long = 3000315227
    const val POINT_3000315228:Long = 3000315228
    const val POINT_3000315229:Long = 3000315229
    const val POINT_3000315302:Long = 3000315302
    const val POINT_3000315303:Long = 3000315303
    const val POINT_3000315304:Long = 3000315304
    const val POINT_3000315305:Long = 3000315305
    const val POINT_3000318100:Long = 3000318100
    const val POINT_3000318101:Long = 3000318101
    const val POINT_3000318200:Long = 3000318200
    const val POINT_3000318201:Long = 3000318201
    const val POINT_3000318202:Long = 3000318202
    const val POINT_3000318203:Long = 3000318203
    const val POINT_3000318204:Long = 3000318204
    const val POINT_3000318205:Long = 3000318205
    const val POINT_3000318206:Long = 3000318206
    const val POINT_3000318207:Long = 3000318207
    const val POINT_3000318208:Long = 3000318208
    const val POINT_3000318209:Long = 3000318209
    const val POINT_3000318210:Long = 3000318210
    const val POINT_3000318211:Long = 3000318211
    const val POINT_3000318214:Long = 3000318214
    const val POINT_3000318215:Long = 3000318215
    const val POINT_3000318216:Long = 3000318216
    const val POINT_3000318300:Long = 3000318300
    const val POINT_3000318301:Long = 3000318301
    const val POINT_3000319100:Long = 3000319100
    const val POINT_3000319101:Long = 3000319101
    const val POINT_3000319106:Long = 3000319106
    const val POINT_3000319200:Long = 3000319200
    const val POINT_3000319201:Long = 3000319201
    const val POINT_3000319202:Long = 3000319202
    const val POINT_3000319203:Long = 3000319203
    const val POINT_3000319204:Long = 3000319204
    const val POINT_3000319205:Long = 3000319205
    const val POINT_3000319206:Long = 3000319206
    const val POINT_3000319208:Long = 3000319208
    const val POINT_3000319209:Long = 3000319209
    const val POINT_3000319210:Long = 3000319210
    const val POINT_3000319211:Long = 3000319211
    const val POINT_3000319212:Long = 3000319212
    const val POINT_3000319213:Long = 3000319213
    const val POINT_3000319214:Long = 3000319214
    const val POINT_3000319215:Long = 3000319215
    const val POINT_3000319216:Long = 3000319216
    const val POINT_3000319217:Long = 3000319217
    const val POINT_3000319218:Long = 3000319218
    const val POINT_3000319219:Long = 3000319219
    const val POINT_3000319220:Long = 3000319220
    const val POINT_3000319221:Long = 3000319221
    const val POINT_3000319222:Long = 3000319222
    const val POINT_3000319223:Long = 3000319223
    const val POINT_3000319224:Long = 3000319224
    const val POINT_3000319228:Long = 3000319228
    const val POINT_3000319229:Long = 3000319229
    const val POINT_3000319230:Long = 3000319230
    const val POINT_3000319231:Long = 3000319231
    const val POINT_3000319232:Long = 3000319232
    const val POINT_3000319233:Long = 3000319233
    const val POINT_3000319234:Long = 3000319234
    const val POINT_3000319235:Long = 3000319235
    const val POINT_3000319236:Long = 3000319236
    const val POINT_3000319237:Long = 3000319237
    const val POINT_3000319238:Long = 3000319238
    const val POINT_3000319239:Long = 3000319239
    const val POINT_3000319240:Long = 3000319240
    const val POINT_3000319259:Long = 3000319259
    const val POINT_3000319260:Long = 3000319260
    const val POINT_3000319261:Long = 3000319261
    const val POINT_3000319262:Long = 3000319262
    const val POINT_3000319270:Long = 3000319270
    const val POINT_3000319271:Long = 3000319271
    const val POINT_3000319274:Long = 3000319274
    const val POINT_3000319276:Long = 3000319276
    const val POINT_3000319302:Long = 3000319302
    const val POINT_3000319303:Long = 3000319303
    const val POINT_3000319308:Long = 3000319308
    const val POINT_3000319311:Long = 3000319311
    const val POINT_3000319312:Long = 3000319312
    const val POINT_3000319313:Long = 3000319313
    const val POINT_3000319314:Long = 3000319314
    const val POINT_3000319315:Long = 3000319315
    const val POINT_3000321100:Long = 3000321100
    const val POINT_3000321200:Long = 3000321200
    const val POINT_3000321201:Long = 3000321201
    const val POINT_3000321202:Long = 3000321202
    const val POINT_3000321203:Long = 3000321203
    const val POINT_3000321204:Long = 3000321204
    const val POINT_3000321205:Long = 3000321205
    const val POINT_3000321206:Long = 3000321206
    const val POINT_3000321207:Long = 3000321207
    const val POINT_3000321300:Long = 3000321300
    const val POINT_3000321301:Long = 3000321301
    const val POINT_3000321302:Long = 3000321302
    const val POINT_3000322100:Long = 3000322100
    const val POINT_3000322101:Long = 3000322101
    const val POINT_3000322102:Long = 3000322102
    const val POINT_3000322103:Long = 3000322103
    const val POINT_3000322104:Long = 3000322104
    const val POINT_3000322105:Long = 3000322105
    const val POINT_3000322106:Long = 3000322106
    const val POINT_3000322107:Long = 3000322107
    const val POINT_3000322203:Long = 3000322203
    const val POINT_3000322204:Long = 3000322204
    const val POINT_3000322205:Long = 3000322205
    const val POINT_3000322206:Long = 3000322206
    const val POINT_3000322207:Long = 3000322207
    const val POINT_3000322208:Long = 3000322208
    const val POINT_3000322209:Long = 3000322209
    const val POINT_3000322210:Long = 3000322210
    const val POINT_3000322211:Long = 3000322211
    const val POINT_3000322212:Long = 3000322212
    const val POINT_3000322213:Long = 3000322213
    const val POINT_3000322214:Long = 3000322214
    const val POINT_3000322215:Long = 3000322215
    const val POINT_3000322216:Long = 3000322216
    const val POINT_3000322217:Long = 3000322217
    const val POINT_3000322218:Long = 3000322218
    const val POINT_3000322219:Long = 3000322219
    const val POINT_3000322220:Long = 3000322220
    const val POINT_3000322221:Long = 3000322221
    const val POINT_3000322222:Long = 3000322222
    const val POINT_3000322223:Long = 3000322223
    const val POINT_3000322224:Long = 3000322224
    const val POINT_3000322225:Long = 3000322225
    const val POINT_3000322226:Long = 3000322226
    const val POINT_3000322227:Long = 3000322227
    const val POINT_3000322228:Long = 3000322228
    const val POINT_3000322229:Long = 3000322229
    const val POINT_3000322230:Long = 3000322230
    const val POINT_3000322231:Long = 3000322231
    const val POINT_3000322232:Long = 3000322232
    const val POINT_3000322233:Long = 3000322233
    const val POINT_3000322234:Long = 3000322234
    const val POINT_3000322235:Long = 3000322235
    const val POINT_3000322236:Long = 3000322236
    const val POINT_3000322237:Long = 3000322237
    const val POINT_3000322238:Long = 3000322238
    const val POINT_3000322239:Long = 3000322239
    const val POINT_3000322240:Long = 3000322240
    const val POINT_3000322241:Long = 3000322241
    /**
     * This is the largest value, 3000322242. It is still far below Long.MAX_VALUE, so arithmetic
     * or comparison on these values as Long cannot overflow.
     */
    const val POINT_3000322242:Long = 3000322242

    // Numeric identifiers of tracking points.
    /**
     * Every constant sits in object Point, so callers write Point.POINT_x without an
     * instance. As const vals they also become static fields on Point, so Java code can read
     * Point.POINT_x too. Point itself has no instance state, and an instance carries nothing.
     */
    /**
     * Every value is above Int.MAX_VALUE (2147483647), so these must stay Long. For example,
     * 3000322243.toInt() wraps to 3000322243 - 4294967296 = -1294645053. Any Int parameter,
     * Int field or Int-keyed map along the way silently corrupts the id. Each name repeats its
     * own value, so declaring an existing id again fails to compile as a redeclaration. A new
     * constant should keep that pattern so duplicate values can't slip in. A const val is
     * inlined into the calling code at compile time. Changing a value here reaches callers
     * only when they are recompiled.
     */
    const val POINT_3000322243 = 3000322243L
    const val POINT_3000322246 = 3000322246L
    const val POINT_3000322247 = 3000322247L
    const val POINT_3000322248 = 3000322248L
    const val POINT_3000322249 = 3000322249L
    const val POINT_3000322250 = 3000322250L
    const val POINT_3000322251 = 3000322251L
    const val POINT_3000322252 = 3000322252L
    const val POINT_3000322253 = 3000322253L
    const val POINT_3000322254 = 3000322254L
    const val POINT_3000322255 = 3000322255L
    const val POINT_3000322256 = 3000322256L
    const val POINT_3000322257 = 3000322257L
    const val POINT_3000322258 = 3000322258L
    const val POINT_3000322259 = 3000322259L
    const val POINT_3000322260 = 3000322260L
    const val POINT_3000322261 = 3000322261L
    const val POINT_3000322262 = 3000322262L
    const val POINT_3000322263 = 3000322263L
    const val POINT_3000322264 = 3000322264L
    const val POINT_3000322265 = 3000322265L
    const val POINT_3000322266 = 3000322266L
    const val POINT_3000322267 = 3000322267L
    const val POINT_3000322268 = 3000322268L

    /**
     * From here on each constant stands alone between blank lines, but the values keep rising.
     * New entries can be inserted at their numeric place.
     */
    const val POINT_3000322301 = 3000322301L

    const val POINT_3000322302 = 3000322302L

    const val POINT_3000322303 = 3000322303L

    const val POINT_3000322304 = 3000322304L

    const val POINT_3000322305 = 3000322305L


    /**
     * Values jump from 3000322305 to 3000322308. The ids are not contiguous, so an id can't be
     * found by adding one to its neighbour. Every id used must be named here explicitly.
     */
    const val POINT_3000322308 = 3000322308L

    const val POINT_3000322309 = 3000322309L

    const val POINT_3000322310 = 3000322310L

    const val POINT_3000322311 = 3000322311L

    const val POINT_3000322312 = 3000322312L

    const val POINT_3000322313 = 3000322313L

    const val POINT_3000322314 = 3000322314L

    const val POINT_3000322315 = 3000322315L

    const val POINT_3000322316 = 3000322316L

    const val POINT_3000322317 = 3000322317L

    const val POINT_3000322318 = 3000322318L

    const val POINT_3000322319 = 3000322319L

    const val POINT_3000322320 = 3000322320L

    /**
     * The values jump from 3000322320 to 3000323100. Only the constant list, not arithmetic on
     * neighbouring values, says which ids exist.
     */
    const val POINT_3000323100 = 3000323100L

    const val POINT_3000323101 = 3000323101L

    const val POINT_3000323102 = 3000323102L

    const val POINT_3000323200 = 3000323200L

    const val POINT_3000323201 = 3000323201L

    const val POINT_3000323202 = 3000323202L

    const val POINT_3000323203 = 3000323203L

    const val POINT_3000323204 = 3000323204L

    const val POINT_3000323205 = 3000323205L

    const val POINT_3000323206 = 3000323206L

    const val POINT_3000323207 = 3000323207L

    const val POINT_3000323208 = 3000323208L

    const val POINT_3000323209 = 3000323209L

    const val POINT_3000323210 = 3000323210L

    const val POINT_3000323300 = 3000323300L

    const val POINT_3000323301 = 3000323301L

    const val POINT_3000323302 = 3000323302L

    const val POINT_3000324100 = 3000324100L

    const val POINT_3000324200 = 3000324200L

    const val POINT_3000329100 = 3000329100L

    const val POINT_3000329200 = 3000329200L

    const val POINT_3000329201 = 3000329201L

    /**
     * The next value after 3000329201 is 3000400200. The whole list stays in ascending numeric
     * order, so a linear scan or a binary search over these values sees them sorted as
     * written.
     */
    const val POINT_3000400200 = 3000400200L
    const val POINT_3000400204 = 3000400204L
    const val POINT_3000400206 = 3000400206L

    const val POINT_3000401207 = 3000401207L
    const val POINT_3000401212 = 3000401212L
    const val POINT_3000401226 = 3000401226L
    const val POINT_3000401227 = 3000401227L
    const val POINT_3000401242 = 3000401242L
    const val POINT_3000401302 = 3000401302L
    const val POINT_3000402202 = 3000402202L
    const val POINT_3000402203 = 3000402203L
    const val POINT_3000402204 = 3000402204L
    const val POINT_3000402205 = 3000402205L
    const val POINT_3000402300 = 3000402300L
    const val POINT_3000403102 = 3000403102L
    const val POINT_3000403103 = 3000403103L
    const val POINT_3000403104 = 3000403104L
    const val POINT_3000403200 = 3000403200L
    const val POINT_3000403201 = 3000403201L
    const val POINT_3000403202 = 3000403202L
    const val POINT_3000403203 = 3000403203L
    const val POINT_3000403204 = 3000403204L
    const val POINT_3000403205 = 3000403205L
    const val POINT_3000403206 = 3000403206L
    const val POINT_3000403207 = 3000403207L
    const val POINT_3000403208 = 3000403208L
    const val POINT_3000403209 = 3000403209L
    const val POINT_3000403210 = 3000403210L
    const val POINT_3000403211 = 3000403211L
    const val POINT_3000403212 = 3000403212L
    const val POINT_3000403213 = 3000403213L
    const val POINT_3000403214 = 3000403214L
    const val POINT_3000403215 = 3000403215L
    const val POINT_3000403216 = 3000403216L
    const val POINT_3000403217 = 3000403217L
    const val POINT_3000403218 = 3000403218L
    /**
     * 3000403219 is skipped between 3000403218 and 3000403220. Look the value up by name
     * rather than by offset.
     */
    const val POINT_3000403220 = 3000403220L
    const val POINT_3000403301 = 3000403301L
    const val POINT_3000403302 = 3000403302L

    const val POINT_3000405200 = 3000405200L
    const val POINT_3000405201 = 3000405201L
    const val POINT_3000405202 = 3000405202L
    const val POINT_3000405203 = 3000405203L
    const val POINT_3000405204 = 3000405204L
    const val POINT_3000405205 = 3000405205L
    const val POINT_3000405206 = 3000405206L
    const val POINT_3000405207 = 3000405207L
    const val POINT_3000405208 = 3000405208L
    const val POINT_3000405209 = 3000405209L
    const val POINT_3000405210 = 3000405210L
    const val POINT_3000405211 = 3000405211L
    const val POINT_3000405212 = 3000405212L
    const val POINT_3000405213 = 3000405213L
    const val POINT_3000405214 = 3000405214L
    const val POINT_3000405215 = 3000405215L
    /**
     * 3000405216 is skipped here. The gap is only in the values; names and values still match
     * one to one.
     */
    const val POINT_3000405217 = 3000405217L
    const val POINT_3000405218 = 3000405218L
    const val POINT_3000405219 = 3000405219L
    const val POINT_3000405220 = 3000405220L
    const val POINT_3000405221 = 3000405221L
    const val POINT_3000405222 = 3000405222L

    const val POINT_3000405300 = 3000405300L
    const val POINT_3000405301 = 3000405301L
    const val POINT_3000405302 = 3000405302L
    const val POINT_3000405303 = 3000405303L
    const val POINT_3000405304 = 3000405304L
    const val POINT_3000405305 = 3000405305L

    const val POINT_3000406202 = 3000406202L
    const val POINT_3000406203 = 3000406203L

    const val POINT_3000407200 = 3000407200L
    const val POINT_3000407204 = 3000407204L

    const val POINT_3000408100 = 3000408100L
    const val POINT_3000408101 = 3000408101L

    const val POINT_3000408200 = 3000408200L
    const val POINT_3000408201 = 3000408201L
    const val POINT_3000408202 = 3000408202L
    const val POINT_3000408203 = 3000408203L
    const val POINT_3000408204 = 3000408204L
    const val POINT_3000408205 = 3000408205L
    const val POINT_3000408206 = 3000408206L
    /**
     * 3000408207 is skipped here, as elsewhere in this block. Don't count entries to find an
     * id.
     */
    const val POINT_3000408208 = 3000408208L
    const val POINT_3000408209 = 3000408209L
    const val POINT_3000408210 = 3000408210L
    const val POINT_3000408211 = 3000408211L
    const val POINT_3000408212 = 3000408212L
    const val POINT_3000408213 = 3000408213L
    const val POINT_3000408214 = 3000408214L
    const val POINT_3000408215 = 3000408215L
    const val POINT_3000408216 = 3000408216L
    const val POINT_3000408217 = 3000408217L
    const val POINT_3000408300 = 3000408300L

    const val POINT_3000409100 = 3000409100L
    const val POINT_3000409201 = 3000409201L
    const val POINT_3000409202 = 3000409202L
    const val POINT_3000409203 = 3000409203L
    const val POINT_3000409204 = 3000409204L
    const val POINT_3000409205 = 3000409205L
    const val POINT_3000409206 = 3000409206L
    const val POINT_3000409207 = 3000409207L
    const val POINT_3000409208 = 3000409208L
    const val POINT_3000409209 = 3000409209L
    const val POINT_3000409210 = 3000409210L
    const val POINT_3000409211 = 3000409211L
    const val POINT_3000409212 = 3000409212L
    const val POINT_3000409213 = 3000409213L
    const val POINT_3000409214 = 3000409214L
    const val POINT_3000409215 = 3000409215L
    /**
     * 3000409216 is skipped. The last entries of this block are the 3000409300 ones.
     */
    const val POINT_3000409217 = 3000409217L
    const val POINT_3000409300 = 3000409300L
    const val POINT_3000409301 = 3000409301L
    const val POINT_3000409302 = 3000409302L

    const val POINT_3000410200 = 3000410200L

    const val POINT_3000411101 = 3000411101L
    const val POINT_3000411103 = 3000411103L
    const val POINT_3000411105 = 3000411105L
    const val POINT_3000411200 = 3000411200L
    const val POINT_3000411208 = 3000411208L
    const val POINT_3000411209 = 3000411209L
    const val POINT_3000411212 = 3000411212L
    const val POINT_3000411213 = 3000411213L
    const val POINT_3000411214 = 3000411214L
    const val POINT_3000411215 = 3000411215L
    const val POINT_3000411216 = 3000411216L
    const val POINT_3000411218 = 3000411218L
    const val POINT_3000411219 = 3000411219L
    const val POINT_3000411220 = 3000411220L
    const val POINT_3000411221 = 3000411221L
    const val POINT_3000411222 = 3000411222L
    const val POINT_3000411223 = 3000411223L
    const val POINT_3000411303 = 3000411303L

    const val POINT_3000413200 = 3000413200L
    const val POINT_3000413201 = 3000413201L
    const val POINT_3000413202 = 3000413202L
    const val POINT_3000413203 = 3000413203L
    const val POINT_3000413204 = 3000413204L
    const val POINT_3000413205 = 3000413205L
    const val POINT_3000413206 = 3000413206L
    const val POINT_3000413207 = 3000413207L
    const val POINT_3000413208 = 3000413208L
    const val POINT_3000413209 = 3000413209L
    const val POINT_3000413210 = 3000413210L
    const val POINT_3000413211 = 3000413211L
    const val POINT_3000413212 = 3000413212L
    const val POINT_3000413213 = 3000413213L
    const val POINT_3000413214 = 3000413214L
    const val POINT_3000413215 = 3000413215L
    const val POINT_3000413216 = 3000413216L
    const val POINT_3000413300 = 3000413300L
    const val POINT_3000413301 = 3000413301L
    const val POINT_3000413302 = 3000413302L
    const val POINT_3000413303 = 3000413303L
    const val POINT_3000413304 = 3000413304L
    const val POINT_3000413305 = 3000413305L
    const val POINT_3000413306 = 3000413306L
    const val POINT_3000413307 = 3000413307L

    const val POINT_3000414200 = 3000414200L
    const val POINT_3000414201 = 3000414201L
    const val POINT_3000414202 = 3000414202L
    const val POINT_3000414203 = 3000414203L
    const val POINT_3000414204 = 3000414204L
    const val POINT_3000414205 = 3000414205L
    const val POINT_3000414206 = 3000414206L
    const val POINT_3000414207 = 3000414207L
    const val POINT_3000414301 = 3000414301L
    const val POINT_3000414302 = 3000414302L
    const val POINT_3000414303 = 3000414303L
    const val POINT_3000415201 = 3000415201L

    const val POINT_3000417200 = 3000417200L

    const val POINT_3000418201 = 3000418201L
    const val POINT_3000418202 = 3000418202L
    const val POINT_3000418203 = 3000418203L
    const val POINT_3000418204 = 3000418204L

    const val POINT_3000419304 = 3000419304L
    const val POINT_3000419305 = 3000419305L

    const val POINT_3000420201 = 3000420201L
    const val POINT_3000420203 = 3000420203L
    const val POINT_3000420204 = 3000420204L
    const val POINT_3000420205 = 3000420205L
    const val POINT_3000420207 = 3000420207L
    const val POINT_3000420208 = 3000420208L
    const val POINT_3000420209 = 3000420209L
    const val POINT_3000420210 = 3000420210L
    const val POINT_3000420211 = 3000420211L
    const val POINT_3000420212 = 3000420212L
    const val POINT_3000420213 = 3000420213L

    const val POINT_3000420300 = 3000420300L
    const val POINT_3000420301 = 3000420301L
    const val POINT_3000420302 = 3000420302L
    const val POINT_3000420303 = 3000420303L

    const val POINT_3000422209 = 3000422209L

    const val POINT_3000422304 = 3000422304L

    const val POINT_3000422362 = 3000422362L
    const val POINT_3000422385 = 3000422385L

    const val POINT_3000424101 = 3000424101L
    const val POINT_3000424102 = 3000424102L
    const val POINT_3000424103 = 3000424103L
    const val POINT_3000424104 = 3000424104L
    const val POINT_3000424201 = 3000424201L
    const val POINT_3000424202 = 3000424202L
    const val POINT_3000424203 = 3000424203L
    const val POINT_3000424204 = 3000424204L
    const val POINT_3000424205 = 3000424205L
    const val POINT_3000424206 = 3000424206L
    const val POINT_3000424207 = 3000424207L
    const val POINT_3000424208 = 3000424208L
    const val POINT_3000424209 = 3000424209L
    const val POINT_3000424210 = 3000424210L
    const val POINT_3000424211 = 3000424211L
    const val POINT_3000424212 = 3000424212L
    const val POINT_3000424213 = 3000424213L
    const val POINT_3000424214 = 3000424214L
    const val POINT_3000424215 = 3000424215L
    /**
     * 3000424216 and 3000424217 are skipped between 3000424215 and 3000424218. The list does
     * not reserve them, and nothing here defines them.
     */
    const val POINT_3000424218 = 3000424218L
    const val POINT_3000424219 = 3000424219L
    const val POINT_3000424220 = 3000424220L
    const val POINT_3000424221 = 3000424221L
    const val POINT_3000424222 = 3000424222L
    const val POINT_3000424223 = 3000424223L
    const val POINT_3000424224 = 3000424224L
    const val POINT_3000424225 = 3000424225L
    const val POINT_3000424226 = 3000424226L
    const val POINT_3000424227 = 3000424227L
    const val POINT_3000424228 = 3000424228L
    const val POINT_3000424301 = 3000424301L
    const val POINT_3000424302 = 3000424302L
    const val POINT_3000424303 = 3000424303L
    const val POINT_3000424304 = 3000424304L
    const val POINT_3000424305 = 3000424305L
    /**
     * 3000424306 is skipped between 3000424305 and 3000424307.
     */
    const val POINT_3000424307 = 3000424307L
    const val POINT_3000424308 = 3000424308L
    const val POINT_3000425200 = 3000425200L
    const val POINT_3000426200 = 3000426200L
    const val POINT_3000426300 = 3000426300L
    const val POINT_3000427201 = 3000427201L
    const val POINT_3000428100 = 3000428100L
    const val POINT_3000428200 = 3000428200L
    const val POINT_3000428201 = 3000428201L
    const val POINT_3000428202 = 3000428202L
    const val POINT_3000429100 = 3000429100L
    const val POINT_3000429101 = 3000429101L
    const val POINT_3000429102 = 3000429102L
    const val POINT_3000429103 = 3000429103L
    const val POINT_3000429104 = 3000429104L
    const val POINT_3000429105 = 3000429105L
    const val POINT_3000429200 = 3000429200L
    const val POINT_3000429202 = 3000429202L
    const val POINT_3000429203 = 3000429203L
    const val POINT_3000429204 = 3000429204L
    const val POINT_3000429205 = 3000429205L
    const val POINT_3000429206 = 3000429206L
    const val POINT_3000429207 = 3000429207L
    const val POINT_3000429208 = 3000429208L
    const val POINT_3000429209 = 3000429209L
    const val POINT_3000429210 = 3000429210L
    const val POINT_3000429211 = 3000429211L
    const val POINT_3000429212 = 3000429212L
    const val POINT_3000429213 = 3000429213L
    const val POINT_3000429214 = 3000429214L
    const val POINT_3000429215 = 3000429215L
    const val POINT_3000429216 = 3000429216L
    const val POINT_3000429217 = 3000429217L
    const val POINT_3000429218 = 3000429218L
    const val POINT_3000429219 = 3000429219L
    const val POINT_3000429220 = 3000429220L
    const val POINT_3000429221 = 3000429221L
    const val POINT_3000429222 = 3000429222L
    const val POINT_3000429223 = 3000429223L
    const val POINT_3000429224 = 3000429224L
    const val POINT_3000429225 = 3000429225L
    const val POINT_3000429226 = 3000429226L
    const val POINT_3000429227 = 3000429227L
    const val POINT_3000429228 = 3000429228L
    const val POINT_3000429229 = 3000429229L
    const val POINT_3000429230 = 3000429230L
    const val POINT_3000429231 = 3000429231L
    const val POINT_3000429232 = 3000429232L
    const val POINT_3000429233 = 3000429233L
    const val POINT_3000429234 = 3000429234L
    const val POINT_3000429235 = 3000429235L
    const val POINT_3000429236 = 3000429236L
    const val POINT_3000429300 = 3000429300L
    const val POINT_3000429301 = 3000429301L
    const val POINT_3000429302 = 3000429302L
    const val POINT_3000429303 = 3000429303L
    const val POINT_3000429304 = 3000429304L
    const val POINT_3000429305 = 3000429305L
    const val POINT_3000429306 = 3000429306L
    const val POINT_3000429307 = 3000429307L
    const val POINT_3000429308 = 3000429308L
    /**
     * Values now pass 3000500000. They are still far below Long.MAX_VALUE, so comparing or
     * summing a few of them as Long can't overflow.
     */
    const val POINT_3000500100 = 3000500100L
    const val POINT_3000500101 = 3000500101L
    const val POINT_3000500200 = 3000500200L
    const val POINT_3000500202 = 3000500202L
    const val POINT_3000500203 = 3000500203L
    const val POINT_3000601100 = 3000601100L
    const val POINT_3000601101 = 3000601101L
    const val POINT_3000601200 = 3000601200L
    const val POINT_3000601201 = 3000601201L
    const val POINT_3000601202 = 3000601202L
    const val POINT_3000601203 = 3000601203L
    const val POINT_3000601204 = 3000601204L
    const val POINT_3000601205 = 3000601205L
    const val POINT_3000601206 = 3000601206L
    const val POINT_3000601207 = 3000601207L
    /**
     * This is the largest value in the list, 3000601208. A new id above it goes after this
     * line to keep the ascending order.
     */
    const val POINT_3000601208 = 3000601208L

    /**
     * True until the pay page (GeneralMemberActivity) first opens in this process; that page reads
     * it and sets it false.
     */
    @JvmField
    var FIRST_PAY = true
}


// End of file: com/eltarix/yfb/Utils/Point.kt
