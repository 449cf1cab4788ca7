package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

class BusinessInfoTypePopup(
    context: Context,
    private var data: CompanyInfoAttention?,
    val type: Int, // 1 企业列表设置 2 企业详情设置
    val companyName: String? = "",
    var callback: (groupId: String?, subscribeScope: Int?, subscribeScopeName: String?) -> Unit
) : BottomPopupView(context) {

    companion object {
        /**
         * 企业列表设置
         */
        const val ENTERPRISE_LIST = 1

        /**
         * 企业详情设置
         */
        const val ENTERPRISE_DETAIL = 2
    }

    /**
     * This is lazy so the lookups run only after the layout from getImplLayoutId is inflated, on
     * first use in onCreate. Pair order fixes the display order, and the first value is the label
     * stored as companyGroup.
     */
    private val customerTypes by lazy {
        arrayOf(
            "潜在客户" to findViewById<TextView>(R.id.potential_customers_tv),
            "竞争对手" to findViewById<TextView>(R.id.competitor_tv),
            "合作伙伴" to findViewById<TextView>(R.id.cooperative_partner_tv),
            "其他" to findViewById<TextView>(R.id.other_tv),
        )
    }
    private val infoType by lazy {
        arrayOf(
            findViewById<TextView>(R.id.info_item_tv),
            findViewById<TextView>(R.id.info_item_tender_tv),
            findViewById<TextView>(R.id.info_item_winbid_tv),
            findViewById<TextView>(R.id.info_item_nj_tv),
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_enterprise_info_type
    }

    override fun onCreate() {
        super.onCreate()
        // Closing does not invoke the callback. However, taps on the options have already written
        // into data.
        findViewById<ImageView>(R.id.close_dialog)?.clickWithTrigger {
            dismiss()
            BuryingPointUtil.save(
                3000106224, "{\"companyName\":\"${companyName}\"}"
            )
        }
        findViewById<BLTextView>(R.id.confirm_button)?.clickWithTrigger {
            dismiss()
            // The reported values are whatever the option taps left in data. Tapping only selects;
            // nothing is reported until confirm.
            callback.invoke(data?.companyGroup, data?.subscribeScope, data?.subscribeScopeName)
            BuryingPointUtil.save(
                3000106222,
                "{\"companyName\":\"${companyName}\", \"msgType\":\"${data?.subscribeScope}\", \"tab\":\"${data?.companyGroup}\"}"
            )
        }

        customerTypes.forEach { pair ->
            pair.second.clickWithTrigger {
                // The label text itself becomes companyGroup, and refreshCustomerTypeData matches
                // on that exact string.
                data?.companyGroup = pair.first
                refreshCustomerTypeData()
                BuryingPointUtil.save(
                    3000106220, "{\"companyName\":\"${companyName}\", \"tab\":\"${pair.first}\"}"
                )
            }
        }

        infoType.forEachIndexed { index, textView ->
            textView.clickWithTrigger {
                // subscribeScope is the position in infoType, so reordering that array changes the
                // stored values (0..3).
                data?.subscribeScope = index
                data?.subscribeScopeName = textView.text.toString()
                refreshInfoTypeData()
                BuryingPointUtil.save(
                    3000106221, "{\"companyName\":\"${companyName}\", \"type\":\"${data?.subscribeScope}\"}"
                )
            }
        }
        refreshCustomerTypeData()
        refreshInfoTypeData()
    }

    /**
     * 刷新单个类型选中状态
     */
    private fun refreshCustomerTypeData() {
        // If data or its group is null, the options keep their current styling.
        val subChoice = data?.companyGroup ?: return
        customerTypes.forEach { pair: Pair<String, TextView?> ->
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dp2px(6f))
                .setSolidColor(Color.parseColor(if (pair.first == subChoice) "#EAF2FF" else "#fff8f8f8"))
                .build()
            pair.second?.let {
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context, if (pair.first == subChoice) R.color.color_337DFF else R.color.color_191919
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // setBackgroundDrawable()用于API <=15 时
                    // setBackground用于API >= 16 时
                    it.background = bg
                } else {
                    it.setBackgroundDrawable(bg)
                }
            }
        }
    }

    /**
     * 刷新接收的公告类型
     */
    private fun refreshInfoTypeData() {
        // If there is no subscribeScope, the info type options are left unstyled by this method.
        val choice = data?.subscribeScope ?: return
        infoType.forEachIndexed { index, textView ->
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dp2px(6f))
                .setSolidColor(Color.parseColor(if (choice == index) "#EAF2FF" else "#fff8f8f8"))
                .build()
            textView?.let {
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context, if (choice == index) R.color.color_337DFF else R.color.color_191919
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // setBackgroundDrawable()用于API <=15 时
                    // setBackground用于API >= 16 时
                    it.background = bg
                } else {
                    it.setBackgroundDrawable(bg)
                }
            }
        }
    }

    /**
     * This swaps the backing object and restyles both option groups from its values.
     */
    fun updateData(data: CompanyInfoAttention?) {
        this.data = data
        refreshCustomerTypeData()
        refreshInfoTypeData()
    }
}
