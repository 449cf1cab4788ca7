package com.eltarix.yfb.constants

/**
 * 行业渠道来源定义
 */
class OccupationSource {
    /**
     * Channel source codes sent as strings; these are plain vals, not const, so annotations cannot
     * use them.
     */
    companion object {
        //建筑
        val AC_01 = "ac01"
        //招标信息
        val BC_11 = "bc11"
        //招标信息下单页
        val ZB_01 = "zb01"
        //装修
        val BC_21 = "bc21"
        //安防
        val SU_01 = "su01"
        //工控
        val BC_22 = "bc22"
        //landscape
        val BC_23 = "bc23"
        //农牧
        val NP_01 = "np01"
    }
}
