package com.eltarix.common_base.base.base_kotlin

/**
 * Card fields plus itemType and look; cooperateCount, lastProjectTag, lastProjectDate and monitor
 * default to null, and all other fields must be passed.
 */
data class AiSearchCompanySearchResultItem(
    val itemType: AiSearchResultItemType?,// 条目类型
    val look: Boolean?,// 是否查看
    val id: String?,// id
    val name: String?,// 名称
    val status: String?,// 状态
    val legalPersonName: String?,// 法定代表人
    val regCapital: String?,// 注册资本
    val industry: String?,// 行业
    val projectCount: String?,// 参与项目数
    val cooperateCount: String? = null,// 合作单位数
    val lastProjectName: String?,// 最新项目名字
    val lastProjectTag: String? = null,// 最新项目tag
    val lastProjectDate: String? = null,// 最新项目时间
    val monitor: Boolean? = null,// 是否已经监控
)
