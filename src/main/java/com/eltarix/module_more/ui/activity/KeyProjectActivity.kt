package com.eltarix.module_more.ui.activity

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.base.base_kotlin.KeyTaskDetailData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.KeyTaskDetailViewModel
import com.eltarix.module_more.ui.weight.AcquireFileWindow
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PrepaymentBean
import com.sytenia.business.dialog.AliWxPayDialog

import kotlinx.android.synthetic.main.activity_project_key.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 项目清单 activity
 */
@Route(path = "/module_more/activity/ProjectInventoryActivity")
class KeyProjectActivity : BaseVMActivity<KeyTaskDetailViewModel, ViewDataBinding>() {

    private var window: AcquireFileWindow? = null
    private var data: KeyTaskDetailData? = null
    // 判断是否是支付过来 支付后自动打开获取信息弹窗
    private var autoShowDialog: Boolean = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_project_key
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        click_hold_layout.clickWithTrigger {
            // The pay dialog is skipped only when the record is missing or already paid and the
            // price is also null or blank.
            if (data?.isPaid != false && data?.price.isNullOrBlank()) {
                return@clickWithTrigger
            }
            // 支付弹框
            AliWxPayDialog.Builder(this@KeyProjectActivity)
                    .createDetailsPay(PrepaymentBean(5, data?.price, SPUtils.getInstance().openid))
            StatisticsUtil.statistics(10000266)
        }
        immediate_acquire.clickWithTrigger {
            viewModel?.getContactInfo()
            StatisticsUtil.statistics(10000267)
        }
        val notNetworkView = cl_not_network.findViewById<BLTextView>(R.id.btn_refresh)
        notNetworkView.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        title_view.findViewById<TextView>(R.id.tv_tittle).text = "项目清单"
    }

    override fun onResume() {
        super.onResume()
        // Payment state is re-queried only after the detail has loaded once; before that `data` is
        // null and nothing is requested.
        data?.run {
            viewModel?.getPaymentState()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBusBean: EventBusBean) {
        // Sets the flag before requesting so that the next payment-state result opens the contact
        // dialog automatically.
        if (eventBusBean.eventTag == EventBusTag.KEY_PROJECT_PAY_SUCCESS) {
            autoShowDialog = true
            viewModel?.getPaymentState()
        }
    }

    override fun startObserve() {
        viewModel?.taskDetailData?.observe(this, Observer { data ->
            updatePageNetWork(1)
            fillPageData(data)
        })
        viewModel?.payState?.observe(this, Observer {
            // Paid hides the pay group and shows the acquire button, matching the same split in
            // fillPageData.
            group.visibility = if (it) View.GONE else View.VISIBLE
            immediate_acquire.visibility = if (it) View.VISIBLE else View.GONE
            if (autoShowDialog) {
                // Cleared before the request, so one event opens the contact dialog only once.
                autoShowDialog = false
                viewModel?.getContactInfo()
            }
        })
        viewModel?.contact?.observe(this, Observer { contactInfo ->
            showAcquireFile(contactInfo)
        })
        viewModel?.mailLiveData?.observe(this, Observer {
            this.showToast("提交成功，稍后请查收邮件！")
            window?.dismiss()
        })
        viewModel?.requestFail?.observe(this, Observer {
            // A failure code of 0 shows the no-network state; any other code shows the busy state.
            updatePageNetWork(
                    if (it == 0) {
                        0
                    } else {
                        3
                    }
            )
        })
    }

    private fun showAcquireFile(info: KeyTaskContact) {
        // Repeated contact results while the popup is open do not stack a second popup.
        if (window?.isShown == true) return
        window = AcquireFileWindow(this, info) { phoneNumber, emailAddress ->
            viewModel?.sendMail(phoneNumber, emailAddress)
        }
        // Outside taps do not close it; it closes on a successful mail result or from inside the
        // window.
        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(window)
                .show()
    }

    private fun fillPageData(data: KeyTaskDetailData) {
        this.data = data
        // Price text is set only for unpaid records with a price; otherwise price_tv keeps its
        // previous text.
        if (!data.isPaid && !data.price.isNullOrBlank()) {
            val str = "\u00a5${data.price}"
            val spanStr = SpannableStringBuilder(str)
            // Only the first character, the currency sign, is styled; for price "99" the text is
            // "¥99" and only "¥" is bold at sp_15.
            spanStr.setSpan(TextAppearanceSpan(null, Typeface.BOLD,
                    resources.getDimensionPixelSize(R.dimen.sp_15), null, null),
                    0, 1, 34)
            price_tv.text = spanStr
        }
        task_title_tv.text = data.taskName
        task_desc_tv.text = data.taskDescribe
        head_icon_iv.loadImage(data.headPicture, 0, 0, true)
        inventory_img_iv.loadImage(data.contentPicture, 0, 0, true)
        inventory_layout.visibility = View.VISIBLE
        group.visibility = if (data.isPaid) View.GONE else View.VISIBLE
        immediate_acquire.visibility = if (data.isPaid) View.VISIBLE else View.GONE
    }

    private fun requestData() {
        // Without a network, the error state is shown and no request is sent.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            viewModel?.keyTaskDetail()
        } else {
            updatePageNetWork(0)
        }
    }

    private fun showNetWorkErrorMsg(type: Int) {
        val msg = if (type == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, msg).show()
    }

    /**
     * State codes: 0 no network, 1 content, 2 loading, 3 busy. Exactly one of the error view,
     * content and loading is left visible.
     */
    private fun updatePageNetWork(type: Int) {
        try {
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            //网络异常show,1正常
            val notNetworkView = cl_not_network
            notNetworkView.visibility =
                    if (type == 0 || type == 3) View.VISIBLE else View.GONE
            if (type == 0) {
                //网络不可用，请检查网络设置
                showNetWorkErrorMsg(0)
            }
            if (type == 3) {
                //系统繁忙，请稍后重试~
                showNetWorkErrorMsg(1)
            }
            //正常内容
            rl_content.visibility = if (type == 1) View.VISIBLE else View.GONE
            //等待loading
            if (type == 2) {
                ll_loading.findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            ll_loading.visibility = if (type == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // Any exception is only printed, so the page stays in whatever state was reached
            // before it.
            e.printStackTrace()
        }
    }
}
