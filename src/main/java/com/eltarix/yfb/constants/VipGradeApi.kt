package com.eltarix.yfb.constants

class VipGradeApi {
    /**
     * Grade codes run from 0 to 2; 0 is a real grade, not "no VIP".
     */
    companion object {
        /**
         * 金牌VIP
         */
        const val GOLD_VIP = 0

        /**
         * 铂金VIP
         */
        const val PLATINUM_VIP = 1

        /**
         * 钻石VIP
         */
        const val DIAMOND_VIP = 2
    }
}
