package com.eltarix.yfb.bean

/**
 * remarksBottom alone has no default and must be passed, usually by name.
 */
data class Duration(var discount:String? = null, var month:String?= null,var actualPrice:String?=null,
                    var originalPrice:String?=null,var remarksBottom:String? ,var whetherDefaultSelected:Boolean = false)
