package com.eltarix.common_base.base.base_kotlin

/**
 * 单个手机号查询vip信息结果
 */
data class GroupVipLevel(

    var phone: String? = null,

    var level: String? = null

) {

    /**
     * A null level goes to VipLevelEnum.from unchecked, which returns a non-null entry.
     */
    val levelDisplayName: String
        get() = VipLevelEnum.from(level).displayName

}
