package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.BannerListBean

/**
 * Both lists are non-nullable and have no defaults, so callers must always supply them.
 */
data class TaskListData (val bannerList: List<BannerListBean>, val helpMissionList: List<HelpMission>)
