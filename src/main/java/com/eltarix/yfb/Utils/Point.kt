package com.eltarix.yfb.Utils

/**
 * Every value here is a const val in the companion object, so it is read as Point.NAME and Kotlin
 * copies the value into each call site at compile time. After changing a value, every module that
 * reads it must be rebuilt, or it keeps the old number.
 */
class Point {
    companion object{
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
    }
}
