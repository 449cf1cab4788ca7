package com.eltarix.common_base.base.base_kotlin

/**
 * 内容举报：传递的参数实体类
 */

data class ContentReport(
    val contentId: String?, //内容ID
    val contentComeFrom: Int?,//举报内容来自哪个页面
    val reportReason: Int?, //第一举报原因
    val secondReportReason: Int?,//第二举报原因
    val otherReportReason: String?,//其它理由详情
)
