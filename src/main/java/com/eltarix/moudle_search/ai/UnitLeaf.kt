package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption

/**
 * Module-internal; parentId may be null, and equality compares both option and parentId.
 */
internal data class UnitLeaf(
    val option: AiSearchTreeOption,
    val parentId: String?
)
