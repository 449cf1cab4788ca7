package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable, so callers must handle absent showType, exportUrl or ceilingCount.
 */
data class CheckExport(
	val showType: Int?, // 展示类型  1 已达上限  2 未达上限  3 vip会员展示 0 不展示
	val exportUrl: String?,
	val ceilingCount : Int?, //端侧单类型导出上限次数
) : VipExpiredData()
