package com.eltarix.common_base.base.base_kotlin

/**
 * isPaid is nullable, so callers must handle null apart from false.
 */
data class KeyPayStatus(val isPaid: Boolean?)
