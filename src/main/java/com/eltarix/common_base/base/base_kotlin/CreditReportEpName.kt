package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable and must be checked before it is displayed.
 */
data class CreditReportEpName(
    val epCertNo: String?,//统一社会信用代码
    val epName: String?,// 公司名称
    val epNameRedLabel: String?// 企业关键字，要高亮显示
) {
}
