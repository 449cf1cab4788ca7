package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so missing data stays null; counts and capital are kept as strings, not
 * numbers.
 */
data class AiSearchCompanyCard(
    val id: String?,
    val name: String?,
    val status: String?,// 状态
    val legalPersonName: String?,// 法定代表人
    val regCapital: String?,// 注册资本
    val industry: String?,// 行业
    val projectCount: String?,// 参与项目数
    val cooperateCount: String?,// 合作单位数
    val lastProjectName: String?,// 最新项目名字
    val lastProjectTag: String?,// 最新项目tag
    val lastProjectDate: String?,// 最新项目时间
    val monitor: Boolean?,// 是否已经监控
)
