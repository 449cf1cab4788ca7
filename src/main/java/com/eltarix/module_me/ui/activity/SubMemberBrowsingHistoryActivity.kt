/*
 * Shows one sub-account's browsing history: a header built from the route extras, a month chooser
 * and one footprint list per information type. initView renders the header, creates a
 * SubMemberFootprintFragment per navigatorList entry for the starting month, and ties a
 * MagicIndicator title bar to the ViewPager in both directions. Picking a month in showMonthPicker
 * updates month, passes it to every SubMemberFootprintFragment in the fragment manager and asks
 * the view model for that month's count. startObserve shows that count when it arrives. Until a
 * month is picked, the month count in the header is the monthViewNum extra.
 */
package com.eltarix.module_me.ui.activity

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.module_me.mvvm.viewmodel.SubMemberBrowsingViewModel
import com.eltarix.module_me.ui.fragment.SubMemberFootprintFragment
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivitySubMemberBrowsingHistoryBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Browsing history of one sub-account: a header with its name, avatar and view counts, a month
 * chooser, and one footprint list per information type for the chosen month.
 */
@Route(path = "/module_me/activity/SubMemberBrowsingHistory")
class SubMemberBrowsingHistoryActivity :
    BaseVMActivity<SubMemberBrowsingViewModel, ActivitySubMemberBrowsingHistoryBinding>() {

    /**
     * Sent to each fragment as a String and to the view model's count request as an Int; it stays
     * 0 when the route sends none.
     */
    @Autowired
    @JvmField
    var childMemberId: Int = 0

    /**
     * Shown as the header name.
     */
    @Autowired
    @JvmField
    var remarkName: String? = null

    /**
     * Shown once in initView and never refreshed.
     */
    @Autowired
    @JvmField
    var todayViewNum: Int = 0

    /**
     * Only the first month count shown; later counts come from the view model.
     */
    @Autowired
    @JvmField
    var monthViewNum: Int = 0

    /**
     * Loaded into the avatar.
     */
    @Autowired
    @JvmField
    var headImgURL: String? = null

    /** The chosen month as "yyyy-MM"; it starts at the current month. */
    private var month: String = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())

    // Page i shows footprint type i of SubMemberFootprintFragment (0 标讯 ... 4 商机预告).
    private val navigatorList = listOf("标讯", "采购", "采购意向", "商机", "商机预告")

    /**
     * Empty until initView fills it with one fragment per title, in title order.
     */
    private var fragments = listOf<SubMemberFootprintFragment>()

    override fun attachLayoutRes() = R.layout.activity_sub_member_browsing_history

    override fun initView() {
        binding?.toolbar?.tvTittle?.text = "浏览记录"
        binding?.tvNickName?.text = remarkName
        // The placeholder and the error image are both user_header, so a load that fails still
        // shows the default avatar.
        binding?.imgIv?.let { imgIv ->
            ImageLoader.loadImage(
                imgIv, headImgURL,
                ImageLoader.Option.Builder().setImageErrorId(R.drawable.user_header)
                    .setImagePlaceholderId(R.drawable.user_header).build()
            )
        }
        binding?.tvTodayCount?.text = "今日浏览 $todayViewNum"
        // No request is made at start, since initData is empty, so this extra stays on screen
        // until the first month change.
        showMonthCount(monthViewNum)
        binding?.tvMonth?.text = month

        // Every fragment starts with the member id and the current month; later months reach them
        // only through onChangeMonth.
        fragments = navigatorList.indices.map {
            SubMemberFootprintFragment.newInstance(it, childMemberId.toString(), month)
        }
        // With the limit equal to the page count (5), the pager creates every page instead of only
        // the neighbours of the visible one.
        binding?.vpfPager?.offscreenPageLimit = fragments.size
        binding?.vpfPager?.adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)

        // Every title starts with a count of 0.
        val titles = ArrayList(navigatorList.map { NumTitleBean(it, 0) })
        val navigatorAdapter = TittleNumNavigatorAdapter(titles, 1F)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode divides the bar's width among the five titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(navigatorAdapter)
        binding?.miSubMemberBrowsingHistory?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding?.miSubMemberBrowsingHistory, binding?.vpfPager)
        navigatorAdapter.setTitleClick { _, i -> binding?.vpfPager?.setCurrentItem(i) }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding?.blSubMemberSelectTime?.clickWithTrigger { showMonthPicker() }
    }

    override fun startObserve() {
        viewModel?.subMemberMonthCount?.observe(this, Observer<Int> {
            // -1 is the view model's failure marker: the count shown stays as it was.
            if (it != -1) showMonthCount(it)
        })
    }

    private fun showMonthCount(count: Int) {
        binding?.tvMonthCount?.text = "本月浏览 $count"
    }

    /** Year and month only; the chosen month goes to every list and reloads the month count. */
    private fun showMonthPicker() {
        // Defaults to now if the current month text cannot be parsed.
        val selected = Calendar.getInstance()
        // Parsing "yyyy-MM" gives the first day of that month, so the picker opens on the chosen
        // month.
        SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(month)?.let { selected.time = it }
        // Only the year and month of the picked date are kept; the day and time are dropped by the
        // format.
        TimePickerBuilder(this) { date, _ ->
            month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date)
            binding?.tvMonth?.text = month
            // Only fragments that are currently in the fragment manager receive the new month.
            supportFragmentManager.fragments.filterIsInstance<SubMemberFootprintFragment>()
                .forEach { it.onChangeMonth(month) }
            // The answer arrives through the subMemberMonthCount LiveData observed in
            // startObserve, not as a return value.
            viewModel?.subMemberMonthCount(month, childMemberId)
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(selected)
            .build()
            .show()
    }
}
