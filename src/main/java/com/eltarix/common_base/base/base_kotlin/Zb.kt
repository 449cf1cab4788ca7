package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

/**
 * Only layoutType and amountUnit have defaults; every other field is required. Any-typed fields
 * accept whatever JSON shape arrives.
 */
data class Zb(
    var layoutType: Int = 0,
    @Json(name = "area")
    val area: String,
    @Json(name = "areaId")
    val areaId: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "contentid")
    val contentid: Long,
    @Json(name = "decorationInfomationType")
    val decorationInfomationType: Any,
    @Json(name = "newMsg")
    val newMsg: Boolean,
    @Json(name = "pay")
    val pay: Any,
    @Json(name = "purchaser")
    val purchaser: Any,
    @Json(name = "registrationDeadline")
    val registrationDeadline: Any,
    @Json(name = "searchKey")
    val searchKey: Any,
    @Json(name = "showNewIcon")
    var showNewIcon: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "uptime")
    val uptime: String,
    @Json(name = "uptimeInterval")
    val uptimeInterval: String,
    @Json(name = "zhongBiaoUnit")
    val zhongBiaoUnit: String,
    @Json(name = "provinceId")
    val provinceId: String,
    @Json(name = "amountUnit")
    val amountUnit: String? = null,
) : MultiItemEntity {

    /**
     * The multi-item adapter picks each row's layout from this value. layoutType defaults to 0,
     * which equals TYPE_ONE.
     */
    override val itemType: Int
        get() = layoutType;

    companion object {
        val TYPE_ONE = 0
        val TYPE_TWO = 2
    }
}
