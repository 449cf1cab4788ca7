package com.eltarix.yfb.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.BidReportPaymentBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:生成报告弹窗
 */
class ReportGeneratePop(
    context: Context,
    private val reportId: Int?,
    private val reportName: String?,
    private val payCallBack: ((BidReportPaymentBean) -> Unit),
    private val dismissCallback: (() -> Unit),
    private val paySuccessCallBack: (() -> Unit) = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.report_generate_pop
    }

    override fun getMaxWidth(): Int {
        // Width is 72% of the screen, truncated: a 1080 px screen gives 777 (777.6). A
        // non-positive result falls back to the base maximum.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, so the popup gets no more pay events once destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The check avoids registering the same instance twice, which EventBus rejects if onCreate
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initListener()
    }

    private fun initView() {
        // A null reportName is concatenated as the text "null".
        findViewById<BLTextView>(R.id.tv_file_name).text = reportName + "信用报告.pdf"
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // Tracking and dismissCallback run only after the dismiss finishes.
            dismissWith {
                BuryingPointUtil.save(3000321205L)
                dismissCallback()
            }

        }
        findViewById<BLTextView>(R.id.tv_pay).clickWithTrigger {
            BuryingPointUtil.save(3000321204L, "{\"reportId\":\"$reportId\"}")
            // A null reportId is passed as a null id string.
            payCallBack(BidReportPaymentBean(reportId?.toString(), "9900"))
        }
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000321301L)
    }

    // Delivered on the main thread because the handler dismisses this popup and shows another.
    // Only tag 97 is acted on; other events are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.BID_REPORT_PAY_SUCCESS) {
            dismissWith {
                paySuccessCallBack()
                showCreditReportPaySuccessPop()
            }
        }
    }


    // The success popup cannot be closed by an outside touch or Back, and is destroyed when
    // dismissed.
    private fun showCreditReportPaySuccessPop() {
        val pop = CreditReportPaySuccessPop(context)
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(pop).show()
    }


}
