package com.eltarix.common_base.base.base_kotlin

/**
 * shareUrl alone defaults to null; every other field must be supplied.
 */
data class ProposedDetails(
    val canView: Boolean,
    val shareCode: String,
    val isSubscription: Boolean,
    val contact: ProjectDetailConnectDtoData,
    val imageCode: String,
    val detail: ProjectDetailDto,
    val hasSC: Boolean,
    val fllow: List<ZdyVipTracePO>,
    val zbList: List<ProjectNoticeDto>,
    val shareUrl: String? = null
)
