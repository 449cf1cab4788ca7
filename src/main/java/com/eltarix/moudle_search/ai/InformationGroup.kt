package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption

/**
 * File-private, so only this file can use it; equality compares parent and leaves.
 */
private data class InformationGroup(
    val parent: AiSearchTreeOption,
    val leaves: List<InformationLeaf>
)
