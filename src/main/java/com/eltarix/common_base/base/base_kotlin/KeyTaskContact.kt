package com.eltarix.common_base.base.base_kotlin

/**
 * Either field may be null; only phone can be reassigned after creation.
 */
data class KeyTaskContact(val email: String?, var phone: String?)
