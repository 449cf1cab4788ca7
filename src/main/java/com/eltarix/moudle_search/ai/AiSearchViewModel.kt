package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.HttpResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

private const val AI_SEARCH_TIMEOUT_SECONDS = 60L

/**
 * The stream fails with a timeout error when no item arrives within 60 seconds.
 */
internal fun <T> Observable<T>.withAiSearchTimeout(): Observable<T> {
    return timeout(AI_SEARCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
}

internal fun <T> HttpResult<T>.isSuccessful(): Boolean {
    // Only status 200 counts as success.
    return status == 200
}

internal fun <T> HttpResult<T>.takeDataOrNull(): T? {
    return data
}
