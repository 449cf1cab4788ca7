package com.eltarix.common_base.base.base_kotlin

/**
 * Carries only a nullable showType, so callers must handle a missing value.
 */
data class CheckHistoryTenderBid(
	val showType: Int?,	// 展示逻辑 展示类型  0 不展示   1 到达了上限，未有导出权益  2 其余都不展示
)
