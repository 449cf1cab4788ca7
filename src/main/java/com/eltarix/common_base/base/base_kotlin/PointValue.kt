package com.eltarix.common_base.base.base_kotlin

data class PointValue(
    val contentId: String? = "",//详情页id
    var msgType: String? = "",//消息类型
    var searchWord: String? = ""// 搜索关键词
) {
    /**
     * Gives Java callers shorter forms, and omitted fields become empty strings rather than null.
     */
    constructor(contentId: String?) : this(contentId, "", "")

    constructor(contentId: String?, msgType: String) : this(contentId, msgType, "")
}
