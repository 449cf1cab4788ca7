package com.eltarix.yfb.ui.search

import android.Manifest
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresPermission
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailTopStick
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.ContactsNewDialog
import com.sytenia.business.weight.CollectSuccPop
import java.util.ArrayList

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View?, TenderDetailContract.Presenter?>(), TenderDetailContract.View {

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired
    var purchaseId: String? = ""

    var contentid: Long = 0

    private var infoData: TenderDetails? = null

    private var attentionWindow: CommonConfirmPopView? = null
    private var contactInfo: ContactInfo? = null
    private var emailText: TextView? = null
    private var phoneText: TextView? = null
    private var isAttention = false
    private var isWinBidAttention = false
    private lateinit var intArray: IntArray
    private val stickData = ArrayList<DetailTopStick>()


    private fun setCompetitorForecastData(data: DetailCompetitorForecast?) {
        findViewById<LinearLayout>(R.id.ll_competitor_forecast).visibility = if (data == null) View.GONE else View.VISIBLE

        if (data != null) {
            // The event is posted to the view's queue, so it is saved after the now-visible block
            // is handled, once per call with non-null data.
            findViewById<LinearLayout>(R.id.ll_competitor_forecast).post {
                BuryingPointUtil.save(3000102326L)
            }
            findViewById<TextView>(R.id.tv_forecast_count).text = HtmlUtil.loadHtml("<font color='#4C4C4C'>本项目预测有</font>" +
                    "<font color='#F4513B'>${data.totalCount}</font>" +
                    "<font color='#4C4C4C'>家潜在竞争对手将会参与竞标</font>"
            )
            findViewById<TextView>(R.id.tv_forecast_unit_name).text = data.companyName
            // A null hasVip counts as non-VIP, so the "not can look more" label shows.
            findViewById<TextView>(R.id.tv_can_look_more).visibility = if (data.hasVip == true) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_not_can_look_more).visibility = if (data.hasVip == true) View.GONE else View.VISIBLE

            var keywords = data.mateKeywords
            // Keywords longer than 6 characters are cut to the first 6 plus "...", so "智慧城市建设项目"
            // (8 characters) shows as "智慧城市建设...". A null value stays null.
            if (data.mateKeywords != null && data.mateKeywords!!.length > 6) {
                keywords = "${data.mateKeywords!!.substring(0, 6)}..."
            }
            // Only cooperateType "1", "2" and "3" set the description. Any other value leaves
            // tv_forecast_desc with whatever text it already had.
            when (data.cooperateType) {
                "1" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>与该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务的最新合作单位</font>"
                    )
                }
                "2" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>与该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务历史合作</font>" +
                            "<font color='#F4513B'>${data.cooperateCount}</font>" +
                            "<font color='#7F7F7F'>次</font>"
                    )
                }
                "3" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>投标入围该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务</font>" +
                            "<font color='#F4513B'>${data.cooperateCount}</font>" +
                            "<font color='#7F7F7F'>次</font>"
                    )
                }
            }
        }
    }


    /**
     * 根据关注结果锁定是否关注状态
     */
    private fun setMonitorByState(isAttention: Boolean) {
        // This stores the state so later taps can tell whether to monitor or cancel.
        this.isAttention = isAttention
        if (isAttention) {
            findViewById<ImageView>(R.id.subscribe_tv)?.setImageResource(R.drawable.enter_enterprise_bg)
        } else {
            findViewById<ImageView>(R.id.subscribe_tv)?.setImageResource(R.drawable.subscription_blue_bg)
        }
    }

    private fun setPageId() {
        infoData?.let {
            // A non-blank purchaseId always wins over isWb. Without it, contentid 123 gives
            // "/winbidInfo/123" or "/tenderInfo/123". Nothing is set while infoData is null.
            PageId.setCurrentPageId("${if (purchaseId.isNullOrBlank()) {
                if (it.isWb) "/winbidInfo/${it.contentid}" else "/tenderInfo/${it.contentid}"
            } else {
                "/purchaseInfo/$purchaseId"
            }}")
        }
    }

    /**
     * 顶部tab栏的条目内容
     * */
    private fun setTopStickRecyclerViewData() {
        // The tab list is rebuilt from scratch so repeated calls don't stack duplicate entries.
        // Run this only after the section visibilities are final, because each tab is added only
        // while its section is VISIBLE.
        stickData.clear()
        // The second value is a fixed section index (0 to 4), not the tab's position. With only
        // "基本信息" and "综合分析" present, the tabs carry 0 and 3.
        stickData.add(DetailTopStick("基本信息", 0))

        if (findViewById<ConstraintLayout>(R.id.project_dynamics_container).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("项目动态", 1))
        }

        if (findViewById<LinearLayout>(R.id.ll_history_msg).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("历史信息", 2))
        }

        if (findViewById<LinearLayout>(R.id.cl_synthesize_analyse).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("综合分析", 3))
        }

        if (findViewById<ConstraintLayout>(R.id.bid_container).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("三方服务", 4))
        }

        stickAdapter.setNewData(stickData)
    }

    /**
     * 根据关注结果锁定是否关注状态
     */
    private fun setWinBidMonitorByState(isAttention: Boolean) {
        isWinBidAttention = isAttention
        if (isAttention) {
            findViewById<ImageView>(R.id.win_bid_subscribe_tv)?.setImageResource(R.drawable.enter_enterprise_bg)
        } else {
            findViewById<ImageView>(R.id.win_bid_subscribe_tv)?.setImageResource(R.drawable.subscription_blue_bg)
        }
    }

    /**
     * 向后台接口发请求 ，参数为、邮箱、  信息id  服务器会给邮箱发相应信息
     * */
    internal fun showAccessoryDialog(
        type: Int
    ) {
        val dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_accessory, true, R.drawable.no_style_shape)
        mPresenter?.requestEmailPhone()
        var error_hint = dialog.findViewById<TextView>(R.id.tv_error_hint)
        val close = dialog.findViewById<TextView>(R.id.close_dialog_view)
        val submitAccessory = dialog.findViewById<TextView>(R.id.submit_accessory)
        phoneText = dialog.findViewById(R.id.edit_phone_number)
        emailText = dialog.findViewById(R.id.edit_email_number)
        // This caps the phone field at 11 characters.
        phoneText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        submitAccessory?.setOnClickListener {

            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3190052024L, "{infoAttachment:$type}")
            }

            // Both the phone and the email must pass. On failure the dialog stays open and shows
            // the hint, so the user can correct the input.
            if (RegexUtil.checkCellPhone(phoneText?.text.toString()) && RegexUtil.checkEmail(emailText?.text.toString())) {
                error_hint.visibility = View.GONE
                mPresenter?.resquestSendAccesorry(
                    phoneText?.text.toString(),
                    emailText?.text.toString(),
                    contentid
                )
                dialog.dismiss()
            } else { 
                error_hint.visibility = View.VISIBLE
            }
        }
        close.setOnClickListener {
            BuryingPointUtil.save(3000102200L)
            dialog.dismiss()
        }
        // This event fires each time the dialog opens. The event in the submit handler fires on
        // every tap, even when validation then fails. Both fire only when there is no purchaseId.
        if (purchaseId.isNullOrBlank()) {
            saveStayInLocal()
            BuryingPointUtil.save(3190052023L, "{infoAttachment:$type}")
        }
    }


    /**
     * 确认取消监控该公司的弹窗
     */
    private fun showCancelAttentionPop() {
        var params = "确定不再监控该公司？"
        // The popup is built and shown once, then reused on later calls.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(
                    this,
                    sureColor = R.color.blue
            )
                    .setParams(params, "确定", "取消")
                    .setPointValue("详情页招标单位")
            XPopup.Builder(this)
                    .asCustom(attentionWindow)
                    .show()
        } else {
            attentionWindow?.show()
        }
        // The click handler is set again on every call. Only the tv_left button cancels
        // monitoring, and any other click does nothing here.
        attentionWindow?.doClickResponse {
            if (it.id == com.vector.update_app.R.id.tv_left) {
                mPresenter?.cancelMonitor(getCompanyName())
            }
        }
    }

    /**
     * 点击收藏按钮
     */
    private fun showCollectPop(
        isFollow: Boolean,  // 是否已收藏
        type: Int,
        isShowCollectPop: Boolean,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean
        ) {
        // An item not yet collected is collected directly. An item already collected goes through
        // the uncollect popup instead.
        if (!isFollow) {
            mPresenter?.projectDetailsCollect(contentid, purchaseId, type,
                    isShowCollectPop, isAnewShowNotePop, isShowNoteRed)
        } else {
            showUncollectPop(type)
        }
    }

    /**
     *
     * 展示收藏成功的弹窗
     * */
    private fun showCollectedPop() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                CollectSuccPop(this).apply pop@ {
                    doClickResponse {
                        if (!checkLogin()) {
                            // intArray is lateinit, so it must be assigned before this click, or
                            // the access throws. The count is requested only when checkLogin()
                            // returns false.
                            appService?.requireNotifyCount(this@pop.context, intArray[1])
                        }
                    }
                }
            ).show()
    }


    /**
     * 联系联系人
     */
    @RequiresPermission(Manifest.permission.CALL_PHONE)
    private fun showContactDialog() {
        infoData?.run {
            val dialog = ContactsNewDialog(
                    this@TenderDetailActivity,
                    this@TenderDetailActivity.contactInfo!!,
                    if (!purchaseId.isNullOrBlank()) 2 else if (isWb) 1 else 0
            )
            XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .enableDrag(false)
                    .asCustom(dialog)
                    .show()
        }
    }

    // 竞争对手分析弹窗
    private fun showCompetitorForecastPop() {
        CommonPopView(
            this@TenderDetailActivity,
            R.drawable.pop_bg_competitor_forecast,
            R.dimen.dp_310,
            1,
            R.dimen.dp_25,
            contentText1 = "进入会员专场开通权限",
            textBg2 = R.color.color_d8c38c,
            rightBg2 = R.color.color_F0D99C,
            rightTextColor2 = R.color.color_774900
        ).apply {
            XPopup.Builder(this@TenderDetailActivity)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(this).show()
            // The exposure event is recorded only if the popup reports itself shown right after
            // show().
            if (isShow) {
                BuryingPointUtil.save(3000128300L)
            }
        }.setClickListener(rightClick = {
            BuryingPointUtil.save(3000128212L)
            appService?.goToPay(payEquityType = PayEquityType.COMPANY_COMPETITION.name)
        }, closeClick = {
        })
    }

    // 内容被屏蔽
    private fun showContentBlockedPop() {
        val callback: () -> Unit = {
            BuryingPointUtil.save(3000202208L)
            appService?.goToPay(payEquityType = PayEquityType.ZB.name)
        }
        val popView = ContentBlockedPopView(this, callback, {})
        val pop = XPopup.Builder(this@TenderDetailActivity)
                .isDestroyOnDismiss(true)
                .asCustom(popView)
                .show()
        // As above, the exposure event is saved only when the popup is actually showing.
        if (pop.isShow) {
            BuryingPointUtil.save(3000202301L)
        }
    }

}
