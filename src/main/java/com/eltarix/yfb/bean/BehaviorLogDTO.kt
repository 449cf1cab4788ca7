package com.eltarix.yfb.bean

/**
 * type is the only required string; memberId, passId, clickTime and exposureState must always be
 * supplied, and every other field may be null.
 */
data class BehaviorLogDTO(val type: String, val typeCode: String?,
                          val eventValue: String?, val userId: Int,
                          val sysType: String?, val brand: String?,
                          val phoneModel: String?, val systemVersion: String?,
                          val appType: String?, val pageCode: String?, val referId: String?,
                          val userType: String?, val passId: Int,
                          val clickTime: Long, val exposureState: Int,
                          val userGrade: String?, val companyVipFlag: String?, val clientType: String?,
                          val versionNum: String?)
