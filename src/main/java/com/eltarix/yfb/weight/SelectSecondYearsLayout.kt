package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.yfb.R
import com.eltarix.yfb.bean.ZbOpeningDurationBean
import com.sytenia.business.weight.BaseDurationLayout
import org.jetbrains.anko.imageResource

class SelectSecondYearsLayout : BaseDurationLayout {
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.item_general_member_2_years, this, true)
        // Assigning flags replaces every existing paint flag, leaving only strike-through and
        // anti-aliasing on the original price.
        findViewById<TextView>(R.id.price_tv)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
    }

    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(this.context).inflate(R.layout.item_general_member_2_years, this, true)
        findViewById<TextView>(R.id.price_tv)?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;

    }

    override fun setContainerSelected(b: Boolean) {
        findViewById<ConstraintLayout>(R.id.relative_container)?.setSelected(b)
        // Selected state shows the check image. Deselecting clears the image rather than swapping
        // in another one.
        if (b) {
            findViewById<ImageView>(R.id.right_iv)?.imageResource = R.mipmap.generl_member_2_years_check_bg
        } else {
            findViewById<ImageView>(R.id.right_iv)?.setImageDrawable(null)
        }
    }

    /**
     * 设置折扣
     */
    override fun setDiscount(discount: String?) {
        // A null discount leaves the previous text in place. "8.5" shows "今日特惠8.5折".
        if (discount != null) {
            findViewById<TextView>(R.id.discount_tv)?.setText("今日特惠" + discount + "折")
        }
    }


    /**
     * 设置月份
     */
    private fun setDuration(duration: String?, buyAreas: String?) {
        // A null duration leaves the label unchanged. duration "24" with buyAreas "2703" gives
        // "24个月全国VIP会员". Any other buyAreas gives "24个月VIP会员".
        if (duration != null) {
            findViewById<TextView>(R.id.duration_tv)?.setText(
                duration + "个月" + (if (TextUtils.equals(
                        "2703",
                        buyAreas
                    )
                ) "全国" else "") + "VIP会员"
            )
        }
    }

    /**
     * No-op: this layout ignores it.
     */
    override fun setXingxingIvVisible(b: Boolean) {
    }


    /**
     * 设置折扣描述
     */
    private fun setDiscountDesc(desc: String) {
        if (desc != null) {
            findViewById<TextView>(R.id.discount_dsc_tv)?.setText(Html.fromHtml(desc))
        }
    }

    /**
     * 设置优惠价格
     */
    override fun setDiscountPrice(discountPrice: String?) {
        if (discountPrice != null) {
            // "199" renders a doubly shrunk ¥ followed by a bold 199.
            findViewById<TextView>(R.id.price_after_discount_tv).setText(Html.fromHtml("<small><small>¥</small></small><strong>" + discountPrice + "</strong>"))

        }
    }

    /**
     * 设置价格
     */
    override fun setPrice(price: String) {
        // "399" shows "¥399" with the strike-through set in the constructor.
        findViewById<TextView>(R.id.price_tv)?.setText("¥" + price)

    }


    /**
     * No-op: this layout ignores it.
     */
    override fun setOuterDiscount(discount: String?) {
    }

    /**
     * Each field maps to one view. Null discount, actual price or month leave those views
     * unchanged.
     */
    override fun setZbOpeningDuration(data: ZbOpeningDurationBean) {
        setDiscount(data.discount)//折扣
        setDiscountDesc(data.remarksBottom)//描述
        setDiscountPrice(data.actualPrice)//优惠价格
        setPrice(data.originalPrice)//设置价格
        setDuration(data.month, data.buyAreas)
    }


}
