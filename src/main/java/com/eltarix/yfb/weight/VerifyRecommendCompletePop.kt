package com.eltarix.yfb.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.UnfinishedDemandList
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

//未确认完成的订单提示

class VerifyRecommendCompletePop(context: Context, val demandList:List<UnfinishedDemandList>? = null) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_verify_recommend_complete
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {

        val tvNum = findViewById<TextView>(R.id.tv_unfinished_num)
        // The count and the two text runs are colored separately through inline font tags.
        val html = "<font color='#191919'>您有</font> <font color='#EF7419'>${demandList?.size}笔</font> <font color='#191919'>订单未确认完成</font>"
        tvNum.text = HtmlUtil.loadHtml(html)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // Close and confirm record different event ids, so each button's usage can be told
            // apart.
            BuryingPointUtil.save(3000102215)
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_verify).clickWithTrigger {
            BuryingPointUtil.save(3000102214)
            // Navigation waits until the popup has finished dismissing. A null or empty list only
            // closes the popup, and only the first unfinished order is opened.
            dismissWith {
                if (demandList != null && demandList.isNotEmpty()) {
                    val demandBean = demandList[0]
                    demandBean?.let {
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 9)
                            .withString("recommendOrderId", it.orderId?.toString())
                            .withString("recommender", it.isRefer.toString())
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Records event 3000102303 after the base onShow() has run.
     */
    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000102303)
    }

}
