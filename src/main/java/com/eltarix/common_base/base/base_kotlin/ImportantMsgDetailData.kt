package com.eltarix.common_base.base.base_kotlin

/**
 * 重要通知内容
 */

data class ImportantMsgDetailData constructor(val id : Int? = null,
                                              val readStatus : Int? = null,
                                              val createTime : String? = null,
                                              val title : String? = null,
                                              val noticeDetail : String? = null,
                                              val phoneNumber : String? = null,
                                              val isPurchase : Boolean? = null,
                                              val type: Int = 0, //默认0
                                              val ext : String? = null,
                                              val infoType: Int? = null )
