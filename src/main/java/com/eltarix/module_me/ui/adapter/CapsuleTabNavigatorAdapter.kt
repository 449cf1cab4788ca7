package com.eltarix.module_me.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.setTextColorResource
import com.ralsafen.module_me.R

/**
 * Builds capsule-shaped tab titles. Selection is shown only through each title's background and
 * colour, because getIndicator returns no indicator.
 */
class CapsuleTabNavigatorAdapter(private val titles: List<String>, private val onTabClick: (position: Int) -> Unit) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val titleTv = TextView(context)

        titleTv.text = titles[index]
        titleTv.gravity = Gravity.CENTER
        titleTv.textSize = 15f
        titleTv.setPadding(0, 0, 0, 0)
        titleView.setContentView(titleTv)
        // Styling follows the navigator's selected index through these callbacks, not the click
        // itself.
        titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                titleTv.setTextColorResource(R.color.color_337DFF)
                titleTv.setBackgroundResource(R.drawable.radio_6_white)
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleTv.setTextColorResource(R.color.color_191919)
                titleTv.setBackgroundColor(Color.TRANSPARENT)
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // Left empty, so colours switch at once instead of blending during a swipe.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

            }
        }

        // Only reports the index. The caller must change the selection for onSelected and
        // onDeselected to run.
        titleView.setOnClickListener {
            onTabClick(index)
        }

        return titleView
    }

    /**
     * Returning null means no indicator is drawn under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

}
