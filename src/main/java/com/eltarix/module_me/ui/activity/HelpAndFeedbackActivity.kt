/*
 * Shows a help screen with two pages, common questions and feedback, in a ViewPager that is linked
 * to a MagicIndicator tab bar. initFragment fills the pager, and initMemberNavigator then builds
 * the tabs from numTitleBean and binds them to that pager. getQuestionStatus writes the reply
 * count into the second tab's NumTitleBean and redraws the tabs. It runs on every onResume and
 * whenever an EventBus CLOSE_FEEDBACK_SUCCESS event arrives. The EventBus subscription is opened
 * in initView and closed in onDestroy.
 */
package com.eltarix.module_me.ui.activity

import io.reactivex.Observable
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.QuestionStatusBean
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.module_me.ui.fragment.FamiliarProblemFragment
import com.eltarix.module_me.ui.fragment.NewProblemListFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.ralsafen.module_me.R

import kotlinx.android.synthetic.main.activity_help_and_familiar.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 常见问题/反馈与建议
 */
@Route(path = "/module_me/activity/HelpAndFeedbackActivity")
class HelpAndFeedbackActivity : BaseActivity(), TittleNumNavigatorAdapter.TitleClick {

    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private lateinit var commonNavigator: CommonNavigator
    var problemListFragment: NewProblemListFragment? = null
    var familiarProblemFragment: FamiliarProblemFragment? = null

    /**
     * Index of the page to open first, filled in by ARouter from the route's extras. The default 0
     * opens common questions, and it is applied in initMemberNavigator.
     */
    @Autowired
    @JvmField
    var point = 0

    /**
     * Tab titles, kept in the same order as fragments: index 0 is common questions and index 1 is
     * feedback.
     */
    var mNavigatorList: List<String> = listOf("常见问题", "反馈与建议")

    val fragments = ArrayList<Fragment>()

    /**
     * Holds one entry per tab. Only index 1 has its num changed, to show the reply count.
     */
    private var numTitleBean = ArrayList<NumTitleBean>()

    override fun attachLayoutRes() = R.layout.activity_help_and_familiar

    override fun initData() {
        initFragment()
        initMemberNavigator()
    }

    override fun initListener() {

        doClickResponse {
            BuryingPointUtil.save(3000415201L)
        }
    }

    override fun initView() {
        help_title.findViewById<TextView>(R.id.tv_tittle).text = "帮助与反馈"
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the isRegistered check
            // guards repeated calls.
            EventBus.getDefault().register(this)
        }

    }

    private fun initFragment() {
        problemListFragment = NewProblemListFragment()
        familiarProblemFragment = FamiliarProblemFragment()
        // The order of these adds fixes the page indexes: 0 is FamiliarProblemFragment and 1 is
        // NewProblemListFragment, matching mNavigatorList.
        fragments.add(familiarProblemFragment!!)
        fragments.add(problemListFragment!!)
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        details_viewpager.apply {
            // With a limit of 2, both pages stay alive and are not recreated when switching tabs.
            offscreenPageLimit = fragments.size
            setAdapter(adapter)
        }
    }

    /**
     * 标题联动
     */
    private fun initMemberNavigator() {
        // Both counts start at 0 until getQuestionStatus fills in index 1.
        numTitleBean.add(NumTitleBean(mNavigatorList[0], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1], 0))
        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean, false)
        memberNavigatorAdapter.setShowRedPoint(true)
        commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = memberNavigatorAdapter
        }
        memberNavigatorAdapter.setTitleClick(this)
        help_indicator.navigator = commonNavigator
        // Keeps the indicator in step with swipes. Tab clicks come back through onClick.
        ViewPagerHelper.bind(help_indicator, details_viewpager)
        // Set after binding so the indicator also moves to the starting page.
        details_viewpager.currentItem = point
    }


    /**
     * Switches the page to the clicked tab, then logs one tracking id for tab 0 and another for
     * any other tab.
     */
    override fun onClick(view: View?, postion: Int) {
        details_viewpager.currentItem = postion
        BuryingPointUtil.save(if (postion == 0) 3030046669L else 3030046670L)
    }


    override fun onDestroy() {
        super.onDestroy()
        //解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/feedbackPage"
        // Refetched on each resume so the feedback badge is current after returning from another
        // screen. This needs memberNavigatorAdapter to be initialized already.
        getQuestionStatus()
    }

    // 问答信息
    private fun getQuestionStatus() {
        (RetrofitNocacheApi.getInstance().service.requestQuestionStatus() as Observable<HttpResult<QuestionStatusBean>>).doResponse(
                this,
                { t, code -> },
                {},
                {
                    // If hasNews is true and replyCount is 3, tab 1 shows 3. If hasNews is false,
                    // the count is set to 0 whatever replyCount holds.
                    val hasNews = it.data.hasNews
                    // 有回复消息
                    if (hasNews) {
                        numTitleBean[1].num = it.data.replyCount
                        memberNavigatorAdapter.notifyDataSetChanged()
                    } else {
                        numTitleBean[1].num = 0
                        memberNavigatorAdapter.notifyDataSetChanged()
                    }
                })
    }

    // 刷新反馈
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFeedback(eventBusBean: EventBusBean) {
        // Only CLOSE_FEEDBACK_SUCCESS triggers a refetch, and other tags are ignored.
        // ThreadMode.MAIN delivers the event on the main thread, where the adapter update happens.
        when (eventBusBean.eventTag) {
            EventBusTag.CLOSE_FEEDBACK_SUCCESS -> {
                getQuestionStatus()
            }
        }
    }

}
