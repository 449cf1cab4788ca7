package com.eltarix.module_me.ui.activity

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_me.ui.fragment.ClueAssignSubMemberFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityPendingClueSubMemberBinding

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_me/activity/PendingClueSubMember")
class PendingClueSubMemberActivity : BaseVMActivity<BaseViewModel, ActivityPendingClueSubMemberBinding>() {

    @JvmField
    @Autowired
    var from = 0

    @JvmField
    @Autowired
    var position = 0

    private var numTitleBean = ArrayList<NumTitleBean>()
    private var mNavigatorList = listOf("招投标", "前期标讯", "采购意向")
    private var mFragments: List<ClueAssignSubMemberFragment> = listOf()
    private lateinit var commonNavigator: CommonNavigator
    private var adapter: CommonFragmentPagerAdapter? = null
    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter

    companion object {
        const val ME_FRAGMENT: Int = 0
        const val IMPORTANT_MSG: Int = 1
    }

    /**
     * Tab order and clue type differ: tab 0 loads type ME_FRAGMENT (0), tab 1 loads type 2, tab 2
     * loads IMPORTANT_MSG (1). clueSuccessRefresh relies on this exact order when it indexes
     * mFragments.
     */
    private fun initFragment() {
        // Clue types per tab: 0, 2, 1
        mFragments = listOf(
            ClueAssignSubMemberFragment.newInstance( ME_FRAGMENT,true, UserInfoManager.getInstance().openid, 0),
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.PRE_BUSINESS_OPPORTUNITY,true, UserInfoManager.getInstance().openid, 0),
            ClueAssignSubMemberFragment.newInstance( IMPORTANT_MSG,true, UserInfoManager.getInstance().openid, 0)
        )

        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // destroy and rebuild a fragment.
        binding?.vpfPager?.offscreenPageLimit = mFragments.size
        binding?.vpfPager?.adapter = adapter

    }

    private fun initIndicator() {
        // Order must match mNavigatorList and mFragments. Every count starts at 0.
        numTitleBean.add(NumTitleBean(mNavigatorList[0], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[2], 0))

        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean, 1f)
        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter
        binding?.miSubMemberBrowsingHistory?.navigator = commonNavigator
        ViewPagerHelper.bind(binding?.miSubMemberBrowsingHistory, binding?.vpfPager)
        memberNavigatorAdapter.setTitleClick { view, index ->
            try {
                binding?.vpfPager?.currentItem = index
            } catch (e: Exception) {
            }
        }

        // Runs after initFragment has set the adapter. Any position other than 0 or 1, including
        // negative values, opens the last tab.
        when (position) {
            0 -> {
                binding?.vpfPager?.currentItem = 0
            }
            1 -> {
                binding?.vpfPager?.currentItem = 1
            }
            else -> {
                binding?.vpfPager?.currentItem = 2
            }
        }
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_pending_clue_sub_member
    }

    override fun initData() {
    }

    override fun startObserve() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clueSuccessRefresh(eventBusBean: EventBusBean) {
        // Only tag 99 is handled. messageInt is a clue type, not a tab index, so type 2 refreshes
        // tab 1 and type 1 refreshes tab 2. Any other value is ignored.
        if (eventBusBean.eventTag == EventBusTag.CLUE_ASSIGN_SUCCESS) {
            if (eventBusBean.messageInt == ME_FRAGMENT) {
                mFragments[0].refreshData()
            } else if (eventBusBean.messageInt == 2) {
                mFragments[1].refreshData()
            } else if (eventBusBean.messageInt == IMPORTANT_MSG) {
                mFragments[2].refreshData()
            }
        }
    }

    override fun initListener() {

        binding?.vpfPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // The label is chosen by page index, and index 2 falls to the else branch.
                BuryingPointUtil.save(
                    3000429232L,
                    "{\"tab\":\"${
                        when (position) {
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
                    }\"}"
                )

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    override fun initView() {
        // The check avoids registering twice if initView runs again. EventBus throws on a
        // duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding?.toolbar?.tvTittle?.text = "待处理线索"
        binding?.toolbar?.vTitleLine?.visibility = View.VISIBLE

        initFragment()
        initIndicator()
    }

    override fun onDestroy() {
        // Unregister before super.onDestroy so no event is delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        PageId.setCurrentPageId("/PendingClues")
        // Only 0, the default when the extra is absent, logs 3000429104. Every other value logs
        // 3000429105.
        if (from == 0) {
            BuryingPointUtil.save(3000429104L)
        } else {
            BuryingPointUtil.save(3000429105L)
        }
    }

}
