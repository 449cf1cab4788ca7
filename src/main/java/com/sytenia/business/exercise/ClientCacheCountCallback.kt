package com.sytenia.business.exercise

import com.google.gson.Gson
import com.eltarix.common_base.base.base_kotlin.HttpResult
import org.json.JSONObject

/**
 * 缓存数量。
 */
class ClientCacheCountCallback(
    private val onSuccess: (cacheCount: Int) -> Unit
) : (HttpResult<Any>) -> Unit {
    override fun invoke(it: HttpResult<Any>) {
        // Round-trips the untyped payload through JSON; getInt throws if cacheCount is absent.
        val cacheCount = JSONObject(Gson().toJson(it.data)).getInt("cacheCount")
        onSuccess(cacheCount)
    }
}
