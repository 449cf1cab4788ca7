package com.eltarix.common_base.base.base_kotlin

/**
 * Status stays a raw String. No set of allowed values is checked here.
 */
data class SupplierStatus(val status: String)
