package com.eltarix.common_base.base.base_kotlin

/**
 * AI搜索(公告)投标截止时间枚举类
 */
enum class AiSearchBidDeadline {
    /**
     * Ordered from no limit to longest span; reordering changes each ordinal.
     */
    UNLIMITED, SEVEN_DAYS, FOURTEEN_DAYS,
    ONE_MONTH, FORTY_FIVE_DAYS, THREE_MONTHS,
    SIX_MONTHS, ONE_YEAR
}
