package com.eltarix.moudle_search.ai

/**
 * 信息类型筛选结果。
 *
 * @param label 展示文案，多个名称以“、”分隔。
 * @param id 选中节点 ID。
 * @param parentId 父节点 ID。
 * @param parentName 父节点名称。
 * @param selectedLabels 所有选中的节点名称，默认按“、”拆分 label。
 * @param selectedIds 所有选中的节点 ID，默认取 id。
 */
data class AiSearchInformationTypeSelection(
    val label: String,
    val id: String?,
    val parentId: String?,
    val parentName: String? = null,
    val selectedLabels: List<String> = label.split("、").filter { it.isNotBlank() },
    val selectedIds: List<String> = id?.let { listOf(it) }.orEmpty()
)
