package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable. Dates and the amount are kept as raw strings.
 */
data class WinningContract(
    val updateTime:String?,
    val contractsDesc:String?,
    val contractPeriod:String?,
    val contractAmount:String?,
    val contactName:String?,
    val contactPhone:String?,
    val contactEndDays:String?,
    val attachmentInfoList:List<AttachmentInfo>?,
    val contractBeginDate :String?,
    val contractExpirationDate :String?,
)
