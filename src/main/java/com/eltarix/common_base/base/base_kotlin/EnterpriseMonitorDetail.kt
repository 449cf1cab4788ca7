package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * data is untyped, so readers must cast it.
 */
data class EnterpriseMonitorDetail(
    var item_type: Int = DYNAMIC_TYPE,
    var item_name: String? = null,
    val data: Any?
) : MultiItemEntity {

    companion object {
        val DYNAMIC_TYPE = 0 //招投标详情动态
        val ACHIEVE_ANALYSIS = 1 //招投标详情成果分析
        val TENDER_TYPE = 2 //招投标信息
        val BUSSINESS_TYPE = 3 //提供产品和服务
        val RELATION_ENTERIPSE_TYPE = 4 //可能关联的企业
    }

    /**
     * The multi-type adapter picks the row layout from item_type, which takes one of the constants
     * above.
     */
    override val itemType: Int
        get() = item_type

}
