package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.Utils.BuryingPointUtil

internal object PurchaseTimeCyclePoint : (Int?, String) -> Unit {

    override fun invoke(position: Int?, time: String) {
        // A null position records nothing. Positions 0 to 2 each map to their own id, and any
        // other position saves 0.
        if (position != null) {
            BuryingPointUtil.save(when (position) {
                0 -> 3000053175L

                1 -> 3000053176L

                2 -> 3000053177L

                else -> 0L
            })
        }
    }
}
