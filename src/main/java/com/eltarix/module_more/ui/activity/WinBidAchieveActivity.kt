package com.eltarix.module_more.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.EnterpriseWinBidAchieve
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.WinBidAchieveViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger

import kotlinx.android.synthetic.main.activity_win_bid_achieve_activity.*

import kotlin.jvm.JvmField

@Route(path = "/module_more/activity/WinBidAchieveActivity")
class WinBidAchieveActivity : BaseVMActivity<WinBidAchieveViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var companyName: String? = null

    var type: Int = 1


    override fun attachLayoutRes(): Int {
        return R.layout.activity_win_bid_achieve_activity
    }

    override fun initView() {
        company_tv?.text = companyName
        tv_tittle.text = "中标业绩证明"

        PageId.setCurrentPageId("/enterpriseEndProve")

        button_1.isChecked = true
    }

    override fun initData() {
        requestData(true)
        BuryingPointUtil.save(3000106312)
    }

    override fun initListener() {
        ll_1?.clickWithTrigger {
            tv1.setTextColor(resources.getColor(R.color.color_337DFF))
            tv2.setTextColor(resources.getColor(R.color.color_191919))
            button_1.isChecked = true
            button_2.isChecked = false
            // Set type before requestData: the request sends it, and updateAchieve reads it again
            // when the response arrives to pick the layout.
            type = 1
            requestData(true)

            BuryingPointUtil.save(3000106239, "{\"text\":\"历史概况及历史中标明细\"}")
        }

        ll_2?.clickWithTrigger {
            tv2.setTextColor(resources.getColor(R.color.color_337DFF))
            tv1.setTextColor(resources.getColor(R.color.color_191919))
            button_2.isChecked = true
            button_1.isChecked = false
            type = 2
            requestData(true)

            BuryingPointUtil.save(3000106239, "{\"text\":\"仅展示历史中标明细\"}")
        }
    }

    override fun startObserve() {
        viewModel?.enterpriseWinBidAchieveLiveData?.observe(this) {
            updateAchieve(it)
        }

        viewModel?.requestFail?.observe(this) {
            showDataError(it)
        }
    }

    private fun requestData(isShowLoading: Boolean) {
        // Without a network this returns with no request, no loading indicator and no error toast,
        // so the page keeps its current content.
        if (!NetWorkUtil.hasNet(applicationContext)) {
            return
        }
        viewModel?.getAchievementProve(companyName = companyName, type = type, isLoading = isShowLoading)
    }

    /**
     * 更新数据
     */
    private fun updateAchieve(enterpriseWinBidAchieve: EnterpriseWinBidAchieve?) {

        history_win_bid_count_tv?.text = enterpriseWinBidAchieve?.totalZhongBiaoCount

        // When totalAmount contains 万, the text before it goes to the number view, and 万 with
        // everything after goes to the unit view, e.g. "12.5万元" gives "12.5" and "万元".
        // Without 万 the whole text goes to the number view and the unit view is emptied.
        if (!TextUtils.isEmpty(enterpriseWinBidAchieve?.totalAmount)) {
            val totalAmount = enterpriseWinBidAchieve?.totalAmount
            val sub = totalAmount?.substringBefore("万")
            history_win_bid_amount_tv?.text = sub
            val numberLevels = totalAmount?.removePrefix(sub.orEmpty())
            tv_price_units?.text = numberLevels

        }

        // Same split as totalAmount, including the case without 万.
        if (!TextUtils.isEmpty(enterpriseWinBidAchieve?.amountScope)) {
            val amountScope = enterpriseWinBidAchieve?.amountScope

            val sub = amountScope?.substringBefore("万")
            win_bid_range_range_tv?.text = sub
            val numberLevels = amountScope?.removePrefix(sub.orEmpty())
            tv_price_scope_units?.text = numberLevels

        }


        time_tv?.text = "请用微信识别二维码，查看中标信息\n日期：${enterpriseWinBidAchieve?.dateTime}"
        // With null data, the QR code, group and labels keep whatever they showed before.
        if (enterpriseWinBidAchieve == null) {
            return
        }
        // qrCode holds Base64 image bytes. If the bytes are not a decodable image, decodeByteArray
        // returns null and the view shows no image.
        val bytes = Base64.decode(enterpriseWinBidAchieve.qrCode, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        qr_iv.setImageBitmap(bitmap)

        group.visibility = if (type == 1) View.VISIBLE else View.GONE

        // Type 1 sets fixed label texts, which replaces any titles a type 2 response wrote.
        if (type == 1) {
            history_win_bid_count_label_tv?.text = "历史中标次数："
            history_win_bid_amount_label_tv?.text = "历史中标金额："
            win_bid_range_range_label_tv?.text = "常中标金额范围："
            history_win_bid_count_label_tv.visibility = View.VISIBLE
            history_win_bid_amount_label_tv.visibility = View.VISIBLE
            win_bid_range_range_label_tv.visibility = View.VISIBLE
            updateTextUI(false)
        } else {
            updateTextUI(true)
            // In type 2 the labels show server titles instead. An empty list hides all three
            // labels. One title or two titles fill the labels in order and hide the rest. Three
            // titles show the first two and "..." in the last label.
            if (enterpriseWinBidAchieve.titleList.isNullOrEmpty()) {
                history_win_bid_count_label_tv.visibility = View.GONE
                history_win_bid_amount_label_tv.visibility = View.GONE
                win_bid_range_range_label_tv.visibility = View.GONE
            }

            if (enterpriseWinBidAchieve.titleList?.size == 1) {
                // 第一个
                history_win_bid_count_label_tv.text = enterpriseWinBidAchieve.titleList?.get(0)
                history_win_bid_amount_label_tv.visibility = View.GONE
                win_bid_range_range_label_tv.visibility = View.GONE
                return
            }

            if (enterpriseWinBidAchieve.titleList?.size == 2) {
                //第一第二
                history_win_bid_count_label_tv.text = enterpriseWinBidAchieve.titleList?.get(0)
                history_win_bid_amount_label_tv?.text = enterpriseWinBidAchieve.titleList?.get(1)

                history_win_bid_amount_label_tv.visibility = View.VISIBLE
                win_bid_range_range_label_tv.visibility = View.GONE
                return
            }

            if (enterpriseWinBidAchieve.titleList?.size == 3) {
                history_win_bid_count_label_tv.text = enterpriseWinBidAchieve.titleList?.get(0)
                history_win_bid_amount_label_tv?.text = enterpriseWinBidAchieve.titleList?.get(1)
                win_bid_range_range_label_tv?.text = "..."

                history_win_bid_amount_label_tv.visibility = View.VISIBLE
                win_bid_range_range_label_tv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Type 2 titles are bold at 15sp; the fixed type 1 labels are normal at 13sp.
     */
    private fun updateTextUI(isBold: Boolean) {
        history_win_bid_count_label_tv?.typeface =
            if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        history_win_bid_count_label_tv?.textSize = if (isBold) 15f else 13f

        history_win_bid_amount_label_tv?.typeface =
            if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        history_win_bid_amount_label_tv?.textSize = if (isBold) 15f else 13f

        win_bid_range_range_label_tv?.typeface =
            if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        win_bid_range_range_label_tv?.textSize = if (isBold) 15f else 13f
    }

    /**
     * 数据异常
     */
    private fun showDataError(it: Int?) {
        // The loading indicator is hidden here because the request has ended.
        hideLoadingV()

        Toast.makeText(
            this@WinBidAchieveActivity,
            "数据异常，请稍后再试",
            Toast.LENGTH_SHORT
        ).show()
    }

}
