package com.eltarix.common_base.base.base_kotlin

/**
 * 浏览足迹
 */
data class FootData(

    val footList: List<DayFoot>,

    val hasNextPage: Boolean,

    val datas: List<DayFoot>,

    )
