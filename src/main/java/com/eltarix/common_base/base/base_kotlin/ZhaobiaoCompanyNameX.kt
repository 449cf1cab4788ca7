package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class ZhaobiaoCompanyNameX(
    @Json(name="address") val address: String,
    @Json(name="aorB") val aorB: Int,
    @Json(name="areaid") val areaid: String,
    @Json(name="companyResultContacts") val companyResultContacts: String,
    @Json(name="companyType") val companyType: Int,
    @Json(name="contentId") val contentId: String,
    @Json(name="isAttention") var isAttention: Boolean,
    @Json(name="relationCompanyNumber") val relationCompanyNumber: Int,
    @Json(name="title") val title: String,
    @Json(name="updateTime") val updateTime: String,
    @Json(name="zhaoBiaoUnit") val zhaoBiaoUnit: String,
    @Json(name="zhaobiaoNumber") val zhaobiaoNumber: Int,
    @Json(name="zhongBiaoNumber") val zhongBiaoNumber: Int)
