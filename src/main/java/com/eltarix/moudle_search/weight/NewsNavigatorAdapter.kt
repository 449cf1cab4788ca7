package com.eltarix.moudle_search.weight

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.moudle_search.R
import com.eltarix.yfb.bean.NumTitleBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.jetbrains.anko.setTextColorResource

class NewsNavigatorAdapter(private var mDataList: List<NumTitleBean>) :
	CommonNavigatorAdapter() {
	private var click: TittleNumNavigatorAdapter.TitleClick? =
		null

	/**
	 * One title per list entry; getTitleView indexes this list, so index must stay below this
	 * size.
	 */
	override fun getCount(): Int {
		return mDataList.size
	}

	override fun getIndicator(context: Context): IPagerIndicator {
		return WrapPagerIndicator(context)
	}

	override fun getTitleView(context: Context, index: Int): IPagerTitleView {
		val simplePagerTitleView =
			CommonPagerTitleView(context)
		val screenWidth = ScreenUtils.getScreenWidth(context)

		val inflate: View = LayoutInflater.from(context).inflate(
			R.layout.customer_pager_title_layout,
			null
		)
		inflate.layoutParams = ViewGroup.LayoutParams(
			screenWidth / 4,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		simplePagerTitleView.setContentView(R.layout.customer_pager_title_layout)
		// Captured by both selection callbacks, so each title view styles only its own text.
		val title_text = simplePagerTitleView.findViewById<TextView>(R.id.title_text)
		title_text.text = mDataList[index].titile
		// Taps are ignored until setTitleClick supplies a listener; the tapped title's index is
		// passed on.
		simplePagerTitleView.setOnClickListener { v -> click?.onClick(v, index) }

		simplePagerTitleView.setOnPagerTitleChangeListener(object :
			CommonPagerTitleView.OnPagerTitleChangeListener {
			override fun onSelected(index: Int, totalCount: Int) {
				title_text.setTextColor(Color.WHITE)
				title_text.setBackgroundResource(
					R.drawable.blue_radius_20_bg
				)
			}

			override fun onDeselected(index: Int, totalCount: Int) {
				title_text.setTextColorResource(R.color.color_666666)
				// Colour 0 is fully transparent, so this removes the blue pill set in onSelected.
				title_text.setBackgroundColor(0)
			}

			// onLeave and onEnter are empty, so colours switch at once on selection rather than
			// fading during a swipe.
			override fun onLeave(
				index: Int,
				totalCount: Int,
				leavePercent: Float,
				leftToRight: Boolean
			) {
			}

			override fun onEnter(
				index: Int,
				totalCount: Int,
				enterPercent: Float,
				leftToRight: Boolean
			) {
			}
		})

		return simplePagerTitleView
	}

	fun setTitleClick(click: TittleNumNavigatorAdapter.TitleClick?) {
		this.click = click
	}

}
