package com.eltarix.common_base.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.eltarix.common_base.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.setTextColorResource

class BusinessTittleNavigatorAdapter(private val mDataList: List<String>?) :
    CommonNavigatorAdapter() {
    private var click: TitleClick? = null

    override fun getCount(): Int {
        // A null title list counts as zero titles.
        return mDataList?.size ?: 0
    }

    //设置每个title对应的Indicator
    override fun getIndicator(context: Context): IPagerIndicator {
        return WrapPagerIndicator(context)
    }

    //设置每个tittle对应的tittleView
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.business_pager_title_layout)
        val titleText = commonPagerTitleView.findViewById<TextView>(R.id.title_text)
        val indicateImage = commonPagerTitleView.findViewById<View>(R.id.indicate_iv)
        // Index must lie within the list; a null list leaves the text empty.
        titleText.text = mDataList?.get(index)
        // The click listener is read on each tap, so setTitleClick may be called after the views
        // are built.
        commonPagerTitleView.setOnClickListener { click?.onClick(it, index) }

        commonPagerTitleView.setOnPagerTitleChangeListener(object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // Selected style: bold blue text with the indicator image shown.
                titleText.paint?.isFakeBoldText = true
                titleText.setTextColorResource(R.color.blue)
                indicateImage.visibility = View.VISIBLE
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleText.paint?.isFakeBoldText = false
                titleText.setTextColorResource(R.color.color_191919)
                // INVISIBLE keeps the image's layout space, so titles don't shift on selection.
                indicateImage.visibility = View.INVISIBLE
            }

            // No change during swipes; the style switches only on select or deselect.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

            }

        })
        return commonPagerTitleView
    }

    fun setTitleClick(click: TitleClick?) {
        this.click = click
    }

    interface TitleClick {
        fun onClick(view: View?, position: Int)
    }

}
