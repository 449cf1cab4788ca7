package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * A lighter question shape than QuestionPos, without openid, memberType or pictureList. Dates stay
 * raw strings, and every field is non-null.
 */
data class QuestionPo(
    @Json(name = "id") val id: Int,
    @Json(name = "memberId") val memberId: Int,
    @Json(name = "question") val question: String,
    @Json(name = "questionPicture") val questionPicture: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "systemType") val systemType: Int,
    @Json(name = "readOver") val readOver: Int,
    @Json(name = "reply") val reply: Int,
    @Json(name = "headImg") val headImg: String,
    @Json(name = "updateDate") val updateDate: String,
    @Json(name = "createDate") val createDate: String
)
