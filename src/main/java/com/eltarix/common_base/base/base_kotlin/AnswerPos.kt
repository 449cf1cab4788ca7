package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * One customer-service answer to a feedback question. autoResponder 1 marks an automatic answer.
 */
data class AnswerPos(
    @Json(name = "answer") val answer: String,
    @Json(name = "autoResponder") val autoResponder: Int?,
    @Json(name = "yfbImg") val yfbImg: String,
    @Json(name = "pictureList") val pictureList: List<PicturePo>,
    @Json(name = "createDate") val createDate: String
)
