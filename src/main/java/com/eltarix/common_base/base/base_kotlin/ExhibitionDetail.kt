package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Every field is nullable, so readers must handle any value being absent. Only exhibitorPrice,
 * searchId, sessionNo and shareUrl have defaults, so only those may be left out of a constructor
 * call. Equality and copy() cover all fields, including the lists.
 */
data class ExhibitionDetail(
    val address: String?,
    val areaSize: String?,
    val cityCode: Long?,
    val cityName: String?,
    val createTime: List<Long>?,
    val enName: String?,
    val exhibitionDesc: String?,
    val exhibitorPrice: String? = null,
    val holdStage: String?,
    val href: String?,
    val id: String?,
    val img: String?,
    val imgList: String?,
    val imgSrc: String?,
    val industry: String?,
    val industryLevel1Code: String?,
    val industryLevel1Name: String?,
    val industryLevel2Code: String?,
    val industryLevel2Name: String?,
    val lat: String?,
    val lng: String?,
    val name: String?,
    val no: String?,
    val opentime: String?,
    val organizer: String?,
    val originalProductRange: String?,
    val pavilion: String?,
    val productRange: String?,
    val productRangeParsed: List<ProductRangeParsed>?,
    val provinceCode: String?,
    val provinceName: String?,
    val recommendExhibitionList: List<TenderDetailBean>?,
    val remark: String?,
    val scaleText: String?,
    val searchId: String? = null,
    val sessionNo: String? = null,
    val storeNum: String?,
    val timeDesc: String?,
    val timeEnd: String?,
    val timeStart: String?,
    val timeText: String?,
    val updateTime: List<Long>?,
    val visitorNum: String?,
    val visitorPrice: String?,
    val shareUrl: String? = null
)
