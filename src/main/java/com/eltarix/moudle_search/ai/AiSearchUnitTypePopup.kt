package com.eltarix.moudle_search.ai

import android.content.Context
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.moudle_search.R

class AiSearchUnitTypePopup(
    context: Context,
    private val currentValue: String?,
    private val treeOptions: List<AiSearchTreeOption> = emptyList(),
    private val selectedIds: Set<String> = emptySet(),
    private val onSelection: ((AiSearchUnitTypeSelection) -> Unit)? = null,
    onRetry: () -> Unit = {},
    private val onConfirmed: ((label: String, value: String) -> Unit)? = null
) : AiSearchTreePopupContent(
    context = context,
    popupTitle = "单位类型",
    popupDescription = "单位类型可多选",
    onRetry = onRetry
) {

    // Without explicit ids, the selection is restored by matching the "、"-separated names of currentValue.
    private val selectedNodeIds = linkedSetOf<String>().apply {
        addAll(selectedIds)
        if (isEmpty() && !currentValue.isNullOrBlank() && currentValue != "不限") {
            val names = currentValue.split("、").map { it.trim() }.toSet()
            addAll(treeOptions.flattenLeaves()
                .filter { it.option.name in names }
                .mapNotNull { it.option.id })
        }
        if (isEmpty()) add(UNLIMITED_ID)
    }
    private var latestOptions: List<AiSearchTreeOption> = treeOptions

    override fun getImplLayoutId(): Int = R.layout.popup_ai_search_unit_type

    override fun renderOptions(options: List<AiSearchTreeOption>) {
        // The latest options are kept so that toggle, reset and confirm use the same list.
        latestOptions = options
        optionContainer.removeAllViews()
        appendOptionGrid(
            options = listOf(AiSearchTreeOption(
                id = UNLIMITED_ID,
                name = "不限",
                childs = emptyList()
            )),
            isSelected = ::isSelected
        ) { toggle(it) }

        // Any "不限" entry in the options is skipped, because a fixed one is already drawn first.
        options.filterNot(::isUnlimited).forEach { parent ->
            val actualLeaves = (parent.childs ?: emptyList()).filterNot(::isRemovedConstruction)
            when {
                // A parent whose children were all filtered out is shown as a single option,
                // unless the parent itself is filtered.
                actualLeaves.isEmpty() && !isRemovedConstruction(parent) -> {
                    appendOptionGrid(listOf(parent), ::isSelected) { toggle(it) }
                }

                actualLeaves.isNotEmpty() -> {
                    addSectionTitle(parent.name.orEmpty())
                    appendOptionGrid(actualLeaves, ::isSelected) { toggle(it) }
                }
            }
        }
    }

    override fun onReset() {
        selectedNodeIds.clear()
        selectedNodeIds.add(UNLIMITED_ID)
        // Before the view exists, only the selection state is reset.
        if (isViewCreated()) {
            renderOptions(latestOptions)
        }
    }

    private fun isSelected(option: AiSearchTreeOption): Boolean =
        option.id?.let(selectedNodeIds::contains) == true

    private fun isUnlimited(option: AiSearchTreeOption): Boolean =
        option.id == UNLIMITED_ID || option.name == "不限"

    private fun toggle(option: AiSearchTreeOption) {
        // Options with a null or blank id cannot be toggled.
        val id = option.id?.takeIf { it.isNotBlank() } ?: return
        if (id == UNLIMITED_ID) {
            selectedNodeIds.clear()
            selectedNodeIds.add(UNLIMITED_ID)
        } else {
            selectedNodeIds.remove(UNLIMITED_ID)
            // Set.add returns false when the id was already selected, so a second tap removes it.
            if (!selectedNodeIds.add(id)) {
                selectedNodeIds.remove(id)
            }
            // Deselecting the last option falls back to "不限", so the set is never empty.
            if (selectedNodeIds.isEmpty()) {
                selectedNodeIds.add(UNLIMITED_ID)
            }
        }
        renderOptions(latestOptions)
    }

    override fun confirmSelection() {
        val leaves = selectedLeaves(latestOptions)
        val labels = leaves.mapNotNull { it.option.name }.ifEmpty { listOf("不限") }
        // Leaves are grouped by parent id, or by their own id when the parent has none, and blank
        // keys are dropped.
        onSelection?.invoke(
            AiSearchUnitTypeSelection(
                labels = labels,
                classifications = leaves
                    .groupBy { it.parentId ?: it.option.id.orEmpty() }
                    .mapNotNull { (parentId, group) ->
                        parentId.takeIf { it.isNotBlank() }?.let { id ->
                            id to group.mapNotNull { it.option.id }.distinct()
                        }
                    }
                    .toMap()
            )
        )
        // Label and value are the same joined names, for example "A、B".
        onConfirmed?.invoke(labels.joinToString("、"), labels.joinToString("、"))
        dismiss()
    }

    private fun selectedLeaves(options: List<AiSearchTreeOption>): List<UnitLeaf> {
        // "不限" means no concrete leaves, so confirmSelection sends the "不限" label and an empty
        // classification map.
        if (selectedNodeIds.contains(UNLIMITED_ID)) return emptyList()
        return options.flattenLeaves().filter { it.option.id in selectedNodeIds }
    }

    // A parent without remaining children counts as a leaf of its own.
    private fun List<AiSearchTreeOption>.flattenLeaves(): List<UnitLeaf> =
        flatMap { parent ->
            val actualLeaves = (parent.childs ?: emptyList()).filterNot(::isRemovedConstruction)
            // Such a parent becomes a UnitLeaf with its own id as parentId.
            actualLeaves.ifEmpty { listOf(parent) }
                .map { UnitLeaf(option = it, parentId = parent.id) }
        }

    // Options named as planned construction are hidden from the list.
    private fun isRemovedConstruction(option: AiSearchTreeOption): Boolean =
        option.name?.contains("拟在建") == true

    private companion object {
        const val UNLIMITED_ID = "__AI_SEARCH_UNIT_UNLIMITED__"
    }
}
