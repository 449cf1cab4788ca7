package com.eltarix.common_base.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.eltarix.common_base.R
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Tab titles come from mDataList; a null list is treated as having no titles.
 */
class TittleNavigatorAdapter(private val mDataList: List<String>?) : CommonNavigatorAdapter() {

    private var click: TitleClick? = null

    private var lineHeight:Float=2f

    private var roundRadius:Float=0f

    private var lineWidth:Float=0f

    private var textSize:Float=0f

    private var isFromSearch:Boolean=false

    /**
     * Each longer constructor sets one more field; values left out keep the defaults declared
     * above.
     */
    constructor(mDataList: List<String>?,roundRadius:Float=0f,lineWidth:Float=0f,linHeight:Float=2f) : this(mDataList) {
        this.roundRadius=roundRadius
        this.lineHeight=linHeight
        this.lineWidth=lineWidth
    }

    constructor(mDataList: List<String>?,roundRadius:Float=0f,lineWidth:Float=0f,linHeight:Float=2f,textSize:Float=14f) : this(mDataList) {
        this.roundRadius=roundRadius
        this.lineHeight=linHeight
        this.lineWidth=lineWidth
        this.textSize=textSize
    }

    constructor(mDataList: List<String>?,roundRadius:Float=0f,lineWidth:Float=0f,linHeight:Float=2f,textSize:Float=14f,isFromSearch:Boolean=false) : this(mDataList) {
        this.roundRadius=roundRadius
        this.lineHeight=linHeight
        this.lineWidth=lineWidth
        this.textSize=textSize
        this.isFromSearch=isFromSearch
    }

    /**
     * A null list counts as zero titles, so the navigator builds no tabs.
     */
    override fun getCount(): Int = mDataList?.size ?: 0

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator=LinePagerIndicator(context)
        // Line sizes are held in dp and converted here; for example, the default lineHeight of 2
        // dp gives 6 px at density 3.
        indicator.lineHeight=DensityUtil.dip2px(context,lineHeight).toFloat()
        // A non-zero lineWidth fixes the bar to that width; zero lets the bar wrap the title's
        // content.
        if (lineWidth!=0f) {
            indicator.lineWidth=DensityUtil.dip2px(context,lineWidth).toFloat()
            indicator.mode=LinePagerIndicator.MODE_EXACTLY
        }else{
            indicator.mode=LinePagerIndicator.MODE_WRAP_CONTENT
        }
        indicator.roundRadius= DensityUtil.dip2px(context, roundRadius ).toFloat()
        indicator.setColors(Color.parseColor("#337DFF"))
        // Lifts the indicator 6 dp up from the bottom edge.
        indicator.yOffset = DensityUtil.dp2px(6f).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val simplePagerTitleView =ClipPagerTitleView(context)
        simplePagerTitleView.text = mDataList!![i]
        simplePagerTitleView.setTextColor(Color.parseColor("#333333"))
        simplePagerTitleView.setClipColor(Color.parseColor("#337DFF"))
        // A textSize of 0, which the first constructor leaves, keeps the title view's own default
        // size.
        if(textSize!=0f){
            simplePagerTitleView.textSize=UIUtil.dip2px(context,textSize).toFloat()
        }
        // Only the search layout adds dp_10 padding on the left and right.
        if(isFromSearch){
            simplePagerTitleView.setPadding(context.resources.getDimension(R.dimen.dp_10).toInt(),0,context.resources.getDimension(R.dimen.dp_10).toInt(),0)
        }
        // Captures i so the callback gets this tab's position; clicks do nothing until
        // setTitleClick is given a listener.
        simplePagerTitleView.setOnClickListener { click?.onTitleClick(it, i) }
        return simplePagerTitleView
    }

    fun setTitleClick(click: TitleClick?) {
        this.click=click
    }

    interface TitleClick {
        fun onTitleClick(view: View?, postion: Int)
    }
}
