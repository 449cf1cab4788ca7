package com.eltarix.module_me.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.module_me.ui.fragment.ProjectCollectTitleFragment
import com.eltarix.module_me.ui.fragment.ProjectPurchasePurposeFragment
import com.eltarix.module_me.ui.fragment.ProposedCollectTitleFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectRelatedBusinessActivity : BaseActivity(), TittleNavigatorAdapter.TitleClick {
    private var proposedCollectTitleFragment: ProposedCollectTitleFragment? = null
    private var projectCollectTitleFragment: ProjectCollectTitleFragment? = null
    private var purchasePurposeCollectTitleFragment: ProjectPurchasePurposeFragment? = null
    private var memberNavigatorAdapter: TittleNavigatorAdapter? = null
    /**
     * Titles are in tab order and must line up with the fragments added in initFragment: 0
     * bidding, 1 purchase intention, 2 proposed projects.
     */
    private val mNavigatorDataList: List<String> =
        listOf("招标项目", "采购意向", "拟建项目")

    private val fragments = ArrayList<Fragment>()
    override fun attachLayoutRes(): Int {
        return R.layout.activity_mine_collect
    }

    private fun initFragment() {
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) //注册
            EventBus.getDefault().register(this)
        val titleView = findViewById<View>(R.id.mine_collect_title)
        titleView.findViewById<TextView>(R.id.tv_tittle).text =
            resources.getString(R.string.check_sj)
        projectCollectTitleFragment = ProjectCollectTitleFragment()

        proposedCollectTitleFragment = ProposedCollectTitleFragment()
        purchasePurposeCollectTitleFragment = ProjectPurchasePurposeFragment()
        // The order of the adds sets each page index. It must match mNavigatorDataList and the
        // branches in onTitleClick.
        fragments.add(projectCollectTitleFragment!!)
        fragments.add(purchasePurposeCollectTitleFragment!!)
        fragments.add(proposedCollectTitleFragment!!)
        val adapter =
            CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        // The offscreen limit equals the page count (3), so all three fragments are kept when
        // switching tabs.
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).setOffscreenPageLimit(fragments.size)
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).setAdapter(adapter)
    }

    private fun initMemberNavigator() {
        memberNavigatorAdapter = TittleNavigatorAdapter(mNavigatorDataList)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(memberNavigatorAdapter)

        memberNavigatorAdapter?.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.collect_indicator).setNavigator(commonNavigator)
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.collect_indicator),
            findViewById<ViewPagerFixed>(R.id.collect_viewpager)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.SWITCHOVER_TAB) {
            // Only tag 8 events switch pages. messageInt must be a valid page index, 0 to 2, and
            // anything else is ignored.
            if (eventBusBean.messageInt >= 0 && eventBusBean.messageInt < 3) {
                findViewById<ViewPagerFixed>(R.id.collect_viewpager).setCurrentItem(eventBusBean.messageInt, true)
            }
        }
    }

    override fun initData() {
        initFragment()
    }

    override fun initListener() {
        val titleView = findViewById<View>(R.id.mine_collect_title)
        titleView.findViewById<TextView>(R.id.tv_back).setOnClickListener { v: View? ->
            val intent = Intent()
            // The current tab index goes back to the caller as "position" with RESULT_OK.
            intent.putExtra("position", findViewById<ViewPagerFixed>(R.id.collect_viewpager).getCurrentItem())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initView() {
        initMemberNavigator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in initFragment. The check skips the call when
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) //取消注册
            EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/selectBusinessOpportunity")
    }

    override fun onTitleClick(v: View?, postion: Int) {
        findViewById<ViewPagerFixed>(R.id.collect_viewpager).setCurrentItem(postion)
        // Position 2, and any index past it, records the proposed-project event.
        BuryingPointUtil.save(
            when (postion) {
                0 -> {
                    //招标
                    3000053049
                }
                1 -> {
                    //采购意向
                    3000053327
                }
                else -> {
                    //拟建
                    3000053051
                }
            }
        )
    }
}
