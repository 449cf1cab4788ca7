package com.eltarix.yfb.bean

data class NewBannerList(val resBannerList: List<NewBannerBean>?) {
    /**
     * Null or 0 is never returned; width falls back to 694.
     */
    var width: Int? = 0 // 图片宽
        get() {
            return if (field != 0 && field != null) {
                field

            } else {
                694
            }

        }
    var height: Int? = 0 // 图片高
        get() {
            // Likewise, null or 0 height falls back to 136.
            return if (field != 0 && field != null) {
                field
            } else {
                136
            }

        }
}
