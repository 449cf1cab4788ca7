package com.eltarix.common_base.base.base_kotlin

/**
 * type is mutable and part of equals/hashCode, so changing it alters equality.
 */
data class RelationEnterpriseList(
        val companyCount: Int,
        val threeCompanyCount:Int,
        val isReload:Boolean,
        var type:Int,
        val percentageList:ArrayList<TenderPercentage>?
)
