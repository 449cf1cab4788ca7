package com.eltarix.module_me.ui.fragment

import androidx.viewpager.widget.ViewPager
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R
import androidx.databinding.ViewDataBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下级成员线索管理
 */
class SubMemberClueManageFragment : BaseVMFragment<BaseViewModel, ViewDataBinding>() {

    /**
     * Tab order must match mFragments. Tab 0 uses type 0, tab 1 uses type 2, and tab 2 uses type
     * 1.
     */
    private val mNavigatorList =
        listOf("招投标", "前期标讯", "采购意向")

    private lateinit var commonNavigator: CommonNavigator
    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private var mFragments: List<ClueAssignSubMemberFragment> = emptyList()
    private var adapter: CommonFragmentPagerAdapter? = null
    private val numTitleBean = ArrayList<NumTitleBean>()

    //判断子Fragment是否能够进行初始化
    private var isViewInitiated = false

    //判断子Fragment是否加载
    private var isFragmentInit = false

    //判断子Fragment是否可见
    private var visibleToUser = false

    companion object {
        @JvmStatic
        fun newInstance(): SubMemberClueManageFragment {
            return SubMemberClueManageFragment()
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_member_clue_manage

    override fun startObserve() {
    }

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must be set before prepareFragment, which waits for both the view and visibility.
        isViewInitiated = true
        prepareFragment()


        initListener()
    }

    //收到刷新事件后 刷新对应tab的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clueSuccessRefresh(eventBusBean: EventBusBean) {
        // Only tag 99 is handled. messageInt is the fragment type, not the tab index: 2 maps to
        // tab 1 and 1 maps to tab 2.
        if (eventBusBean.eventTag == EventBusTag.CLUE_ASSIGN_SUCCESS) {
            if (eventBusBean.messageInt == 0) {
                mFragments.getOrNull(0)?.refreshData()
            } else if (eventBusBean.messageInt == 2) {
                mFragments.getOrNull(1)?.refreshData()
            } else if (eventBusBean.messageInt == 1) {
                mFragments.getOrNull(2)?.refreshData()
            }
        }

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initFragment() {
        mFragments = listOf(
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.TENDER, false, "", ClueAssignSubMemberFragment.CLUE_MAIN_MEMBER_MANAGER),
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.PRE_BUSINESS_OPPORTUNITY, false, "", ClueAssignSubMemberFragment.CLUE_MAIN_MEMBER_MANAGER),
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.PURCHASE_PURPOSE, false, "", ClueAssignSubMemberFragment.CLUE_MAIN_MEMBER_MANAGER)
        )

        adapter = CommonFragmentPagerAdapter(childFragmentManager, mFragments)
        // A limit of 3 keeps every tab's fragment alive, so refresh events always reach a live
        // page.
        requireView().findViewById<ViewPagerFixed>(R.id.vpf_member_clue_pager).offscreenPageLimit =
            mFragments.size
        requireView().findViewById<ViewPagerFixed>(R.id.vpf_member_clue_pager).adapter = adapter
    }

    private fun initIndicator() {
        numTitleBean.add(NumTitleBean(mNavigatorList[0], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[2], 0))
        // Each title starts with a count of 0.
        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean,1F)
        //title
        commonNavigator = CommonNavigator(requireActivity())
        // adjustMode spreads the three titles evenly across the indicator width.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter

        requireView().findViewById<MagicIndicator>(R.id.mi_member_clue_manage)
            .navigator = commonNavigator
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(
            requireView().findViewById(R.id.mi_member_clue_manage),
            requireView().findViewById(R.id.vpf_member_clue_pager)
        )
        memberNavigatorAdapter.setTitleClick { _, position ->
            try {
                requireView().findViewById<ViewPagerFixed>(R.id.vpf_member_clue_pager)
                    .currentItem = position
                // Title clicks log the tab index, while swipes log the tab name.
                BuryingPointUtil.save(
                    3000429220,
                    "{\"tab\":\"$position\"}"
                )
            } catch (error: Exception) {

            }
        }

    }

    private fun initListener() {
        requireView().findViewById<ViewPagerFixed>(R.id.vpf_member_clue_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 2 and above log as "采购意向".
                val tabName = when (position) {
                    0 -> {
                        "招投标"
                    }
                    1 -> {
                        "前期商机"
                    }
                    else -> {
                        "采购意向"
                    }
                }
                BuryingPointUtil.save(3000429226, "{\"tab\":\"${tabName}\"}")
            }
        })
    }

    /**
     * 准备 Fragment
     */
    private fun prepareFragment() {
        // Runs once, only after the view exists and the page is visible. Both callers go through
        // here, so their call order does not matter.
        if (isViewInitiated && visibleToUser && !isFragmentInit) {
            isFragmentInit = true
            initFragment()
            initIndicator()
        }
    }

    /**
     * The hint can arrive before initView, in which case prepareFragment waits until
     * isViewInitiated is set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        prepareFragment()
    }
}
