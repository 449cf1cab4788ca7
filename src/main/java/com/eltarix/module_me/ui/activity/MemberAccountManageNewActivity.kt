package com.eltarix.module_me.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.ui.adapter.CapsuleTabNavigatorAdapter
import com.eltarix.module_me.ui.fragment.SubMemberClueManageFragment
import com.eltarix.module_me.ui.fragment.SubMemberManageFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityMemberAccountManageNewBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/module_me/activity/SubMemberManage")
class MemberAccountManageNewActivity :
    BaseVMActivity<BaseViewModel, ActivityMemberAccountManageNewBinding>() {

    /**
     * The order must match titles: a tab index from the indicator is used directly as the pager
     * item.
     */
    private var mFragments: List<Fragment> = listOf()
    private val titles = listOf("子账号管理", "线索指派")
    private var adapter: CommonFragmentPagerAdapter? = null

    private fun initFragment() {
        mFragments = listOf(
            SubMemberManageFragment.newInstance(),
            SubMemberClueManageFragment.newInstance()
        )
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // The limit equals the page count, so both fragments stay alive and switching tabs does
        // not recreate them.
        mBinding?.vpfPager?.setOffscreenPageLimit(mFragments.size)
        mBinding?.vpfPager?.adapter = adapter
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this).apply {
            adjustMode = true
            adapter = CapsuleTabNavigatorAdapter(titles) { index ->
                mBinding?.vpfPager?.currentItem = index
                // This is the navigator's own onPageSelected, called so the indicator updates at
                // once rather than waiting for the pager callback.
                onPageSelected(index)
            }
        }
        mBinding?.miMemberManageNew?.navigator = commonNavigator
        // The binding forwards pager scrolls and selections to the indicator, which keeps swipes
        // and tab state in step.
        ViewPagerHelper.bind(mBinding?.miMemberManageNew, mBinding?.vpfPager)
    }

    override fun attachLayoutRes() = R.layout.activity_member_account_manage_new

    override fun initListener() {
        mBinding?.vpfPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The event label comes from position alone. Position 0 sends "账户管理" and any other
            // position sends "线索指派", independent of titles.
            override fun onPageSelected(position: Int) {
                BuryingPointUtil.save(
                    3000429225L, "{\"tab\":\"" +
                            (if (position == 0) {
                                "账户管理"
                            } else {
                                "线索指派"
                            }) + "\"}"
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initView() {
        mBinding?.toolbar?.vTitleLine?.visibility = View.VISIBLE
        mBinding?.toolbar?.tvTittle?.text = "子会员管理"
        initFragment()
        initIndicator()
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // The event is saved after super, so it is recorded even though the activity is already
        // finishing.
        super.onBackPressed()
        BuryingPointUtil.save(3000429205L)
    }

    override fun startObserve() {

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/user/accountManagement")
        BuryingPointUtil.save(3000429100L)
    }

}
