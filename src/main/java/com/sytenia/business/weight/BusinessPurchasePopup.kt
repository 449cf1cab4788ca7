package com.sytenia.business.weight

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BusinessPaymentModel
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.BusinessPaymentBean
import com.eltarix.yfb.bean.ZbOpeningDurationBean
import com.sytenia.business.R
import com.sytenia.business.adapter.BusinessPriceAdapter
import com.sytenia.business.dialog.AliWxPayDialog

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BusinessPurchasePopup : BottomPopupView {

    val adapter = BusinessPriceAdapter()
    private var value: String = ""
    private var alertType: Int? = 1
    private var isContractor: String? = null
    private var point: Long? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        isContractor: String?,
        alertType: Int?,
        value: String,
    ) : this(context) {
        this.isContractor = isContractor
        this.value = value
        this.alertType = alertType
    }

    constructor(
        context: Context,
        isContractor: String?,
        point: Long?,
        value: String,
    ) : this(context) {
        this.isContractor = isContractor
        this.point = point
        this.value = value
    }

    private fun initListener() {
        findViewById<BLTextView>(R.id.tv_click_buy)?.clickWithTrigger {
            // With nothing selected, the payment bean gets a null month and a null amount.
            val selectItem = adapter.getSelectItem()
            AliWxPayDialog.Builder(context)
                .createBusinessPay(
                    BusinessPaymentBean(
                        sjComboNo = selectItem?.month?.toInt(),
                        totalPrice =  selectItem?.actualPrice,
                        isContractor = isContractor
                    )
                )
            BuryingPointUtil.save(3190003017L, value)
            dismiss()
        }
        adapter.setOnItemClickListener { adapter, view, i ->
            //埋点
            HashMap<String, Any>().apply {
                // Inside this lambda `adapter` is the listener's parameter, which shadows the
                // field, so the field is reached through `this.adapter` below. Items are cast to
                // ZbOpeningDurationBean.
                this["pickedComMonth"] = (adapter.data[i] as ZbOpeningDurationBean).month
                BuryingPointUtil.save(3190003016L, this)
            }
            this.adapter.setSelectPosition(i)
            // The selected item is read after setSelectPosition, so the header shows the price of
            // the item just tapped.
            setTotalPrice(
                this.adapter.getSelectItem()?.actualPrice,
                this.adapter.getSelectItem()?.originalPrice,
                this.adapter.getSelectItem()?.bottomText
            )
        }

        findViewById<ImageView>(R.id.close_dialog)?.clickWithTrigger {
            BuryingPointUtil.save(3190052026L)
            dismiss()
        }

        findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            purchasePayData()
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_price).adapter = adapter

    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        BuryingPointUtil.save(3190052075L, value)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_member_business
    }

    /**
     * Pricing is fetched again each time onShow() runs, after the super call.
     */
    override fun onShow() {
        super.onShow()
        purchasePayData()
    }

    private fun showToast() {
        CustomToast(BaseApplication.getInstance(), "网络不可用，请检查网络设置").show()
    }

    private fun updateData(data: BusinessPaymentModel) {
        adapter.setNewData(data.openingDurationList)
        // If several items are flagged as default, the last one wins for both the header price and
        // the selection.
        data.openingDurationList?.forEachIndexed { index, item ->
            if (item.whetherDefaultSelected) {
                setTotalPrice(item.actualPrice, item.originalPrice, item.bottomText)
                if (index >= 0 && index < adapter.data.size) { //选中默认项
                    adapter.setSelectPosition(index)
                }
            }
        }
    }

    /* 付款接口 */
    private fun purchasePayData() {
        if (!NetWorkUtil.hasNet(context.applicationContext)) {
            showPageNetState(0)
            return
        }
        // Hides the price views and disables buy until a response arrives.
        showPageNetState(2)
        /* 15秒超时时间 */
        RetrofitNocacheApi.getInstance().service.businessPayData("")
            .timeout(15000, TimeUnit.MILLISECONDS)
            ?.doResponse(
                null,
                { t, e ->
                    if (!isShow) return@doResponse
                    // A timeout gets state 0, the same "network unavailable" toast as having no
                    // connection, while any other failure gets state 3 and the "system busy"
                    // toast.
                    showPageNetState(if (t is TimeoutException) 0 else 3)
                },
                { },
                {
                    // The response can arrive after the popup has been dismissed, so views are
                    // only updated while it is still showing.
                    if (!isShow) return@doResponse
                    showPageNetState(1)
                    updateData(it.data)
                },
                false
            )
    }

    //更新顶部价格数据
    private fun setTotalPrice(price: String?, originalPrice: String?, bottomText: String?) {

        // No "¥" is added here because tv_price_symbol shows it separately, while the original
        // price gets its own prefix.
        findViewById<TextView>(R.id.tv_totalPrice).text =
            if (price.isNullOrBlank()) "" else "$price"
        findViewById<TextView>(R.id.tv_original_price).apply {
            text = if (originalPrice.isNullOrBlank()) "" else "¥$originalPrice"
            paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        findViewById<TextView>(R.id.tv_hint).text = if (bottomText.isNullOrBlank()) "" else "$bottomText"
    }

    /**
     * The states are 0 for no network or a timeout, 1 for loaded, 2 for loading and 3 for a server
     * error. Any other value hides the price views and the loading view and disables the buy
     * button.
     */
    fun showPageNetState(netState: Int) {
        if (netState == 0 || netState == 3)
            // A failed refresh is recorded for both state 0 and state 3.
            BuryingPointUtil.saveRefreshPagePoint(false)

        if (netState == 3) {
            Toast.makeText(context, "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show()
        }
        if (netState == 0) showToast()

        findViewById<ConstraintLayout>(R.id.cl_middle)?.isVisible = (netState == 1)
        findViewById<TextView>(R.id.tv_price_symbol)?.isVisible = (netState == 1)
        findViewById<TextView>(R.id.tv_totalPrice)?.isVisible = (netState == 1)
        findViewById<TextView>(R.id.tv_price_label)?.isVisible = (netState == 1)
        findViewById<TextView>(R.id.tv_original_price)?.isVisible = (netState == 1)

        findViewById<BLTextView>(R.id.tv_click_buy).apply {
            isEnabled = (netState == 1)
        }

        if (netState == 2) {
            findViewById<ImageView>(R.id.iv_loading).apply {
                loadImage(R.drawable.icon_loading, true)
            }
        }

        findViewById<BLLinearLayout>(R.id.ll_loading).isVisible = (netState == 2)
    }

}
