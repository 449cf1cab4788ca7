package com.eltarix.yfb.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.eltarix.yfb.R

/**
 * The type set in XML picks the title, icon and description. Values other than 0 to 2 leave the
 * layout's own defaults.
 */
class DetailBottomBusinessItem : LinearLayout {
    private var itemType = 0  // 0 招标业务 1 中标业务 2 代理业务

    constructor(context: Context) : super(context, null)
    /**
     * Only this constructor inflates the layout and reads the type. The one-argument constructor
     * leaves the view without children and with type 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_detail_bottom_business, this, true)
        // Index 0 is the styleable's first attribute. When it is absent, the type defaults to 0.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.detail_bottom_business_item)
        // styleable 中第一个属性：业务类型
        itemType = ta.getInt(0, 0)
        // TypedArray is pooled, so it must be recycled once read.
        ta.recycle()
    }

    /**
     * This runs after the constructor, so the inflated children and itemType are already in place.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        when (itemType) {
            0 -> {
                findViewById<TextView>(R.id.tv_title).apply {
                    text = "招标业务"
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_tender_business_blue, 0, 0, 0
                    )
                }

                findViewById<TextView>(R.id.tv_desc).text =
                    "查看该单位作为招标方的招标业务分析"
            }
            1 -> {
                findViewById<TextView>(R.id.tv_title).apply {
                    text = "中标业务"
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_bid_business_orange, 0, 0, 0
                    )
                }
                findViewById<TextView>(R.id.tv_desc).text =
                    "查看该单位作为中标方的中标业务分析"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_title).apply {
                    text = "代理业务"
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_proxy_business_purple, 0, 0, 0
                    )
                }
                findViewById<TextView>(R.id.tv_desc).text =
                    "查看该单位作为中标方的代理业务分析"
            }
        }
    }

}
