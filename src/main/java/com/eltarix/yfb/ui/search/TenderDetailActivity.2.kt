package com.eltarix.yfb.ui.search

import android.graphics.Rect
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.ZbVipPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.BottomArrowConstraintLayout
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    @Autowired
    @JvmField
    var searchType = 0
    @Autowired
    @JvmField
    var position = 0
    @Autowired
    @JvmField
    var searchWord: String = ""
    @Autowired
    @JvmField
    var provinceId: String? = ""
    @Autowired
    @JvmField
    var purchaseId: String? = ""

    /**
     * Looked up by service path, so it stays null when the service is not found; callers use ?.
     */
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    var areaId: String? = null
    var contentid: Long = 0
    var infoData: TenderDetails? = null
    private var eightSecJob: Job? = null
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null
    private var directBusinessTitle: String? = null
    private var listAdapter: SearchListAdapter? = null

    private val bidEntityList = mutableListOf<BidEntity>()

    private fun exposureBidListPoint() {
        val bidEntityShowList = getBidEntityShowList()
        if (bidEntityShowList.isNotEmpty()) {
            for (bidEntity in bidEntityShowList) {
                // Saves one exposure event per shown bid, with the bid id in the JSON payload.
                BuryingPointUtil.save(3000108311L, "{\"productId\":\"${bidEntity.id}\"}")
            }
        }
    }

    private fun disposeThreeService() {
        infoData?.let { infoData ->
            if (findViewById<LinearLayout>(R.id.ll_history_msg).isVisible) {
                // Counts above 999 are shown as "999+". The number and its label are marked
                // selected only when the count is positive.
                findViewById<TextView>(R.id.tv_history_tender_num).text = if (infoData.companyHistoryInviteNum > 999) "999+" else infoData.companyHistoryInviteNum.toString()
                findViewById<TextView>(R.id.tv_history_tender_num).isSelected = infoData.companyHistoryInviteNum > 0
                findViewById<TextView>(R.id.tv_history_tender).isSelected = infoData.companyHistoryInviteNum > 0
                findViewById<TextView>(R.id.tv_history_bid_num).text = if (infoData.companyHistoryWinNum > 999) "999+" else infoData.companyHistoryWinNum.toString()
                findViewById<TextView>(R.id.tv_history_bid_num).isSelected = infoData.companyHistoryWinNum > 0
                findViewById<TextView>(R.id.tv_history_bid).isSelected = infoData.companyHistoryWinNum > 0
                findViewById<TextView>(R.id.tv_history_cooperation_unit_num).text = if (infoData.companyCooperateNum > 999) "999+" else infoData.companyCooperateNum.toString()
                findViewById<TextView>(R.id.tv_history_cooperation_unit_num).isSelected = infoData.companyCooperateNum > 0
                findViewById<TextView>(R.id.tv_history_cooperation_unit).isSelected = infoData.companyCooperateNum > 0
            }

        }
    }

    private fun disposeAutoCreateNoteHint(number: Int) {
        // Posting waits until cl_schedule has been laid out, so getGlobalVisibleRect returns real
        // bounds. The arrow X is the anchor's centre less the hint's start margin: left 100 and
        // right 300 with a margin of 16 gives 184.
        findViewById<ConstraintLayout>(R.id.cl_schedule).post {
            val rect = Rect()
            findViewById<ConstraintLayout>(R.id.cl_schedule).getGlobalVisibleRect(rect)
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_auto_create_note_hint)?.run {
                setArrowForX(rect.left + (rect.right - rect.left) / 2f - marginStart)
            }
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_auto_create_note_hint)?.isVisible = true
            findViewById<TextView>(R.id.text_auto_create_note).text = "已为您自动添加${number}条笔记提醒，点击查看"
            // Message 2 is sent after 3000 ms; the other hints use messages 1 and 3.
            MyHandler(currentActivity() as TenderDetailActivity).sendEmptyMessageDelayed(2, 3000)
        }
    }

    private fun exposure() {
        val layoutManager = findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)?.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        val stringBuilder = StringBuilder()
        // Only rows in the visible range whose view has an on-screen rect are counted. Rows
        // without an id (contentid 0 or a blank id) are skipped.
        for (i in first..end) {
            if (findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)[i].getGlobalVisibleRect(Rect())) {
                // A blank purchaseId reads ids from directAdapter; otherwise they come from
                // listAdapter.
                if (purchaseId.isNullOrBlank()) {
                    if (directAdapter?.getItem(i)?.contentid == 0) continue
                    stringBuilder.append("${directAdapter?.getItem(i)?.contentid},")
                } else {
                    if (listAdapter?.getItem(i)?.id.isNullOrBlank()) continue
                    stringBuilder.append("${listAdapter?.getItem(i)?.id},")
                }

                if (listAdapter?.getItem(i)?.ifContactLabel == true) {
                    BuryingPointUtil.save(3000055067L, "详情")
                }
            }
        }
        LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(stringBuilder.toString())))
        // Each collected id ends with a comma, and that trailing comma is sent as is. Nothing is
        // recorded when no id was collected.
        if (stringBuilder.toString().isNotEmpty()) {
            saveStayInLocal()
            val map = HashMap<String, Any>()
            map["contentId"] = stringBuilder.toString();
            map["currContentId"] = infoData?.contentid?.toString() ?: ""
            map["businessTitle"] = directBusinessTitle ?: ""
            BuryingPointUtil.save(3000003580L, map)
        }
    }

    private fun dynamicAdapterItemClick(item: MsgBeanDto) {
        // Users with a nonzero dengji or enterPriseType open the detail directly. Everyone else
        // gets the VIP popup, and only its btn_ok leads to payment with this page's search
        // context.
        if (UserInfoManager.getInstance().dengji() != 0 || UserInfoManager.getInstance().enterPriseType() != 0) {
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity").withString("contentid", item.contentid.toString()).withString("areaId", item.areaId).withString("provinceId", item.provinceId)
                .withBoolean("interrupt", true).navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
        } else {
            val custom = ZbVipPopView(this, "项目动态")
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(custom).show()
            custom.doClickResponse {
                if (it.id == R.id.btn_ok) {
                    appService?.goToPay(item.areaId, "14", PayEquityType.ZB.name, searchWord, contentid.toString(), searchType, position, 2, 1)
                }
            }

        }
    }

    private fun eightSec(isWb: Boolean?) {
        // GlobalScope is not tied to this activity's lifecycle; eightSecJob is the only handle
        // kept to this coroutine.
        eightSecJob = GlobalScope.launch {
            eightSecCoroutine(isWb, this@TenderDetailActivity)
        }
    }

    private fun disposeChangeBid(biaoshuId: String?) {
        biaoshuId?.apply {
            // Switch to the bid after the current one, wrapping around to the first
            var index = 0
            // The loop does not stop at a match, so a duplicated id resolves to its last position.
            // An id that is not found leaves index at 0, which selects the first bid.
            bidEntityList.forEachIndexed { i, data ->
                if (this == data.id) {
                    index = i + 1
                }
            }
            // Wraps past the end. With three bids and the current one at position 2, index becomes
            // 3 and then 0.
            if (index >= bidEntityList.size) {
                index = 0
            }
            bidEntityList[index]?.id?.let {
                presenter?.getBidDetail(it)
            }
        }
    }

    private fun disposeAttBottomHint(this1: TenderDetailActivity) {
        val rect = Rect()
        this1.findViewById<BLTextView>(R.id.download_attachment).getGlobalVisibleRect(rect)
        this1.findViewById<BottomArrowConstraintLayout>(R.id.bcl_att_download_hint)?.run {
            setArrowForX(rect.left.plus((rect.right.minus(rect.left)).div(2f))
                .minus(marginStart))
        }
        this1.findViewById<BottomArrowConstraintLayout>(R.id.bcl_att_download_hint)?.isVisible = true
        // The handler is created only when currentActivity() returns non-null.
        if (this1.currentActivity() != null) {
            MyHandler(this1.currentActivity() as TenderDetailActivity).sendEmptyMessageDelayed(1, 3000)
        }
    }

    /**
     * Returns false when the text has no layout yet or no lines; otherwise it is true only if the
     * first line is ellipsized.
     */
    private fun doesTextViewHaveEllipsis(tvDesc: TextView): Boolean {
        tvDesc.layout?.run {
            if (lineCount > 0) {
                val lastCharLayoutPos = getLineStart(0)
                val lastCharShownPos = getLineEnd(0)
                val originalText = tvDesc.text.subSequence(lastCharLayoutPos, lastCharShownPos).toString()
                if (getEllipsisCount(0) > 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun disposeExportFileHit() {
        findViewById<LinearLayout>(R.id.pc_look).post {
            BuryingPointUtil.save(3000601307L)
            val rect = Rect()
            findViewById<LinearLayout>(R.id.pc_look).getGlobalVisibleRect(rect)
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_export_success_hint)?.run {
                setArrowForX(rect.left.plus((rect.right.minus(rect.left)).div(2f)).minus(marginStart))
            }
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_export_success_hint)?.isVisible = true
            MyHandler(currentActivity() as TenderDetailActivity).sendEmptyMessageDelayed(3, 3000)
        }
    }

    private fun disposeDynamicConditionData(tempIndex: Int, data: MutableList<MsgBeanDto>): MutableList<MsgBeanDto> {
        // Returns at most three items around tempIndex. With five items, tempIndex 0 gives items
        // 0–2, tempIndex 2 gives items 1–3, tempIndex 4 gives items 2–4, and -1 gives the first
        // three. The result is a subList view over data, not a copy.
        return if (data.size > 3) {
            if (tempIndex > -1) {
                when (tempIndex) {
                    0 -> data.subList(0, 3)
                    data.size - 1 -> data.subList(data.size - 3, data.size)
                    else -> {
                        data.subList(tempIndex - 1, tempIndex + 2)

                    }
                }
            } else {
                data.subList(0, 3)
            }
        } else {
            return data
        }
    }

}
