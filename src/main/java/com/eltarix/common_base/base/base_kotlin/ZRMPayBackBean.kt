package com.eltarix.common_base.base.base_kotlin

data class ZRMPayBackBean(val openid : String, val orderid: String, val returnType : Int)
