package com.eltarix.common_base.base.base_kotlin

/**
 * Each constant is a relative window with no fixed start date. UNLIMITED applies no time limit.
 */
enum class AiSearchInformationPublishTimeDuration {
    UNLIMITED,            // 不限
    LAST_7_DAYS,          // 近7日
    LAST_MONTH,           // 近1个月
    LAST_THREE_MONTHS,    // 近3个月
    LAST_SIX_MONTHS,      // 近半年
    LAST_YEAR             // 近一年
}
