package com.eltarix.common_base.base.base_kotlin

/**
 * payStatus, newStandard, corporateWelfare and ifSc are var, so they can change after creation;
 * ifSc is false when its argument is omitted.
 */
data class TenderServiceItem constructor(
    val id: Int?,// 主键id
    val contentNo: String?,// 内容ID
    val contentName: String?,// 内容名称
    val contentNameWithTag: String?,// 内容名称带标签
    val firstTypeId: String?,// 一级类型ID
    val secondTypeId: Int?,// 二级类型ID
    val contentPageCount: Int?,// 内容页数
    val contentDate: String?,// 内容发布时间
    val pv: Int?,// 访问量
    val payCount: Int?,// 购买数量
    var payStatus: Int?,// 是否付款
    var newStandard: Int?, // 新的使用标准
    var corporateWelfare: Int?, // 企业福利
    var ifSc: Boolean? = false, //是否收藏

    ) {
    /**
     * Each constant's value equals its own name.
     */
    companion object {
        const val TIME_DESC = "TIME_DESC"
        const val PAGE_NUM_ASC = "PAGE_NUM_ASC"
        const val PAGE_NUM_DESC = "PAGE_NUM_DESC"
        const val AMOUNT_ASC = "AMOUNT_ASC"
        const val AMOUNT_DESC = "AMOUNT_DESC"
    }
}
