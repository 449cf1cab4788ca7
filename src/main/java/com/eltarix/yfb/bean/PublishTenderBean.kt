package com.eltarix.yfb.bean

/**
 * Only company, contactName and contactPhone lack defaults, so callers must always pass them.
 * Other fields default to null or 0, except channel (10) and status (1).
 */
data class PublishTenderBean(
    val id: Int? = null,
    val contentId: String? = null,
    val memberId: Int = 0,
    val provinceId: Int? = 0,
    val channel: Int? = 10,
    val cityId: Int? = 0,
    val cityName: String? = null,
    val company: String,
    val contactName: String,
    val contactPhone: String,
    val createTime: Long? = 0,
    val createTimeStr: String? = null,
    val imgCompressionUrl: List<String>? = null,
    val imgUrl: List<String>? = null,
    val lookNum: Int? = 0,
    val provinceName: String? = null,
    val publicZhaobiao: Int? = 0,
    val status: Int = 1,
    val title: String? = null,
    val type: Int? = 0,
    val updateTime: Long? = 0,
    val updateTimeStr: String? = null,
    val refusalCause: String? = null,

    val duty: String? = null,
    val source: String? = null
)
