package com.eltarix.common_base.base.base_kotlin

/**
 * 重要通知实体
 * @params title 短信
 * @params readStatus 阅读状态
 * @params id 标题id
 * @params createTime 创建时间
 */
data class ImportantNotifyData constructor(val id : String,
                                           var readStatus: Int?,
                                           var createTime : String,
                                           val title : String? )
