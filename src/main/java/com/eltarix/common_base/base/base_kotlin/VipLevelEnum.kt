package com.eltarix.common_base.base.base_kotlin

/**
 * 会员等级
 */
enum class VipLevelEnum constructor(val displayName: String, val priority: Int) {

    DEFAULT("", -1),
    GOLD("黄金会员", 0),
    PLATINUM("铂金会员", 1),
    DIAMOND("钻石会员", 2);

    companion object {

        /**
         * Matches by constant name; null or unknown strings map to DEFAULT.
         */
        fun from(level: String?): VipLevelEnum {
            return values().firstOrNull { it.name == level } ?: DEFAULT
        }

    }

}
