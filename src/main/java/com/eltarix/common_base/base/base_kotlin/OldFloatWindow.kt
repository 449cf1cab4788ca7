package com.eltarix.common_base.base.base_kotlin

/**
 * Every field except entryType has no default and must be supplied; entryType may be null or
 * omitted, and then holds "".
 */
data class OldFloatWindow(

    /**
     * 1.首页底部浮窗，2.一级页面分栏的顶部浮窗，
     * 3.物业浮窗，4.商务浮窗，5.政采浮窗，6.首页融合,7.我的详情页浮窗8.综合页面搜索页面浮窗，9.新看点搜索页面浮窗“
     */
    val type: Int,

    val showCountDown: Boolean,

    /**
     * 1.切换倒计时，2.当前时段内倒计时
     */
    val countDownType: Int,

    /**
     * 键值对，倒计时通过当前时间和结束时间相螯差值计算
     */
    val currentTime: String,

    val activityEndTime: String,

    val suspensionPageBanner: String,

    /**
     * 人工审核不支持的类型是不显示入口
     */
    val isShowEntry: Boolean,

    val entryType: String? = "",

    val id: Int,

    val name: String,

    val jumpUrl: String,

    val pictureUrl: String,

    val projectSub: Int,

    val zbSub: Int,

    val webSub: Int
)
