package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.common_base.weight.TimeCyclePopup

class PurchaseTimeList : ArrayList<TimeCyclePopup.TimeBean>() {

    init {
        // Ids match list positions 0 to 2. Only the first option starts out selected.
        add(TimeCyclePopup.TimeBean(0,"不限", true))
        add(TimeCyclePopup.TimeBean(1,"本月", false))
        add(TimeCyclePopup.TimeBean(2,"下月", false))
    }
}
