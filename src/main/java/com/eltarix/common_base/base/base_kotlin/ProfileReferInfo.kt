package com.eltarix.common_base.base.base_kotlin

/**
 * Only headImgUrl can be reassigned; nameEncrypt may be null, unlike companyEncrypt.
 */
data class ProfileReferInfo(
    val name: String?,
    var headImgUrl: String?,
    val company: String?,
    val phone: String?,
    val duty: String?,
    val companyEncrypt: Boolean,//是否隐私
    val nameEncrypt: Boolean?//是否隐私
)
