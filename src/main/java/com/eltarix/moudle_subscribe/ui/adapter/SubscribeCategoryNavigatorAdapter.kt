package com.eltarix.moudle_subscribe.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.eltarix.common_base.weight.ScaleTextSizePagerTitleView
import com.eltarix.moudle_subscribe.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SubscribeCategoryNavigatorAdapter(
    private val titles: List<String>,
    private val onTitleClick: (Int) -> Unit
) : CommonNavigatorAdapter() {

    /**
     * Kept so showPurchaseRedPoint can reach the purchase tab's view after it has been built; it
     * holds the most recent view made for that index.
     */
    private var purchaseTitleView: ScaleTextSizePagerTitleView? = null
    /**
     * Remembered apart from the view, so a state set before getTitleView runs is still applied
     * when the view is built later.
     */
    private var purchaseRedPointVisible = false

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTextSizePagerTitleView(context).apply {
            text = titles[index]
            setTextColor(ContextCompat.getColor(context, R.color.color_191919))
            setClipColor(ContextCompat.getColor(context, R.color.blue))
            minScale = 1f
            setTextSize(context.resources.getDimension(R.dimen.sp_15))
            setOnClickListener { onTitleClick(index) }
        }.also { titleView ->
            if (index == PURCHASE_POSITION) {
                purchaseTitleView = titleView
                titleView.showRedPoint(purchaseRedPointVisible)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = resources.getDimension(R.dimen.dp_20)
            lineHeight = resources.getDimension(R.dimen.dp_3)
            roundRadius = resources.getDimension(R.dimen.dp_2)
            setColors(ContextCompat.getColor(context, R.color.blue))
        }
    }

    /**
     * Can be called before or after the title views exist; both orders end with the same visible
     * state.
     */
    fun showPurchaseRedPoint(show: Boolean) {
        purchaseRedPointVisible = show
        purchaseTitleView?.showRedPoint(show)
    }

    private companion object {
        /**
         * Zero-based, so this is the third title.
         */
        const val PURCHASE_POSITION = 2
    }
}
