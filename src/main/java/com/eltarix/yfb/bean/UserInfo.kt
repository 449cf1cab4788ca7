package com.eltarix.yfb.bean

/**
 * Both fields are nullable and mutable, so readers must handle null.
 */
data class UserInfo(
    var nickName: String?,
    var headImg: String?,
)
