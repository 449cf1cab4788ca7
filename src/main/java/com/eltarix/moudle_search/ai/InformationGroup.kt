package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption

/**
 * Module-internal; equality compares parent and leaves.
 */
internal data class InformationGroup(
    val parent: AiSearchTreeOption,
    val leaves: List<InformationLeaf>
)
