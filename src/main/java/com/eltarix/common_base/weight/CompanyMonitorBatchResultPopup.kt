package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorBatchSubscribeData
import com.eltarix.yfb.Utils.BuryingPointUtil

class CompanyMonitorBatchResultPopup(
    context: Context,
    private val result: CompanyMonitorBatchSubscribeData,
    private val continueBrowse: () -> Unit,
    private val viewSubscribed: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_company_monitor_batch_result

    override fun onCreate() {
        super.onCreate()
        // Duplicates count as subscribed, e.g. 3 new, 2 duplicate and 1 failed shows 5 subscribed
        // and 1 failed.
        val subscribedCount = result.successCount + result.duplicateCount
        val hasFailure = result.failureCount > 0
        BuryingPointUtil.save(
            3000106314,
            hashMapOf(
                "success_count" to subscribedCount,
                "failure_count" to result.failureCount,
            ),
        )
        // A single failure switches the title to the mixed-result wording.
        findViewById<TextView>(R.id.tv_result_title).text = if (hasFailure) {
            "已成功订阅${subscribedCount}家，${result.failureCount}家订阅失败"
        } else {
            "已成功订阅${subscribedCount}家企业"
        }
        findViewById<TextView>(R.id.tv_result_message).text = "可到【订阅-企业】中查看"
        findViewById<View>(R.id.tv_continue).setOnClickListener {
            BuryingPointUtil.save(3000106247)
            // The popup is dismissed before the callback runs.
            dismiss()
            continueBrowse.invoke()
        }
        findViewById<View>(R.id.tv_view_subscribed).setOnClickListener {
            BuryingPointUtil.save(3000106248)
            dismiss()
            viewSubscribed.invoke()
        }
    }
}
