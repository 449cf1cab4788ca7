package com.eltarix.common_base.base.base_kotlin

data class PointValue(
    val contentId: String? = "",//详情页id
    var msgType: String? = "",//消息类型
    var searchWord: String? = "",// 搜索关键词
    var type: String? = null,// 类型(null不上报)
    var contentids: String? = null// 多条内容id,逗号分隔(null不上报)
) {
    /**
     * Gives Java callers shorter forms; an omitted msgType or searchWord becomes an empty string, type and contentids stay null.
     */
    constructor(contentId: String?) : this(contentId, "", "")

    constructor(contentId: String?, msgType: String) : this(contentId, msgType, "")
}
