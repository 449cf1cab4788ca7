package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.TotalPriceModel
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.AreaBean

class MemberDiscountDetailPopup(
    context: Context,
    var totalPriceModel: TotalPriceModel?
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_member_discount_detail
    }

    /**
     * 获取最大高度  screenHeight * 0.85
     */
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // A non-positive height means it is unknown, so the superclass limit applies. For example,
        // 2000 px gives a 1700 px cap.
        return if (screenHeight > 0) {
            (screenHeight * 0.85).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initView runs once here, and setParams runs it again for a new model.
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3190056003L)
    }

    fun setParams(totalPriceModel: TotalPriceModel?) {
        this.totalPriceModel = totalPriceModel
        initView()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            dismiss()
            BuryingPointUtil.save(3190056004L)
        }

        // The explanation visibility and the arrow's activated flag flip together. They only stay
        // matched because both start collapsed.
        findViewById<ConstraintLayout>(R.id.cl_discounts).clickWithTrigger {
            if (findViewById<BLTextView>(R.id.tv_discounts_explain).visibility == View.VISIBLE) {
                findViewById<BLTextView>(R.id.tv_discounts_explain).visibility = View.GONE
            } else {
                findViewById<BLTextView>(R.id.tv_discounts_explain).visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.iv_arrow).isActivated =
                !findViewById<ImageView>(R.id.iv_arrow).isActivated
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        if (screenHeight > 0) {
            // The 0.82 minimum stays under the 0.85 cap from getMaxHeight. For example, 2000 px
            // gives 1640 px against a 1700 px cap.
            findViewById<ConstraintLayout>(R.id.cl_content).minimumHeight = (screenHeight * 0.82).toInt()
        }

        totalPriceModel?.let { model ->
            if (null != model.buyAreas) {
                // This exact value shows "(全国)" instead of a count. Any other value is counted by
                // its comma-separated entries, e.g. "11,12,13" shows "(共3个)".
                if (model.buyAreas == "2703") {
                    //全国
                    findViewById<TextView>(R.id.tv_tv_select_title_num).text = "(全国)"
                } else {
                    //具体区域
                    findViewById<TextView>(R.id.tv_tv_select_title_num).text =
                        "(共" + model.buyAreas?.split(",".toRegex())?.size + "个)"
                }
                findViewById<BLTextView>(R.id.tv_area).visibility = View.VISIBLE
                // The count above includes every id, but ids not found in area.json are dropped
                // here, so fewer names than the count can appear. Names are joined by two spaces.
                findViewById<BLTextView>(R.id.tv_area).text =
                    getProvincesNameByIds(model.buyAreas).replace(",", "  ")
            } else {
                // A null buyAreas shows a zero count and hides the area list.
                findViewById<TextView>(R.id.tv_tv_select_title_num).text = "(共0个)"
                findViewById<BLTextView>(R.id.tv_area).visibility = View.GONE
            }

            if (null != model.amountDetails) {
                // Null leaves this label's current text unchanged, unlike the optional rows below,
                // which are hidden.
                findViewById<TextView>(R.id.tv_single_area_price).text = "¥" + model.amountDetails
            }
            if (null != model.areaNo) {
                findViewById<TextView>(R.id.tv_select_area_num).text = model.areaNo
            }
            if (null != model.zbOriginalPrice) {
                findViewById<TextView>(R.id.tv_vip_price).text =
                    "¥" + model.zbOriginalPrice
            }

            if (null != model.pcOriginalPrice) {
                findViewById<ConstraintLayout>(R.id.cl_pc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_pc_price).text =
                    "¥" + model.pcOriginalPrice
            } else {
                findViewById<ConstraintLayout>(R.id.cl_pc).visibility = View.GONE
            }

            if (null != model.attachmentOriginalPrice) {
                findViewById<ConstraintLayout>(R.id.cl_package).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_package_price).text =
                    "¥" + model.attachmentOriginalPrice
            } else {
                findViewById<ConstraintLayout>(R.id.cl_package).visibility = View.GONE
            }

            if (null != model.piOriginalTotalPrice) {
                findViewById<ConstraintLayout>(R.id.cl_purchase_intention).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tv_purchase_intention_price).text =
                    "¥" + model.piOriginalTotalPrice
            } else {
                findViewById<ConstraintLayout>(R.id.cl_purchase_intention).visibility = View.GONE
            }

            if (null != model.sjOriginalTotalPrice) {
                findViewById<ConstraintLayout>(R.id.cl_sj).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tv_sj_price).text =
                    "¥" + model.sjOriginalTotalPrice
            } else {
                findViewById<ConstraintLayout>(R.id.cl_sj).visibility = View.GONE
            }

            // Deductions get a "-¥" prefix, while totals and original prices get "¥".
            if (null != model.discountAmount) {
                findViewById<ConstraintLayout>(R.id.cl_discounts).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_discounts_price).text =
                    "-¥" + model.discountAmount
            } else {
                findViewById<ConstraintLayout>(R.id.cl_discounts).visibility = View.GONE
            }

            // Each initView call collapses the explanation and resets the arrow, so setParams also
            // re-collapses it. This keeps the toggle in initListener in step with the arrow state.
            if (null != model.firstPayDetails) {
                findViewById<ConstraintLayout>(R.id.cl_discounts).isEnabled = true
                findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_arrow).isActivated = false
                findViewById<BLTextView>(R.id.tv_discounts_explain).visibility = View.GONE
                findViewById<BLTextView>(R.id.tv_discounts_explain).text =
                    HtmlUtil.loadHtml(model.firstPayDetails)
            } else {
                // A disabled cl_discounts does not fire its click listener, so the explanation
                // cannot be expanded without text.
                findViewById<ConstraintLayout>(R.id.cl_discounts).isEnabled = false
                findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_arrow).isActivated = false
                findViewById<BLTextView>(R.id.tv_discounts_explain).visibility = View.GONE
            }

            if (null != model.couponsAvailable) {
                findViewById<ConstraintLayout>(R.id.cl_coupon).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_coupon_price).text =
                    "-¥" + model.couponsAvailable
            } else {
                findViewById<ConstraintLayout>(R.id.cl_coupon).visibility = View.GONE
            }

            if (null != model.actualTotalPrice) {
                findViewById<TextView>(R.id.tv_actually_paid_price).text =
                    "¥" + model.actualTotalPrice
            }
        }
    }

    /**
     * Returns an empty string when area.json cannot be read or parsed, or when id is null or
     * empty. The asset is parsed again on every call.
     */
    private fun getProvincesNameByIds(id: String?): String {
        var cityKeyValueMap: List<AreaBean>
        try {
            val jsonStr = FileIOUtil.getJsonForAssets(
                context,
                "area.json"
            )
            cityKeyValueMap = GsonBuilder().create().fromJson(jsonStr, object : TypeToken<List<AreaBean?>>() {

            }.type)
        } catch (e: Exception) {
            return ""
        }

        if (TextUtils.isEmpty(id)) {
            return ""
        }
        val strings = id?.split(",".toRegex())
        val builder = StringBuilder()
        // Output keeps the order of the ids. The first bean with a matching id wins, and unmatched
        // ids add nothing.
        strings?.forEach { areaId ->
            for (bean in cityKeyValueMap) {
                if (bean.id == areaId) {
                    builder.append(bean.name)
                    builder.append(",")
                    break
                }
            }
        }

        // Drops the trailing comma left by the loop, e.g. "A,B," becomes "A,B". When nothing
        // matched, the empty builder is returned as is.
        return builder.toString().run {
            if (contains(",")) {
                StringBuilder(builder.substring(0, builder.lastIndexOf(",")))
            } else {
                builder
            }
        }.toString()
    }
}
