package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable but has no default, so each must be passed explicitly.
 */
data class ClueAssignedState(
 val collectionOfSubMembers: List<CollectionOfSubMember>?,
 val contentId: Int?,
 val createTime: Long?,
 val id: Int?,
 val infoType: Int?,
 val leaderOpenid: String?,
 val memberOpenid: String?,
 val processStatus: Int?,
 val updateTime: Long?,
 val validStatus: Int?
)
