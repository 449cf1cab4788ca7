package com.eltarix.common_base.base.base_kotlin

/**
 * It is open with defaults, so subclasses and no-argument construction both work.
 */
open class IndustryMultiStats(val beginTime:String? = null,
                              val industryList:List<IndustryMultiStatsInfo>? = null)
