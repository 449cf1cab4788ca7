package com.eltarix.common_base.base.base_kotlin

/**
 * phone is non-null; bindType is a raw Int code, not an enum.
 */
data class PhoneAndWechatBindInfo(
 val phone:String,
 val bindType:Int
)
