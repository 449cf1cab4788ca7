package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * 列表解析
 */
class ListResult<T> {
    var hasNextPage = false
    var status = 0
    var msg: String? = null

    var list: List<T>? = null

    /**
     * The JSON key "data" maps here, and the setters in Data copy list and hasNextPage up to this
     * result.
     */
    @Json(name = "data")
    protected var data: Data? = null

    protected inner class Data {
        // Values are handed on to the enclosing result
        var hasNextPage = false
            set(value) {
                this@ListResult.hasNextPage = value
            }
        var list: List<T>? = null
            set(value) {
                this@ListResult.list = value
            }

    }

}
