package com.eltarix.common_base.base.base_kotlin

data class SendAccesorry(
        val result: String,
        val permissionType: Int,
        val leaveCount: Int
)
