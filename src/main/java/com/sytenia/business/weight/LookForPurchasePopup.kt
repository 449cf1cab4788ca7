package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.PurchaseServerPay
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.PurchasePaymentBean
import com.sytenia.business.R
import com.sytenia.business.adapter.PurchasePriceAdapter
import com.sytenia.business.dialog.AliWxPayDialog

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * @Description: 我要寻采购
 */
class LookForPurchasePopup : BottomPopupView {
    private var purchaseAskId: Int? = null // 需求id
    val adapter = PurchasePriceAdapter()
    private var purchaseServerPay: PurchaseServerPay? = null
    private var channelType: Int = 0 //渠道
    private var isContractor: String? = null
    private var point: Long? = null // 我要寻采购内购点击埋点

    private var isSeeMore: Boolean? = false
    private var entrance: Int = -1

    constructor(
        context: Context,
        purchaseAskId: Int,
        channelType: Int,
        isContractor: String?,
        point: Long?,
        purchaseServerPay: PurchaseServerPay?
    ) : this(context) {
        this.purchaseServerPay = purchaseServerPay
        this.purchaseAskId = purchaseAskId
        this.channelType = channelType
        this.isContractor = isContractor
        this.point = point
    }

    constructor(
        context: Context,
        purchaseAskId: Int,
        channelType: Int,
        isContractor: String?,
        entrance: Int,
        isSeeMore: Boolean?,
        purchaseServerPay: PurchaseServerPay? = null
    ) : this(context) {
        this.purchaseServerPay = purchaseServerPay
        this.purchaseAskId = purchaseAskId
        this.channelType = channelType
        this.isContractor = isContractor
        this.entrance = entrance
        this.isSeeMore = isSeeMore
    }

    constructor(context: Context) : super(context)

    override fun getImplLayoutId() = R.layout.popup_look_for_purchase

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    /**
     * Runs the base step first, then requests the price rows; replies that arrive once the popup
     * is no longer shown are dropped.
     */
    override fun onShow() {
        super.onShow()
        purchasePayData()
    }

    private fun initListener() {
        findViewById<BLTextView>(R.id.tv_click_buy)?.clickWithTrigger { // 立即支付购买
            // selectItem is null until a row is selected or a default is applied, so count and
            // totalPrice can reach the payment as null.
            val selectItem = adapter.getSelectItem()
            AliWxPayDialog.Builder(context).createPurchasePay(
                PurchasePaymentBean(
                    purchaseAskId,
                    selectItem?.count,
                    selectItem?.totalPrice,
                    channelType,
                    isContractor = isContractor
                )
            )

            // 埋点
            when (entrance) {
                // entrance stays -1 when built with the point constructor, so none of these events
                // are recorded then.
                0 -> {
                    BuryingPointUtil.save(3190226002)
                }

                1 -> {
                    BuryingPointUtil.save(3190226004)
                }

                2 -> {
                    BuryingPointUtil.save(3190226006)
                }
            }

            StatisticsUtil.statistics(232043)
            BuryingPointUtil.save(3030060333L, selectItem?.totalPrice)
            // Only the point constructor sets point; otherwise this is skipped.
            point?.let {
                BuryingPointUtil.save(it)
            }
            dismiss()
        }

        // 价格切换
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectPosition(position)
            // Nothing selected gives count 0, e.g. {"value":0}; count 3 gives {"value":3}.
            BuryingPointUtil.save(3000302200, "{\"value\":${adapter.getSelectItem()?.count ?: 0}}")
            setTotalPrice(adapter.getSelectItem()?.totalPrice)
        }

        findViewById<ImageView>(R.id.close_dialog)?.clickWithTrigger {
            BuryingPointUtil.save(3000302201)
            dismiss()                                                   // 关闭
        }

        findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger { // 点击刷新重新请求
            BuryingPointUtil.saveRefreshPagePoint()
            purchasePayData() // 网络接口请求
        }
    }

    private fun initView() {
        BuryingPointUtil.save(3000419305L)
        findViewById<RecyclerView>(R.id.rv_price).adapter = adapter
    }

    /**
     * 价格行数据解析
     */
    private fun purchasePayData() {
        // Offline skips the request and goes straight to state 0.
        if (NetWorkUtil.hasNet(context.applicationContext)) {
            showPageNetState(2)
            val request = RetrofitNocacheApi.getInstance().service
                .purchasePayData()
                .timeout(15000, TimeUnit.MILLISECONDS) // 设置超时时长
            request?.doResponse(
                null,
                { t, errorMsg ->
                    if (!isShow) return@doResponse
                    // A timeout shows the same view and toast as no network (0); any other error
                    // shows the busy toast (3).
                    showPageNetState(if (t is TimeoutException) 0 else 3)
                },
                {},
                { result ->
                    if (!isShow) return@doResponse
                    showPageNetState(1)
                    updateData(result.data)
                },
                false
            )
        } else {
            showPageNetState(0)
        }
    }

    private fun setTotalPrice(totalPrice: String?) {
        // A null price keeps the amount already shown.
        if (totalPrice != null) {
            findViewById<TextView>(R.id.tv_totalPrice).text = totalPrice
        }
    }

    private fun showToast() {
        CustomToast(
            BaseApplication.getInstance(),
            "网络不可用，请检查网络设置"
        ).show()
    }

    private fun updateData(result: PurchaseServerPay) {
        // Data is set before the loop so the bounds check below sees the new row count. If several
        // rows are flagged default, the last one wins for both the price and the selection.
        adapter.setNewData(result.purchaseServerList)
        result.purchaseServerList.forEachIndexed { index, item ->
            if (item.whetherDefaultSelected) {
                setTotalPrice(item.totalPrice)
                if (index in 0 until adapter.data.size) adapter.setSelectPosition(index)
            }
        }
    }

    /**
     * 基础网络显示处理
     * 0：网络不可用，1successContent，2loadingView，3 网络异常
     */
    fun showPageNetState(netState: Int) {
        // States 0 and 3 both show the retry block.
        if (netState == 0 || netState == 3) {
            BuryingPointUtil.saveRefreshPagePoint(false)
        }
        findViewById<BLLinearLayout>(R.id.ll_not_network)
            .visibility = if (netState == 0 || netState == 3) View.VISIBLE else View.GONE
        if (netState == 3) {
            Toast.makeText(context, "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show()
        }
        if (netState == 0) {
            showToast()
        }
        findViewById<ConstraintLayout>(R.id.cl_middle)
            .visibility = if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_price_symbol)
            .visibility = if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_totalPrice)
            .visibility = if (netState == 1) View.VISIBLE else View.GONE
        // Buying is only possible once prices have loaded (state 1).
        findViewById<BLTextView>(R.id.tv_click_buy).isEnabled = netState == 1
        if (netState == 2) {
            findViewById<ImageView>(R.id.iv_loading).loadImage(
                R.drawable.icon_loading,
                true
            )
        }
        findViewById<BLLinearLayout>(R.id.ll_loading)
            .visibility = if (netState == 2) View.VISIBLE else View.GONE
    }
}
