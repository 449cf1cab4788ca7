package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption

/**
 * Module-internal; parentId is nullable, and data-class equality includes it alongside option.
 */
internal data class InformationLeaf(
    val option: AiSearchTreeOption,
    val parentId: String?
)
