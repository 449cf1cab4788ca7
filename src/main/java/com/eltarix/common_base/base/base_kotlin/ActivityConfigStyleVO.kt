package com.eltarix.common_base.base.base_kotlin

/**
 * The first fifteen values have no defaults and must be passed, though any may be null. The icon
 * and title fields default to null and are var, so changing one later also changes equals and
 * hashCode, and copy carries it over.
 */
data class ActivityConfigStyleVO(
    val subscribePic: String?,               // url
    val searchPic: String?,                 // url
    val areaPic1: String?,                  // url
    val areaPic2: String?,                  // url
    val areaPic3: String?,                  // url
    val areaPic4: String?,                  // url
    val areaPic5: String?,                 // url
    val areaPic6: String?,                // url
    val areaPic7: String?,                  // url
    val areaPic8: String?,
    val areaPic9: String?,
    val areaPic10: String?,
    val searchIconPic: String?,
    val backgroundType: Int?,               // 背景类型
    val backgroundValue: String?,            //  背景值

    var iconSelectedSubscribePic: String? = null,//图标选中值  订阅
    var iconNotSelectedSubscribePic: String? = null,//图标未选中值  订阅
    var iconSelectedSearchPic: String? = null,//图标选中值  搜索
    var iconNotSelectedSearchPic: String? = null,//图标未选中值  搜索
    var iconSelectedMsgPic: String? = null,//图标选中值  消息
    var iconNotSelectedMsgPic: String? = null,//图标未选中值  消息
    var iconSelectedMorePic: String? = null,//图标选中值  更多
    var iconNotSelectedMorePic: String? = null,//图标未选中值  更多
    var iconSelectedMyPic: String? = null,//图标选中值  我的
    var iconNotSelectedMyPic: String? = null,//图标未选中值 我的

    var titleSelectedColor: String? = null,//导航文字选中值
    var titleNotSelectedColor: String? = null//未选中值
)
