package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Unlike QuestionPo, this carries openid, memberType and pictureList. All fields are non-null, so
 * each key must be present. Dates remain unparsed strings.
 */
data class QuestionPos(
    @Json(name = "id") val id: Int,
    @Json(name = "memberId") val memberId: Int,
    @Json(name = "openid") val openid: String,
    @Json(name = "memberType") val memberType: Int,
    @Json(name = "question") val question: String,
    @Json(name = "pictureList") val pictureList: List<PicturePo>,
    @Json(name = "questionPicture") val questionPicture: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "systemType") val systemType: Int,
    @Json(name = "readOver") val readOver: Int,
    @Json(name = "reply") val reply: Int,
    @Json(name = "headImg") val headImg: String,
    @Json(name = "updateDate") val updateDate: String,
    @Json(name = "createDate") val createDate: String
)
