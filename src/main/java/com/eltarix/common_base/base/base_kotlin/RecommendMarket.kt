package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable. contentId is a Long here but a String in RecommendGoToDetail, so
 * passing it across needs conversion.
 */
data class RecommendMarket(
    val areaId: String?,
    val company: String?,
    val companyEncrypt: Boolean?,
    val contentId: Long?,
    val description: String?,
    val displayGray: String?,
    val headImgUrl: String?,
    val id: Long?,
    val listLevel: Int?,
    val location: String?,
    val nameEncrypt: Boolean?,
    val memberId: Long?,
    val openid: String?,
    val pathCount: Int?,
    val pathList: List<RecommendPath>?,
    val price: Long?,
    val priceDesc: String?,
    val publishTime: String?,
    val status: Int?,
    val title: String?,
    val provinceId: String?,
    val ifOwn:Boolean?
)
