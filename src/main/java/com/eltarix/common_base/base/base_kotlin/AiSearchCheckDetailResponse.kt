package com.eltarix.common_base.base.base_kotlin

/**
 * showType defaults to null, which matches none of the SHOW_TYPE_* values.
 */
data class AiSearchCheckDetailResponse(
    val showType: Int? = null // 展示类型，取值见 SHOW_TYPE_*
) : VipExpiredData() {

    companion object {

        /** 允许查看详情 */
        const val SHOW_TYPE_ALLOWED = 0

        /** 用户无 VIP 会员 */
        const val SHOW_TYPE_NON_MEMBER = 1

        /** 当前展示版本非最新 */
        const val SHOW_TYPE_UPGRADE = 2
    }
}
