package com.eltarix.common_base.base.base_kotlin

/**
 * Its only field is a non-null Int with no default, so every instance must be given a count.
 */
data class Cache(val cacheCount: Int)
