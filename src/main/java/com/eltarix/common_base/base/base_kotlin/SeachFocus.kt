package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.MsgBeanDto
import com.squareup.moshi.Json

data class SeachFocus(
        @Json(name = "linkmanList") val linkmanList: List<Any?>,
        @Json(name = "resultCount") val resultCount: Int,
        @Json(name = "personList") val personList: List<Any?>,
        @Json(name = "shoucangMark") val shoucangMark: String,
        @Json(name = "recordList") val recordList: List<Any?>,
        @Json(name = "params") val params: ParamsData,
        @Json(name = "title") val title: String,
        @Json(name = "hasFocus") val hasFocus: Boolean,
        @Json(name = "hasPush") val hasPush: Boolean,
        @Json(name = "resultList") val resultList: List<MsgBeanDto>,
        @Json(name = "remindList") val remindList: List<Any?>
)
