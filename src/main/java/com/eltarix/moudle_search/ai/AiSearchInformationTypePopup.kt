package com.eltarix.moudle_search.ai

import android.content.Context
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.moudle_search.R

/**
 * AI 搜索「信息类型」浮层：选项按类别（父节点）分组，同一类别下可多选，选中另一类别的选项时清空之前的选择。
 * 没有子节点的类别本身作为一个选项。
 */
class AiSearchInformationTypePopup(
    context: Context,
    private val currentValue: String?,
    private val treeOptions: List<AiSearchTreeOption>,
    private val selectedIds: List<String> = emptyList(),
    private val selectedParentId: String? = null,
    private val selectedTypes: List<AiSearchInformationType> = emptyList(),
    private val searchUrl: String? = null,
    private val onConfirm: (AiSearchInformationTypeSelection) -> Unit,
    onRetry: () -> Unit = {},
    private val onParentClick: ((label: String, parentName: String) -> Unit)? = null,
    private val onChildClick: ((label: String, parentName: String) -> Unit)? = null,
) : AiSearchTreePopupContent(
    context = context,
    popupTitle = "信息类型",
    popupDescription = "同一类别下可多选",
    onRetry = onRetry
) {

    /** Ids of the selected options, all under [selectedParent]. */
    private val selectedNodeIds = linkedSetOf<String>()
    private var selectedParent: AiSearchTreeOption? = null
    private var latestOptions: List<AiSearchTreeOption> = treeOptions
    private var restored = false

    override fun getImplLayoutId(): Int = R.layout.popup_ai_search_filter

    override fun renderOptions(options: List<AiSearchTreeOption>) {
        latestOptions = options
        // The previous selection is restored once, from the first non-empty option list.
        if (!restored && options.isNotEmpty()) {
            restored = true
            restoreSelection(options)
        }
        optionContainer.removeAllViews()
        options.forEach { parent ->
            val children = parent.childs.orEmpty()
            if (children.isEmpty()) {
                appendOptionGrid(listOf(parent), ::isSelected) { toggle(parent, it) }
            } else {
                addSectionTitle(parent.name.orEmpty())
                appendOptionGrid(children, ::isSelected) { toggle(parent, it) }
            }
        }
    }

    override fun onReset() {
        selectedNodeIds.clear()
        selectedParent = null
        if (isViewCreated()) {
            renderOptions(latestOptions)
        }
    }

    override fun confirmSelection() {
        val parent = selectedParent
        val leaves = selectedLeaves()
        // Nothing selected leaves the current filter as it is.
        if (parent == null || leaves.isEmpty()) {
            dismiss()
            return
        }
        val labels = leaves.mapNotNull { it.option.name }
        val ids = leaves.mapNotNull { it.option.id }
        onConfirm(
            AiSearchInformationTypeSelection(
                label = labels.joinToString("、"),
                id = ids.firstOrNull(),
                parentId = parent.id,
                parentName = parent.name,
                selectedLabels = labels,
                selectedIds = ids
            )
        )
        dismiss()
    }

    private fun isSelected(option: AiSearchTreeOption): Boolean =
        option.id?.let(selectedNodeIds::contains) == true

    private fun toggle(parent: AiSearchTreeOption, option: AiSearchTreeOption) {
        val id = option.id?.takeIf { it.isNotBlank() } ?: return
        val label = option.name.orEmpty()
        if (option === parent) {
            onParentClick?.invoke(label, parent.name.orEmpty())
        } else {
            onChildClick?.invoke(label, parent.name.orEmpty())
        }
        // Options of one category only: picking from another category starts a new selection.
        if (selectedParent?.id != parent.id) {
            selectedNodeIds.clear()
            selectedParent = parent
        }
        if (!selectedNodeIds.add(id)) {
            selectedNodeIds.remove(id)
        }
        if (selectedNodeIds.isEmpty()) {
            selectedParent = null
        }
        renderOptions(latestOptions)
    }

    private fun selectedLeaves(): List<InformationLeaf> =
        latestOptions.leaves().filter { it.option.id in selectedNodeIds && it.parentId == selectedParent?.id }

    /**
     * Restores by ids first, then by the selected information types (matched against option ids
     * by name), then by the "、"-separated names of [currentValue]. The category named by
     * [selectedParentId] or [searchUrl] is preferred.
     */
    private fun restoreSelection(options: List<AiSearchTreeOption>) {
        val preferredParent = selectedParentId ?: searchUrl
        val leaves = options.leaves()
        val typeNames = selectedTypes.map { it.name.lowercase() }.toSet()
        val names = currentValue?.split("、")?.map { it.trim() }?.filter { it.isNotBlank() }.orEmpty().toSet()
        val matches = when {
            selectedIds.isNotEmpty() -> leaves.filter { it.option.id in selectedIds }
            typeNames.isNotEmpty() -> leaves.filter { it.option.id?.trim()?.lowercase() in typeNames }
            else -> leaves.filter { it.option.name in names }
        }
        if (matches.isEmpty()) return
        val parentId = matches.firstOrNull { it.parentId.equals(preferredParent, ignoreCase = true) }?.parentId
            ?: matches.first().parentId
        selectedParent = options.firstOrNull { it.id == parentId }
        matches.filter { it.parentId == parentId }.mapNotNullTo(selectedNodeIds) { it.option.id }
    }

    /** Every selectable option with its category id; a category without children is its own leaf. */
    private fun List<AiSearchTreeOption>.leaves(): List<InformationLeaf> =
        flatMap { parent ->
            parent.childs.orEmpty().ifEmpty { listOf(parent) }
                .map { InformationLeaf(option = it, parentId = parent.id) }
        }
}
