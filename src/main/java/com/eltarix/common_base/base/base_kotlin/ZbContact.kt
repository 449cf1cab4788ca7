package com.eltarix.common_base.base.base_kotlin

/**
 * Both contact lists may be null; haveOtherContact is false unless given.
 */
data class ZbContact(
        val contacts: List<ContactGroup>?,
        val contactsBak: List<ContactGroup>?,
        val haveOtherContact: Boolean = false,
)
