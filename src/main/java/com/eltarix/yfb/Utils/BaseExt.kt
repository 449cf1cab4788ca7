package com.eltarix.yfb.Utils

/**
 * Numbers are truncated, so 2.9 gives 2. Strings must be whole numbers; "2.9" gives defaultValue.
 */
fun Any?.safeToLong(defaultValue: Long = 0L): Long {
    return when (this) {
        is Number -> this.toLong()
        is String -> this.toLongOrNull() ?: defaultValue
        else -> defaultValue
    }
}
