package com.eltarix.yfb.bean

/**
 * type is the only required string; memberId, passId, clickTime and exposureState must always be
 * supplied, and every other field may be null.
 */
data class BehaviorLogDTO(val type: String, val eventKey: String?,
                          val value: String?, val memberId: Int,
                          val phoneSystem: String?, val phoneBrand: String?,
                          val phoneModel: String?, val phoneSystemVersion: String?,
                          val channelId: String?, val pageId: String?, val referId: String?,
                          val channelPackage: String?, val passId: Int,
                          val clickTime: Long, val exposureState: Int,
                          val level: String?, val enterprisetype: String?, val memberType: String?,
                          val appVersion: String?)
