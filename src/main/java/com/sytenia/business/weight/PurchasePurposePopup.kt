package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.eltarix.yfb.bean.PurchasePurposePaymentBean
import com.sytenia.business.R
import com.sytenia.business.adapter.PurchasePurposeAdapter
import com.sytenia.business.dialog.AliWxPayDialog

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * @Description 采购意向购买弹窗
 */
class PurchasePurposePopup : BottomPopupView {
    val adapter = PurchasePurposeAdapter()

    /**
     * 从哪里跳转
     * 0:订阅采购意向
     * 1:大搜采购意向
     * 2:搜索采购意向icon
     * 3:我跟进的项目
     * 4:我的足迹
     * 5:同类项目推荐
     * 6:我的会员中心
     */
    private var alertType: Int? = 1

    /**
     * 是否是承包商
     */
    private var isContractor: String? = null
    private var point: Long?=null

    constructor(context: Context) : super(context)
    constructor(context: Context, isContractor: String?,alertType: Int? ) : this(context) {
        this.isContractor = isContractor
        this.alertType=alertType
    }
    /**
     * This constructor leaves alertType at its default of 1.
     */
    constructor(context: Context, isContractor: String?,point: Long?) : this(context) {

        this.isContractor = isContractor
        this.point=point
    }

    override fun getImplLayoutId(): Int = R.layout.popup_member_purchase_purpose
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()

        // The payload is built only when alertType is set, e.g. 0 gives {diffPath:"订阅采购意向"}. A
        // null alertType sends null, and a code outside 0–6 sends an empty diffPath.
        BuryingPointUtil.save(3190050012, alertType?.let { "{diffPath:\"${getPointValue(it)}\"}" })

    }

    override fun onShow() {
        super.onShow()
        purchasePayData()
    }

    private fun initListener() {
        findViewById<BLTextView>(R.id.tv_click_buy)?.clickWithTrigger {
            val bean = adapter.getSelectItem()
            AliWxPayDialog.Builder(context)
                .createPurchasePurposePay(
                    PurchasePurposePaymentBean(
                        piComboNo = if (bean?.month != null) Integer.parseInt(bean.month!!) else null,
                        totalPrice = bean?.actualPrice,
                        isContractor = isContractor
                    )
                )
            BuryingPointUtil.save(3190050013, alertType?.let { "{diffPath:\"${getPointValue(it)}\"}" })
            dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectPosition(position)
            // selectPosition is set first so getSelectItem returns the tapped item and the totals
            // follow it.
            adapter.getSelectItem()?.run {
                setTotalPrice(actualPrice, originalPrice, bottomText)
            }
        }

        findViewById<ImageView>(R.id.close_dialog)?.clickWithTrigger {
            BuryingPointUtil.save(3000111201)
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

    /**
     * 获取采购意向购买数据
     * */
    @SuppressLint("CheckResult")
    private fun purchasePayData() {
        if (NetWorkUtil.hasNet(context.applicationContext)) {

            showPageNetState(2)
            RetrofitNocacheApi.getInstance()
                .service
                .purchaseIntentionPayData("")
                .timeout(15_000, TimeUnit.MILLISECONDS)
                ?.doResponse(null, onError = { t, _ ->
                    if (isShow) {
                        // A timeout is shown like a missing network (state 0, network toast), and
                        // any other failure gives state 3 with the busy toast. The isShow check
                        // keeps a late reply from touching views after the popup has closed.
                        showPageNetState(if (t is TimeoutException) 0 else 3)
                    }
                }, onFinish = {
                }, onSuccess = {
                    if (isShow) {
                        // The content area is made visible before updateData fills the list and
                        // the default price.
                        showPageNetState(1)
                        updateData(it.data)
                    }
                }, false)
        } else {
            showPageNetState(0)
        }

    }

    private fun setTotalPrice(price: String?, originalPrice: String?, bottomText: String?) {
        findViewById<TextView>(R.id.tv_totalPrice).text = if (!price.isNullOrBlank()) price else ""
        findViewById<TextView>(R.id.tv_original_price).text =

            if (!originalPrice.isNullOrBlank()) "¥${originalPrice}" else ""
        // Assigning flags replaces the paint flags with strike-through alone, so the original
        // price is always struck out.
        findViewById<TextView>(R.id.tv_original_price)?.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

        findViewById<TextView>(R.id.tv_duration_tip)?.text = bottomText ?: ""
    }

    private fun showToast() {
        CustomToast(
            BaseApplication.getInstance(), "网络不可用，请检查网络设置"
        ).show()
    }

    private fun updateData(contentList: BusinessPaymentModel) {
        adapter.setNewData(contentList.openingDurationList)
        val list = contentList.openingDurationList
        // If several items are flagged default, the last one wins for both the price and the
        // selection. If none is flagged, the price texts are left untouched.
        list?.forEachIndexed { index, bean ->
            if (bean.whetherDefaultSelected) {

                setTotalPrice(bean.actualPrice, bean.originalPrice, bean.bottomText)

                // 选中默认项
                if (index in adapter.data.indices) {
                    adapter.setSelectPosition(index)
                }
            }
        }
    }


    /**
     * 显示布局及提示
     */
    fun showPageNetState(netState: Int) {
        // netState codes: 0 means no network or timeout, 1 loaded, 2 loading, 3 service error.
        // Only 0 and 3 log a refresh-page point, and the buy button is enabled only in state 1.
        if (netState == 0 || netState == 3) { //刷新页面埋点
            BuryingPointUtil.saveRefreshPagePoint(false)
        }
        //无网络或服务异常时
        findViewById<LinearLayout>(R.id.ll_not_network).visibility =
            if (netState == 0 || netState == 3) View.VISIBLE else View.GONE
        //服务异常
        if (netState == 3) {
            Toast.makeText(context, "系统繁忙，请稍后重试~", Toast.LENGTH_SHORT).show()
        }
        if (netState == 0) {
            //这里控制无网络错误弹窗
            showToast()
        }
        findViewById<ConstraintLayout>(R.id.cl_middle)?.visibility =
            if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_price_symbol)?.visibility =
            if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_totalPrice)?.visibility =
            if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_price_label)?.visibility =
            if (netState == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_original_price)?.visibility =
            if (netState == 1) View.VISIBLE else View.GONE
        findViewById<BLTextView>(R.id.tv_click_buy).isEnabled =
            netState == 1
        //loading
        if (netState == 2) {
            // The loading animation is started only when entering state 2.
            findViewById<ImageView>(R.id.iv_loading).loadImage(R.drawable.icon_loading, true)
        }
        findViewById<BLLinearLayout>(R.id.ll_loading).visibility =
            if (netState == 2) VISIBLE else GONE
    }

    /**
     * 从哪里跳转
     * 0: 订阅采购意向
     * 1:大搜采购意向
     * 2:搜索采购意向icon
     * 3:我跟进的项目
     * 4:我的足迹
     * 5:同类项目推荐
     * 6:我的会员中心
     */

    private fun getPointValue(alterType: Int): String {
        // Codes outside 0–6 return an empty string.
        var value = ""

        when (alterType) {
            0 -> value = "订阅采购意向"

            1 -> value = "大搜采购意向"

            2 -> value = "搜索采购意向icon"

            3 -> value = "我跟进的项目"

            4 -> value = "我的足迹"

            5 -> value = "同类项目推荐"

            6 -> value = "我的会员中心"

        }
        return value
    }
}
