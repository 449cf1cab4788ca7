package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable. id, contentId and purchaseId are fixed, while the other fields can be
 * changed after creation.
 */
data class MyNote(
        val id: String?,
        val contentId: String?,
        val purchaseId: String?,
        var title: String?,
        var type: String?,
        var note: String?,
        var createTime: String?,
        var course: List<String?>?,
        var process: List<String?>?,
        var scheduleTime: String?,
        var contentType: String?,
        var noteNumber: Int?,
        var uptime: String?,
        var area: String?,
        var areaId: String?,
        var amountUnit: String?,
        var remindType: Int?,
        var beginTime: String?,
        var earlyStageType: Int?
)
