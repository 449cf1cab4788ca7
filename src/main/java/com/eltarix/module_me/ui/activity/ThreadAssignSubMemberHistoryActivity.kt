package com.eltarix.module_me.ui.activity

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.ClueSummary
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.module_me.mvvm.viewmodel.ClueAssignSubMemberModel
import com.eltarix.module_me.ui.adapter.MemberAccountAdapter
import com.eltarix.module_me.ui.fragment.ClueAssignSubMemberFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityThreadAssignSubMemberHistoryBinding

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_me/activity/ThreadAssignSubMemberHistory")
class ThreadAssignSubMemberHistoryActivity : BaseVMActivity<ClueAssignSubMemberModel, ActivityThreadAssignSubMemberHistoryBinding>() {


    private lateinit var commonNavigator: CommonNavigator

    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter


    @Autowired
    @JvmField
    var memberOpenid: String? = null

    @Autowired
    @JvmField
    var memberId: String? = null

    private var adapter: CommonFragmentPagerAdapter? = null

    private var numTitleBean:  ArrayList<NumTitleBean> = arrayListOf()

    private var mNavigatorList = listOf("招投标", "前期标讯", "采购意向")

    private var mFragments = listOf<ClueAssignSubMemberFragment>()


    /**
     * 初始化fragment
     */
    private fun initFragment() {

        // Page order is types 0, 2, 1, matching the titles in mNavigatorList; numTitleBean, title
        // clicks and the event handler all rely on this order.
        mFragments = listOf(
            //招投标
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.TENDER, true, memberOpenid ?: "", ClueAssignSubMemberFragment.CLUE_SUB_MEMBER_BROWSING),
            //前期标讯
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.PRE_BUSINESS_OPPORTUNITY, true, memberOpenid ?: "", ClueAssignSubMemberFragment.CLUE_SUB_MEMBER_BROWSING),
            //采购意向
            ClueAssignSubMemberFragment.newInstance(ClueAssignSubMemberFragment.PURCHASE_PURPOSE, true, memberOpenid ?: "", ClueAssignSubMemberFragment.CLUE_SUB_MEMBER_BROWSING)
        )
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // Keeping every page alive means refreshData in clueSuccessRefresh reaches a fragment
        // whose view still exists.
        binding?.vpfPager?.setOffscreenPageLimit(mFragments.size)
        binding?.vpfPager?.setAdapter(adapter)
    }

    /**
     * 初始化indicator
     */
    private fun initIndicator() {


        // Counts start at zero; the list order must stay aligned with mFragments.
        numTitleBean.add(NumTitleBean(mNavigatorList[0],0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1],0))
        numTitleBean.add(NumTitleBean(mNavigatorList[2],0))

        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean,1F)
        commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(memberNavigatorAdapter)
        binding?.miSubMemberBrowsingHistory?.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding?.miSubMemberBrowsingHistory, binding?.vpfPager)

        memberNavigatorAdapter.setTitleClick{ _ , i ->
            try {
                binding?.vpfPager?.setCurrentItem(i)
            }catch (e:Exception){

            }
        }
    }



    override fun attachLayoutRes() = R.layout.activity_thread_assign_sub_member_history

    /**
     * 刷新线索数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun clueSuccessRefresh(eventBusBean: EventBusBean) {
        //更新线索总览
        if (eventBusBean.eventTag == EventBusTag.CLUE_ASSIGN_SUCCESS) {
            // The header summary reloads on every tag-99 event, whatever messageInt is.
            viewModel?.getClueClueSummary(memberOpenid)
            // messageInt carries the type given to newInstance, not the page index, so type 2
            // refreshes page 1 and type 1 refreshes page 2.
            if (eventBusBean.messageInt == 0) {
                mFragments[0].refreshData()
            } else if (eventBusBean.messageInt == 2) {
                mFragments[1].refreshData()
            } else if (eventBusBean.messageInt == 1) {
                mFragments[2].refreshData()
            }
        }
    }

    override fun initData() {
        ///线索数量统计
        viewModel?.getClueClueSummary(memberOpenid)
    }

    override fun initListener() {
        binding?.vpfPager?.addOnPageChangeListener(object :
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
                // Reports the tab by page index; any position past 1 is reported as 采购意向.
                BuryingPointUtil.save(
                    3000429229L,
                    "{\"tab\":\"${when (position) {
                        0 -> "招投标"
                        1 -> "前期商机"
                        else -> "采购意向"
                    }
                    }\"}"
                )
            }

        })
    }

    override fun initView() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.toolbar?.tvTittle?.text = "线索指派"
        initFragment()
        initIndicator()

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the page id is restored after returning from another screen.
        PageId.setCurrentPageId("/assignmentClue")
        BuryingPointUtil.save(
            3000429103L,
            "{\"member_id\":\"${memberId}\"}"
        )
    }

    override fun startObserve() {
        viewModel?.clueSummary?.observe(this, Observer<ClueSummary> {
            binding?.tvNickName?.text = it?.memberName
            // A missing summary or count shows as 0 instead of leaving the label empty.
            binding?.tvThreadCount?.text = MemberAccountAdapter.buildTodayViewText(this,it?.totalCount ?: 0,"线索分配总量",R.color.color_7F7F7F,R.color.color_1C448B)
            binding?.tvTodayCount?.text =  MemberAccountAdapter.buildTodayViewText(this,it?.onlyViewCount ?: 0,"已查看",R.color.color_7F7F7F,R.color.color_1C448B)
            binding?.tvUnView?.text =  MemberAccountAdapter.buildTodayViewText(this,it?.unViewCount ?: 0,"未查看",R.color.color_7F7F7F,R.color.color_1C448B)
            binding?.tvFollowCount?.text =  MemberAccountAdapter.buildTodayViewText(this,it?.followCount ?: 0,"已跟进",R.color.color_7F7F7F,R.color.color_1C448B)

           // A failed load shows the same default avatar as the placeholder.
           binding?.imgIv?.let { imgIv ->
               ImageLoader.loadImage(imgIv,it?.headImgUrl,
                   ImageLoader.Option.Builder().setImageErrorId(R.drawable.user_header).
                   setImagePlaceholderId(R.drawable.user_header).build())
           }
        })
    }



}
