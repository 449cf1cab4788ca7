package com.eltarix.common_base.base.base_kotlin

/**
 * robotShow is a required non-null flag with no default value.
 */
data class Robotcome(
    val robotShow: Boolean
)
