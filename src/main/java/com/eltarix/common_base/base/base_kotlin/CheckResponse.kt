package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so callers must null-check each flag, count and list before use;
 * equality compares all fields.
 */
data class CheckResponse(
	val canExport: Boolean?,
	val enterPopup: Int?,
	val existDiamondMoveVip: Boolean?,
	val existPlatinumMoveVip: Boolean?,
	val isExportCeiling: Boolean?,
	val level: Int?,
	val memberPopup: Int?,
	val permissionVersion: String?,
	val userVipType: Int?,
	val popup: Int?,
	//记录解析详情页弹窗条件
	val selectNum: Int?,
	//记录解析详情页弹窗条件
	val remainingNum: Int?,
	//记录标讯详情页弹窗条件
	val limitTotalNum: Int?,
	//记录标讯详情页弹窗条件
	val hasExportNum: Int?,
	val needPayAreaIds: List<String>?,
	//区域包月弹窗需要的区域名称
	val needPayAreaNames: List<String>?,
	//区域包月弹窗需要的区域名称
	val havePayAreaNameList: List<String>?,
	val payLevels: String?,
	val defPayAreas: List<String>?,
	val vipLevel: String?
)
