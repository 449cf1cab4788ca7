package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.InvoiceDetailModel
import com.eltarix.module_me.weight.ImageTextView
import com.eltarix.module_me.weight.LabelTextView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * 发票详情页面
 */
@Route(path = "/module_meactivity/InvoiceDetailsActivity")
class InvoiceDetailsActivity : BaseVMActivity<InvoiceDetailModel, ViewDataBinding>() {

    /**
     * Assigned in initView and used again in onActivityResult and the observer after tip_tv has
     * been removed from constraintLayout.
     */
    private lateinit var tip_tv: TextView
    private lateinit var constraintLayout: ConstraintLayout

    @JvmField
    @Autowired
    var payLogId = ""

    /**
     * Keeps 0 when the intent has no "cstatus" extra; requestData reads it to derive the
     * re-invoice flag.
     */
    @JvmField
    @Autowired
    var cstatus = 0  //发票状态 申请发票需要

    /**
     * false means the extra rows are folded; only showAnimation flips it.
     */
    private var show = false //点击显示更多

    // 发票网络请求接口中的响应对象
    private var data: InvoiceDetail? = null

    /**
     * Entries are nullable because findViewById returns null for ids missing from the layout;
     * initView shows this group.
     */
    private val group: List<View?> by lazy {
        listOf(findViewById<TextView>(R.id.email_info_tv),
            findViewById<LabelTextView>(R.id.email_tv),
            findViewById<LabelTextView>(R.id.tv_name),
            findViewById<LabelTextView>(R.id.tv_phone))
    }


    /**
     * initView hides this group, and the observer only shows the express company and number rows.
     */
    private val group1: List<View?> by lazy {
        listOf(findViewById<TextView>(R.id.logistic_info_tv),
            findViewById<View>(R.id.deliver_1),
            findViewById<LabelTextView>(R.id.express_company_tv),
            findViewById<LabelTextView>(R.id.express_no_tv),
            findViewById<LabelTextView>(R.id.received_address_tv),
            findViewById<LabelTextView>(R.id.received_name_tv),
            findViewById<LabelTextView>(R.id.received_phone_tv))
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_invoice_details
    }

    override fun initData() {
        //加载中动画
        requestData(false, false)
    }

    override fun initListener() {
        //重新申请发票的点击事件

        findViewById<BLTextView>(R.id.resave_invoce)?.clickWithTrigger {
            // Ignores clicks until the first detail response has been stored.
            if (data == null) return@clickWithTrigger
            BuryingPointUtil.save(3000403206)
            val intent = Intent(this, RequestInvoiceActivity::class.java)
            intent.putExtra("invoice_data", data)
            startActivityForResult(intent, REQUEST_CODE)
        }


        //点击跳转我的订单页
        findViewById<LabelTextView>(R.id.orders_tv)?.clickWithTrigger {
            // Navigation uses the loaded detail's logId, so nothing happens before data arrives or
            // when logId is null.
            gotoInvoiceDetailActivity(payLogId)
        }

        //无网络页面刷新按钮的点击事件
        findViewById<View>(R.id.invoice_detail_not_network).findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData(false, false)
            }
    }

    override fun initView() {
        //发票详情
        findViewById<TextView>(R.id.tv_tittle).text = "发票详情"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        // Name and phone are shown here but hidden again by the observer when invoiceType is 0.
        group.forEach { view -> view?.visibility = View.VISIBLE }
        group1.forEach { view -> view?.visibility = View.GONE }

        constraintLayout = findViewById<ConstraintLayout>(R.id.cc)
        tip_tv = findViewById<View>(R.id.tip_tv) as TextView
        tip_tv.text = HtmlUtil.loadHtml("说明：<br/>点击下方【申请重开发票】按钮，可以修改开票信息并重新开具发票，" + "<font color='#F4513B'>每张发票最多重开一次，</font>请谨慎填写开票信息")

        // Icon, text and event are chosen from the old value of show before showAnimation flips
        // it; e.g. show false gives the up arrow, "收起" and the rows expanded.
        findViewById<ImageTextView>(R.id.fold_tv)?.setOnClickListener {
            val fold_tv2 = findViewById<ImageTextView>(R.id.fold_tv)
            fold_tv2?.setImageInView(
                ImageTextView.RIGHT,
                if (show) R.mipmap.icon_down_arrow else R.mipmap.icon_up_arrow
            )
            val event = """{"state":"${if (show) "收起" else "展开更多信息"}"}"""
            BuryingPointUtil.save(3000403204, event)
            findViewById<ImageTextView>(R.id.fold_tv)?.text =
                if (show) "展开更多信息" else "收起"
            showAnimation(show)
        }
    }

    //修改发票
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode 1 from RequestInvoiceActivity means the invoice was reissued. Because each
        // invoice can be reissued only once, the button and tip are removed before the refresh.
        if (resultCode == 1 && REQUEST_CODE == requestCode) {
            if (data != null) {
                data.getStringExtra("payLogId")?.let { payLogId = it }
            }
            findViewById<FrameLayout>(R.id.bottom_layout).visibility = View.GONE
            tip_tv.visibility = View.GONE
            // If the observer already removed tip_tv, this finds no child and does nothing.
            constraintLayout.removeView(tip_tv)
            // isResult true skips the loading page and reports failures as toasts; re-invoice is
            // forced true.
            requestData(true, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the page event below is recorded against this page id.
        PageId.currentPageId = "/user/ReceiptOrderInfo"
        BuryingPointUtil.save(3000403103)
    }

    override fun startObserve() {
        /**
         * 发票详情数据回调监听
         */
        viewModel?.responseSuccess?.observe(this) {
            // Switches to the content page before the fields are filled.
            updatePageNetWork(1)
            data = it
            if (it?.invoiceType != 0) {
                findViewById<LabelTextView>(R.id.tv_name).visibility = View.VISIBLE
                findViewById<LabelTextView>(R.id.tv_phone).visibility = View.VISIBLE
            } else {
                findViewById<LabelTextView>(R.id.tv_name).visibility = View.GONE
                findViewById<LabelTextView>(R.id.tv_phone).visibility = View.GONE
            }
            // Only cstatus 2 keeps the reissue button and the tip; every other status removes
            // them.
            when (data!!.cstatus) {
                2 -> {}
                else -> {
                    findViewById<FrameLayout>(R.id.bottom_layout).visibility = View.GONE
                    tip_tv.visibility = View.GONE
                    constraintLayout.removeView(tip_tv)
                }

            }
            //快递状态进行非空判断
            it?.apply {
                // Express company and number are shown only when invoiceStatus is 2.
                val isExpressNetwork: Int = invoiceStatus
                findViewById<LabelTextView>(R.id.express_company_tv)?.visibility =
                    if (isExpressNetwork == 2) View.VISIBLE else View.GONE
                findViewById<LabelTextView>(R.id.express_no_tv)?.visibility =
                    if (isExpressNetwork == 2) View.VISIBLE else View.GONE
            }

            //发票状态
            findViewById<TextView>(R.id.invoice_status)?.text = it?.cstatusCn
            // Statuses 2 and 5 share color_0DBE45, 4 uses color_F4513B, and all others use
            // color_F89421.
            findViewById<TextView>(R.id.invoice_status)?.setTextColor(
                when (it?.cstatus) {
                    2 -> {
                        ContextCompat.getColor(this, R.color.color_0DBE45)
                    }
                    4 -> {
                        ContextCompat.getColor(this, R.color.color_F4513B)
                    }
                    5 -> {
                        ContextCompat.getColor(this, R.color.color_0DBE45)
                    }
                    20 -> {
                        ContextCompat.getColor(this, R.color.color_F89421)
                    }
                    else -> {
                        ContextCompat.getColor(this, R.color.color_F89421)
                    }
                }
            )//需要改变颜色的标签
            // Null or empty values show "--" instead of a blank row.
            findViewById<LabelTextView>(R.id.address_tv)?.setContentText(if (TextUtils.isEmpty(it?.address)) "--" else it?.address)
            findViewById<LabelTextView>(R.id.phone_tv)?.setContentText(if (TextUtils.isEmpty(it?.telePhone)) "--" else it?.telePhone)
            findViewById<LabelTextView>(R.id.bank_tv)?.setContentText(if (TextUtils.isEmpty(it?.openingBank)) "--" else it?.openingBank)
            findViewById<LabelTextView>(R.id.account_tv)?.setContentText(if (TextUtils.isEmpty(it?.bankAccount)) "--" else it?.bankAccount)
            // A null field leaves the row's previous text unchanged.
            it?.invoiceTypeCn?.apply { findViewById<LabelTextView>(R.id.tv_invoice_type)?.setContentText(this) }   //发票类型
            it?.company?.apply { findViewById<LabelTextView>(R.id.company_tv).setContentText(this) }
            it?.taxpayerNumber?.apply { findViewById<LabelTextView>(R.id.tax_tv).setContentText(this) }
            it?.totalFee?.apply {
                findViewById<LabelTextView>(R.id.invoice_price_tv).contentAsHtmlShow("¥$this")
            }   //发票金额
            it?.applyTime?.apply {
                findViewById<LabelTextView>(R.id.app_time_tv).setContentText(this)
            }   //申请时间
            it?.orderCount?.apply {
                // For example, orderCount 3 gives "1张发票，含3个订单".
                findViewById<LabelTextView>(R.id.orders_tv).setLabelText(
                    "1张发票，含${this}个订单"
                )

                findViewById<LabelTextView>(R.id.orders_tv).setLabelTextColor(
                    ContextCompat.getColor(this@InvoiceDetailsActivity, R.color.color_191919)
                )

            }  //所含订单

            it?.email?.apply {
                findViewById<LabelTextView>(R.id.email_tv).setContentText(this)
            }
            it?.name?.apply {
                findViewById<LabelTextView>(R.id.tv_name).setContentText(this)
            }
            it?.phone?.apply {
                findViewById<LabelTextView>(R.id.tv_phone).setContentText(this)
            }

            // After every response these rows stay VISIBLE with height 0, so they stay folded
            // until fold_tv expands them.
            findViewById<LabelTextView>(R.id.address_tv)?.apply {
                val params = layoutParams as? LinearLayout.LayoutParams
                params?.height = 0
                layoutParams = params
            }?.visibility = View.VISIBLE

            findViewById<LabelTextView>(R.id.bank_tv)?.apply {
                val params = layoutParams as? LinearLayout.LayoutParams
                params?.height = 0
                layoutParams = params
            }?.visibility = View.VISIBLE

            findViewById<LabelTextView>(R.id.account_tv)?.apply {
                val params = layoutParams as? LinearLayout.LayoutParams
                params?.height = 0
                layoutParams = params
            }?.visibility = View.VISIBLE
        }
        // If first is true, only a toast is shown; otherwise the page switches state. second 0
        // means no network, and any other value means system busy.
        viewModel?.requestFail?.observe(this) {
            if (it.first) {
                showNetWorkErrorMsg(if (it.second != 0) 1 else 0)
            } else {
                updatePageNetWork(if (it.second != 0) 3 else 0)
            }
        }
    }

    /**
     * 加载发票详情数据
     */
    private fun requestData(
        isResult: Boolean,
        isReInvoice: Boolean?
    ) {
        val hasNet = NetWorkUtil.hasNet(applicationContext)
        if (hasNet) {
            if (!isResult) {
                updatePageNetWork(2)
            }

            // false is replaced by a value derived from cstatus: 4 or 5 give true, others false.
            // true passes through, and null sends no request.
            val realReInvoice = if (isReInvoice == false) {
                when (cstatus) {
                    5, 4 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            } else {
                isReInvoice
            }

            if (realReInvoice != null) {
                viewModel?.queryInvoiceDetail(
                    payLogId,
                    realReInvoice,
                    isResult
                )
            }
        } else {
            if (!isResult) {
                updatePageNetWork(0)
            } else {
                showNetWorkErrorMsg(0)
            }

        }
    }


    //========================动画========================================
    private fun animScaleBig() {
        // Converted to pixels and truncated.
        val height2 = resources.getDimension(R.dimen.dp_44).toInt()
        setViewHeight(height2)
    }

    private fun animScaleSmall() {
        setViewHeight(0)
    }

    /**
     * The argument is the state before the click: true folds the rows and leaves show false, and
     * false expands them and sets show true.
     */
    private fun showAnimation(mShow: Boolean) {
        this.show = !mShow
        if (!mShow) {
            animScaleBig()
        } else {
            animScaleSmall()
        }
    }


    /**
     * Each cast throws if the row's parent is not a LinearLayout.
     */
    private fun setViewHeight(height2: Int) {
        val lp1 =
            findViewById<LabelTextView>(R.id.address_tv).layoutParams as LinearLayout.LayoutParams
        val lp2 =
            findViewById<LabelTextView>(R.id.bank_tv).layoutParams as LinearLayout.LayoutParams
        val lp3 =
            findViewById<LabelTextView>(R.id.account_tv).layoutParams as LinearLayout.LayoutParams
        val lp4 =
            findViewById<LabelTextView>(R.id.tax_tv).layoutParams as LinearLayout.LayoutParams
        val lp5 =
            findViewById<LabelTextView>(R.id.phone_tv).layoutParams as LinearLayout.LayoutParams

        // When folded, address_tv's vertical padding is cleared so no gap remains at height 0.
        if (height2 == 0) {
            findViewById<LabelTextView>(R.id.address_tv).setPadding(
                resources.getDimension(R.dimen.dp_14).toInt(),
                0,
                resources.getDimension(R.dimen.dp_14).toInt(),
                0
            )
            lp1.height = height2
        } else {
            findViewById<LabelTextView>(R.id.address_tv).setPadding(
                resources.getDimension(R.dimen.dp_14).toInt(),
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getDimension(R.dimen.dp_14).toInt(),
                resources.getDimension(R.dimen.dp_12).toInt()
            )
            // address_tv wraps its content instead of taking the fixed height, so long addresses
            // are not cut off; the other four rows get exactly height2.
            lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        findViewById<LabelTextView>(R.id.address_tv).layoutParams = lp1

        lp5.height = height2
        findViewById<LabelTextView>(R.id.phone_tv).layoutParams = lp5

        lp4.height = height2
        findViewById<LabelTextView>(R.id.tax_tv).layoutParams = lp4

        lp2.height = height2
        findViewById<LabelTextView>(R.id.bank_tv).layoutParams = lp2

        lp3.height = height2
        findViewById<LabelTextView>(R.id.account_tv).layoutParams = lp3

        findViewById<LabelTextView>(R.id.bank_tv).requestLayout()
        findViewById<LabelTextView>(R.id.address_tv).requestLayout()
        findViewById<LabelTextView>(R.id.account_tv).requestLayout()
        findViewById<LabelTextView>(R.id.tax_tv).requestLayout()
        findViewById<LabelTextView>(R.id.phone_tv).requestLayout()
    }


    //跳转到账单页
    private fun gotoInvoiceDetailActivity(payLogId: String?) {
        data?.apply {
            logId?.apply {
                BuryingPointUtil.save(3000403205)
                ARouter.getInstance().build("/module_meactivity/InnerInvoiceActivity")
                    .withString("payLogId", this)
                    .navigation()
            }
        }
    }

    // errorType 为 0 时提示网络不可用，否则提示系统繁忙
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    //网络状态刷新 -----------------------------------------------------------
    // 0 无网络，1 显示内容，2 加载中，3 请求失败
    private fun updatePageNetWork(stateNetWorkErr: Int) {
        // Any lookup or cast failure is printed, and the state changes after it are skipped.
        try {
            if (stateNetWorkErr == 0 || stateNetWorkErr == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            // States 0 and 3 show the error page and a matching toast; state 1 alone shows the
            // content.
            findViewById<View>(R.id.invoice_detail_not_network).visibility = if (stateNetWorkErr == 0 || stateNetWorkErr == 3) View.VISIBLE else View.GONE
            if (stateNetWorkErr == 0) {
                showNetWorkErrorMsg(0)
            }
            if (stateNetWorkErr == 3) {
                showNetWorkErrorMsg(1)
            }

            findViewById<LinearLayout>(R.id.ll_content).visibility = if (stateNetWorkErr == 1) View.VISIBLE else View.GONE
            if (stateNetWorkErr == 2) {
                // The loading image is loaded only when entering state 2.
                val imageView = findViewById<View>(R.id.invoice_detail_loading)
                    .findViewById<View>(R.id.loading) as ImageView
                imageView.loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.invoice_detail_loading)
                .visibility = if (stateNetWorkErr == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matched against requestCode in onActivityResult.
     */
    private val REQUEST_CODE: Int = 0x1101
}
