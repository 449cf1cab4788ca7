package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.MsgBeanDto
import com.squareup.moshi.Json

/**
 * Every server field is non-null with no default, so with Moshi's Kotlin adapters a key that is
 * missing or null fails the whole parse instead of giving an empty value. The last two vars hold
 * list selection state and default to false. They still take part in equals and hashCode, so
 * toggling them changes equality and breaks any hash-keyed lookup of the item.
 */
data class ProjectListDto(
    @Json(name = "contentId")
    val contentId: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "areaName")
    val areaName: String,
    @Json(name = "areaId")
    val areaId: String,
    @Json(name = "upTime")
    val upTime: String,
    @Json(name = "yzlx")
    val yzlx: String,
    @Json(name = "zxqk")
    val zxqk: String,
    @Json(name = "xmlx")
    val xmlx: String,
    @Json(name = "xmtz")
    val xmtz: String,
    @Json(name = "xmgj")
    val xmgj: Int,
    @Json(name = "xmjd")
    val xmjd: String,
    @Json(name = "projectSchedule")
    val projectSchedule: String,
    @Json(name = "possibleNeed")
    val possibleNeed: List<String>,
    @Json(name = "announcementNumber")
    val announcementNumber: Int,
    @Json(name = "lastXmgj")
    val lastXmgj: String,
    @Json(name = "splitLastXmgj")
    val splitLastXmgj: List<String>,
    @Json(name = "msgBeanDto")
    val msgBeanDto: MsgBeanDto,
    @Json(name = "projectDetailConnectDto")
    val projectDetailConnectDto: ProjectDetailConnectDto,
    @Json(name = "content")
    val content: String,
    @Json(name = "linkmanNumber")
    val linkmanNumber: Int,
    @Json(name = "lookInformationMemberNumber")
    val lookInformationMemberNumber: Int,
    @Json(name = "boutiqueProject")
    val boutiqueProject: Int,
    @Json(name = "qrInformation")
    val qrInformation: Boolean,
    @Json(name = "isNewInformation")
    val isNewInformation: Boolean,
    @Json(name = "isShowNewestMoving")
    val isShowNewestMoving: Boolean,
    @Json(name = "isShowLinker")
    val isShowLinker: Boolean,
    @Json(name = "isLocalMember")
    val isLocalMember: Boolean,
    @Json(name = "stage")
    val stage: Int,
    @Json(name = "yzdw")
    val yzdw: String,
    @Json(name = "note")
    val note: YfbZBPlan,
    @Json(name = "showNewIcon")
    val showNewIcon: Boolean,
    @Json(name = "coverUp")
    val coverUp: Boolean,
    var showSelectBtn: Boolean = false,
    var selected: Boolean = false
)
