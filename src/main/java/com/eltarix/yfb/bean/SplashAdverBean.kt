package com.eltarix.yfb.bean

import java.io.Serializable

/**
 * A splash ad exists when either a priority or a banner is set; the defaults mean none.
 */
data class SplashAdverBean(val banner: BannerListBean? = null, val priority: Int = 0) : Serializable {
    fun isHaveAd(): Boolean {
        return priority != 0 || banner != null
    }
}
