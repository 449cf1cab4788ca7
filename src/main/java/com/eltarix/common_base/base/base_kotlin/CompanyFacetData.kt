package com.eltarix.common_base.base.base_kotlin

/**
 * One page of facets; hasNextPage tells whether paging should continue.
 */
data class CompanyFacetData(
    val companyFacets: List<CompanyFacet>,
    val hasNextPage: Boolean
)
