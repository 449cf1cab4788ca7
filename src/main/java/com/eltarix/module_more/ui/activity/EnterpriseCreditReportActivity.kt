package com.eltarix.module_more.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.ReportViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.GainCreditReportPop
import com.eltarix.yfb.weight.ReportGeneratePop
import com.sytenia.business.dialog.AliWxPayDialog
import kotlinx.android.synthetic.main.activity_enterprise_credit_report.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmField
import java.net.URL

@Route(path = "/module_more/activity/EnterpriseCreditReportActivity")
class EnterpriseCreditReportActivity : BaseVMActivity<ReportViewModel,ViewDataBinding>() {
    @JvmField
    @Autowired
    var noticeUserId: String? =null

    @JvmField
    @Autowired
    var noticeId: String? =null
    private var gainCreditReportPop: GainCreditReportPop? =null


    private fun initWeb() {
        // Any failure, including a null or malformed URL or a network error, is printed and
        // the loading overlay is hidden.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                v_loading.visibility = View.VISIBLE
                Glide.with(this@EnterpriseCreditReportActivity)
                    .asGif()
                    .load(R.drawable.loading)
                    .into(v_loading.findViewById<ImageView>(R.id.loading))
                val link = UserInfoManager.getInstance().userInfo.bidReportUrl
                // download the report on the IO dispatcher, then render it on the main thread
                val inputStream = withContext(Dispatchers.IO){
                    URL(link)
                        .openStream()
                }
                // On success the loading overlay is hidden after the viewer reports the stream loaded.
                web_view.fromStream(inputStream).onLoad {
                    v_loading.visibility = View.GONE
                }.load()
            }
            catch (e: Exception){
                e.printStackTrace()
                v_loading.visibility = View.GONE
            }
        }
    }

    /**
     * 获取信用报告弹窗
     */
    private fun showGainCreditReportPop() {
        // Kept in a field so the generate popup can show it again later.
        gainCreditReportPop = GainCreditReportPop(
            this
        ) { bidReportVersionId, bidReportVersionName ->
            showReportGeneratePop(bidReportVersionId, bidReportVersionName)  // 展示信息报告生成弹窗
        }

        // Neither an outside touch nor the back key closes it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(gainCreditReportPop)
            .show()
    }

    /**
     * 展示信息报告生成弹窗
     *
     * @param bidReportVersionId 版本ID
     * @param bidReportVersionName 版本名称
     */
    private fun showReportGeneratePop(bidReportVersionId: Int?, bidReportVersionName: String?) {
        // The first lambda opens the Alipay/WeChat pay dialog for the report bean. The second
        // lambda runs afterwards to bring back the version-choice popup.
        val pop = ReportGeneratePop(this, bidReportVersionId, bidReportVersionName, { bean -> AliWxPayDialog.Builder(this).createBidReportPay(bean) }, {
            gainCreditReportPop?.let {
                // Re-shows the credit report popup only once it has been dismissed; if it is still
                // on screen, nothing happens.
                if (!it.isDismiss) return@ReportGeneratePop
                gainCreditReportPop?.show()
            }
        })
        // This popup is destroyed on dismiss, so a new one is built on each version choice.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(pop)
            .show()
    }

    override fun initData() {
        // TextUtils.isEmpty treats null as empty, so both ids must be present.
        if (!TextUtils.isEmpty(noticeUserId) && !TextUtils.isEmpty(noticeId)) {
            viewModel?.clickNotice(noticeUserId, noticeId)
        }

    }

    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000321207L)
        }
        tv_gain.clickWithTrigger {
            BuryingPointUtil.save(3000321201L)
            showGainCreditReportPop()
        }
    }

    override fun startObserve() {

    }

    override fun initView() {
        title_view.findViewById<TextView>(R.id.tv_tittle).text = "投标信用报告"
        BuryingPointUtil.save(3000321100L)
        initWeb()

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_credit_report
    }


}
