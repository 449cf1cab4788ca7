package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Serializable, so every NearlyZb in zbList must be serializable too.
 */
data class CompanyQzkhListInfo(
        val hasNextPage: Boolean,
        val zbList: List<NearlyZb>
) : Serializable
