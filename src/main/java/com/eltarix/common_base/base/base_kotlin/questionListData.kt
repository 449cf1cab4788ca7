package com.eltarix.common_base.base.base_kotlin

/**
 * id is typed Any, so callers must check its type before use.
 */
data class questionListData(
       val id  : Any ,
       val title : String,
       val content : String,
       var buryingPoint : Int,
)
