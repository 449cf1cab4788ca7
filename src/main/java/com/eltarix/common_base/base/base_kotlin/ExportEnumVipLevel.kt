package com.eltarix.common_base.base.base_kotlin

/**
 * An exhaustive when over this enum needs both PERSONAL and ENTERPRISE branches.
 */
enum class ExportEnumVipLevel {
    PERSONAL, ENTERPRISE
}
