package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 数据导出 ->升级会员。
 */
object ExportUpgradeMemberTrackClick : (View) -> Unit {
    /**
     * Tracking only; unlike the pay click, it opens no payment page.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000201204)
    }
}
