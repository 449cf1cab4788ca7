package com.eltarix.module_me.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.eltarix.common_base.base.base_kotlin.MemberType
import com.eltarix.common_base.base.base_kotlin.VipCard
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.weight.VerticalScrollTextview
import com.ralsafen.module_me.R
import java.util.HashMap

/**
 * One pager page per inner list of VipCard. The page styling comes from that list's first card.
 */
class MembershipTypeAdapter(
    var list: List<List<VipCard>>,
    var callback: (Int?, String?) -> Unit,
) : PagerAdapter() {

    // Card styles keyed by member level
    private val hashMap: HashMap<Int, MemberType> = object : HashMap<Int, MemberType>(5) {
        init {
            put(
                0,
                MemberType(
                    "黄金会员",
                    R.mipmap.my_account_gold_card_bg,
                    0,
                    R.mipmap.my_account_gold_logo_icon,
                    0,
                    "#C28F3F",
                    "#4C2700",
                    null,
                    null,
                    null
                )
            )
            put(
                1,
                MemberType(
                    "铂金会员",
                    R.mipmap.my_account_platinum_card_bg,
                    0,
                    R.mipmap.my_account_platinum_logo_icon,
                    0,
                    "#A6A6A6",
                    "#EFEFFC",
                    null,
                    null,
                    null
                )
            )
            put(
                2,
                MemberType(
                    "钻石会员",
                    R.mipmap.my_account_diamond_card_bg,
                    0,
                    R.mipmap.my_account_diamond_logo_icon,
                    0,
                    "#9188D2",
                    "#4A3BF5",
                    null,
                    null,
                    null
                )
            )
            put(
                99,
                MemberType(
                    "企业会员",
                    R.mipmap.my_account_business_card_bg,
                    0,
                    R.mipmap.my_account_business_logo_icon,
                    0,
                    "#C25C3F",
                    "#4C0500",
                    null,
                    null,
                    null
                )
            )
        }
    }

    var padding15 = DensityUtil.dp2px(0.0f)
    var padding30 = DensityUtil.dp2px(10.0f)
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as View).findViewById<VerticalScrollTextview>(R.id.left_text)?.stopAutoScroll()
        container.removeView(obj)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(container.context, R.layout.item_member_type, null)

        // Each inner list must hold at least one VipCard. The first card's level and levelEnum
        // decide the page's style and what the click reports.
        val level = list[position][0].level
        val levelEnum = list[position][0].levelEnum

        // Throws if the level has no entry in hashMap, so only levels 0, 1, 2 and 99 can be shown.
        val memberType: MemberType = hashMap[level]!!

        view.run {
            findViewById<ImageView>(R.id.card_bg_iv).setBackgroundResource(memberType.member_top_bg)
            findViewById<ImageView>(R.id.card_icon_iv)
                .setImageResource(memberType.member_type_icon)
            findViewById<VerticalScrollTextview>(R.id.left_text)?.let {
                it.setTextStyle(
                    12f,
                    0,
                    memberType.start_text_color,
                    memberType.end_text_color
                )
                // The page scrolls through every card in its inner list, holding each for 2000 ms
                // with a 1000 ms animation.
                it.setTextList(list[position])
                it.setTextStillTime(2000)
                it.setAnimTime(1000)
                it.startAutoScroll()
            }
            setOnClickListener { callback.invoke(level, levelEnum) }
        }

        when {
            // A lone page gets padding15 on both sides, which is 0 px. The first page gets 0 px on
            // the left and 10dp on the right, the last page the reverse, and middle pages 10dp on
            // both sides.
            list.size == 1 -> {
                view.setPadding(padding15, 0, padding15, 0)
            }
            position == 0 -> {
                //  第一个
                view.setPadding(padding15, 0, padding30, 0)
            }
            position == list.size - 1 -> {
                //  最后一个
                view.setPadding(padding30, 0, padding15, 0)
            }
            else -> {
                view.setPadding(padding30, 0, padding30, 0)
            }
        }

        container.addView(view)
        return view
    }

    /**
     * The inflated view itself is the key object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

}
