package com.eltarix.module_me.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.InvoiceOrderDetail
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.InvoiceDetailViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import java.lang.ref.SoftReference

/**
 * Shows one order's detail. The page is in one of four states: 0 no network, 1 content, 2 loading,
 * 3 request failed.
 */
class InvoiceDetailActivity : BaseVMActivity<InvoiceDetailViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var orderId: String? = null

    @JvmField
    @Autowired
    var billType: String? = null

    override fun startObserve() {
        // Switch to the content state before filling the views, so the content is shown even when
        // the data is null.
        viewModel?.orderDetail?.observe(this, { t ->
            updatePageNetWork(1)
            updateUI(t)
        })

        // Error type 0 maps to the no-network state. Any other value maps to the request-failed
        // state.
        viewModel?.requestFail?.observe(this, { errorType ->
            updatePageNetWork(
                if (errorType == 0) { //网络异常
                    0
                } else { //接口异常
                    3
                }
            )
        })
    }

    override fun attachLayoutRes(): Int = R.layout.activity_invoice_detail

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_contact_service).clickWithTrigger {
            BuryingPointUtil.save(3000403217)
            JumpWXAppletUtil.jumpWXApple(
                this,
                "pages/appShowCode/appShowCode?openid=" + UserInfoManager.getInstance().openid +
                        "&entryType=MY_CUSTOMER" + "&valueName={\"entryType\":\"订单\"}", "MY_CUSTOMER_APP"
            )
        }
        findViewById<View>(R.id.v_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            requestData()
        }
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text = "订单详情"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility =
            View.VISIBLE

    }

    /**
     * Used on first load and by the refresh button. With no network the request is not sent at
     * all.
     */
    private fun requestData() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(0)   //显示网络不可用试图
        } else {
            updatePageNetWork(2)  //显示加载试图
            viewModel?.getInvoiceOrderDetail(orderId)
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/user/HbzInfo")
        // A null billType is written into the JSON as the text null.
        BuryingPointUtil.save(3000403102, "{\"text\":\"$billType\"}")
    }

    /**
     * Makes each non-null agreement text clickable at its last occurrence in content. Each
     * agreement must occur in content.
     */
    private fun setHtml(content: String, vipAgreement: String?, renewAgreement: String?) {
        val ss = SpannableString(content)
        vipAgreement?.let {
            var spanVip = SoftReference(object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (view is TextView) {
                        // Without this, LinkMovementMethod leaves the tapped span painted in the
                        // highlight colour.
                        view.highlightColor = Color.TRANSPARENT
                    }
                    BuryingPointUtil.save(3000403218, "{\"text\":\"会员协议\"}")
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString(
                            "jumpUrl",
                            "https://app.example/yfbNativeApp/h5_new/build/index.html#/member/pay_agreement?source=app"
                        )
                        .withString("webTitle", "会员服务协议")
                        .withBoolean("isShowTitleBottomLine", true)
                        .navigation()
                }

                // super is not called, so the link keeps the text's own colour and gets no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            // In "查看《自动续费协议》和《会员服务协议》", "《会员服务协议》" starts at 11 and has length 8, so the span
            // covers 11..19.
            val hyIndexStart = ss.lastIndexOf(it)
            ss.setSpan(
                spanVip.get(),
                hyIndexStart,
                hyIndexStart + it.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        renewAgreement?.let {
            var spanRenew = SoftReference(object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (view is TextView) {
                        view.highlightColor = Color.TRANSPARENT
                    }
                    BuryingPointUtil.save(3000403218, "{\"text\":\"自动续费协议\"}")
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString(
                            "jumpUrl",
                            "https://app.example/yfbNativeApp/h5_new/build/index.html#/member/agreement?source=app"
                        )
                        .withString("webTitle", "自动续费协议")
                        .withBoolean("isShowTitleBottomLine", true)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            // In the renewal text, "《自动续费协议》" starts at 2, so the span covers 2..10.
            val zdIndexStart = ss.lastIndexOf(it)
            ss.setSpan(
                spanRenew.get(),
                zdIndexStart,
                zdIndexStart + it.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tv_look_agreement).text = ss
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        findViewById<TextView>(R.id.tv_look_agreement).movementMethod =
            LinkMovementMethod.getInstance()
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        //0,网络问题   1,接口错误
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 接口异常或网络异常   显示界面操作
     *
     * @param state 0网络异常  2显示加载页面 1内容正常显示  3接口错误
     */
    private fun updatePageNetWork(state: Int) {
        // If any view lookup or cast fails, the exception is printed and the remaining visibility
        // changes are skipped.
        try {
            // Only the two failure states record a failed refresh point.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            //网络连接错误
            findViewById<View>(R.id.v_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE

            if (state == 0) {
                showNetWorkErrorMsg(0) //提示网络异常
            }
            if (state == 3) {
                showNetWorkErrorMsg(1) //提示接口异常
            }
            // Content is visible only in state 1. States 0 and 3 show the error view, and state 2
            // shows the loading view.
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            //加载界面
            if (state == 2) {
                // The loading animation is loaded only when entering state 2.
                val loadingImg = findViewById<View>(R.id.v_loading).findViewById<View>(R.id.loading) as ImageView
                loadImage(
                    loadingImg,
                    R.drawable.loading,
                    true
                )
            }
            findViewById<View>(R.id.v_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null data leaves the views empty.
     */
    private fun updateUI(data: InvoiceOrderDetail?) {
        data ?: return
        findViewById<TextView>(R.id.tv_vip_type).text = data.title
        findViewById<TextView>(R.id.tv_order_number).text = data.transactionId
        findViewById<TextView>(R.id.tv_pay_time).text = data.payTime
        findViewById<TextView>(R.id.tv_vip_time).text = data.durationStr
        findViewById<TextView>(R.id.tv_area).text = data.payAreas
        findViewById<TextView>(R.id.tv_pay_type).text = data.payChannel
        findViewById<TextView>(R.id.tv_total_price).text = data.totalFee
        // The original price row is removed when there is no value. The discount below uses
        // INVISIBLE instead, so it keeps its space.
        if (!TextUtils.isEmpty(data.originalFee)) {
            findViewById<LinearLayout>(R.id.ll_original_price).visibility = View.VISIBLE
            ("￥" + data.originalFee).also {
                findViewById<TextView>(R.id.tv_original_price).text = it
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_original_price).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.discountFee)) {
            findViewById<TextView>(R.id.tv_discounts_price).visibility = View.VISIBLE
            ("优惠￥" + data.discountFee).also {
                findViewById<TextView>(R.id.tv_discounts_price).text = it
            }
        } else {
            findViewById<TextView>(R.id.tv_discounts_price).visibility = View.INVISIBLE
        }

        // Renewal orders link both agreements. Other orders link only the membership agreement.
        val content = if (data.renewalOrder) {
            "查看《自动续费协议》和《会员服务协议》"
        } else {
            "查看《会员服务协议》"
        }
        val vipAgreement = "《会员服务协议》"
        val renewAgreement = if (data.renewalOrder) {
            "《自动续费协议》"
        } else {
            null
        }
        setHtml(content, vipAgreement, renewAgreement)
    }
}
