package com.eltarix.common_base.base.base_kotlin

/**
 * 历史合作单位
 */
data class HistoryCooperateUnit constructor(var shortNameBg: Int, val companyName: String?, val cooperateCompanyName: String?,
                                            val shortName: String?, val cooperateType: String?, val cooperateNum: Int?, val lastCooperateTime: String?)
