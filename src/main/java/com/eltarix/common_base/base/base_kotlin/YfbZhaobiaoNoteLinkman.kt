package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * contentId is the only non-null field, so the payload must carry it. createTime and parentId
 * accept any JSON shape, and their runtime values must also be Serializable for this object to
 * serialize.
 */
data class YfbZhaobiaoNoteLinkman(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "memberId")
    val memberId: Int?,
    @Json(name = "contentId")
    val contentId: Long,
    @Json(name = "name")
    val name: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "role")
    val role: String?,
    @Json(name = "company")
    val company: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "remark")
    val remark: String?,
    @Json(name = "createTime")
    val createTime: Any?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "parentId")
    val parentId: Any?,
    @Json(name = "parentFrom")
    val parentFrom: Int?,
    @Json(name = "key")
    val key: Int?,
) : Serializable
