package com.eltarix.common_base.base.base_kotlin

/**
 * 无vip权限-提示升级-关注功能
 * showType：
 * 0隐藏内容
 * 1升级vip查看内容
 * 2关注升级提升-购买年-互联网A
 */
data class CheckAttDetail(
    var showType:Int?
    //0、1、2
):VipExpiredData()
