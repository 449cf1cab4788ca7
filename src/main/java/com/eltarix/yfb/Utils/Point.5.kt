package com.eltarix.yfb.Utils

import androidx.collection.SimpleArrayMap

/**
 * Holds the tracking event IDs as Long constants. Each POINT_ name repeats its own value, so a
 * call site shows which number it sends. The short names further down (POINT_112302, POINT_112304,
 * POINT_117203) hold the same values as POINT_3000112302, POINT_3000112304 and POINT_3000117203,
 * so anything keyed by value cannot tell those pairs apart.
 */
object Point {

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

}
