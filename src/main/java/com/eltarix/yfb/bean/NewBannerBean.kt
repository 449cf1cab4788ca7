package com.eltarix.yfb.bean

import java.io.Serializable

/**
 * Serializable; both tracking ids default to 0 when omitted from the constructor call.
 */
data class NewBannerBean(
    val bannerPicture: String,
    val eventTracking: Long = 0, // 埋点id
    val oldEventTracking: Int = 0, // 老版本遗留
    val jumpLink: String,
    val jumpPageType: Int,

    ) : Serializable
