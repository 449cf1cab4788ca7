package com.eltarix.moudle_search.bean

/**
 * companyName has no default and must always be passed; attention defaults to false.
 */
class RefreshCompanyAttentionEvent(
    var attention: Boolean = false,
    /**
     * 厂商名称
     */
    var companyName: String
)
