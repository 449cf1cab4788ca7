package com.eltarix.moudle_subscribe.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.ui.fragment.BusinessOpportunityRecommendFragment
import com.eltarix.moudle_subscribe.ui.fragment.ExpandCustomerFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SubBeanParam
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_ai_suggest.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_subscribe/activity/AISuggestActivity")
class AISuggestActivity : BaseActivity(), TittleNavigatorAdapter.TitleClick {

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    @JvmField
    @Autowired
    var subBeanParam: SubBeanParam? = null

    @JvmField
    @Autowired
    var position:Int ? = 0

    @JvmField
    @Autowired
    var contendId:String ? = ""

    private var adapter: CommonFragmentPagerAdapter? = null

    private val mNavigatorDataList: List<String> = listOf("客户推荐","商机推荐")

    private var navigatorAdapter: TittleNavigatorAdapter ?= null

    /**
     * The order must match mNavigatorDataList and the indices 0 and 1 used for the casts, page ids
     * and analytics below.
     */
    private val mFragments: List<Fragment> = listOf(ExpandCustomerFragment(),BusinessOpportunityRecommendFragment())

    override fun attachLayoutRes() = R.layout.activity_ai_suggest

    override fun initView() {
        // Registering the same subscriber twice throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initFragment()
        initMemberNavigator()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // position is the tab requested at launch; swiping between pages does not update it.
        if(position == 0){
            PageId.currentPageId = "/AiRecommend/customer"
        }else{
            PageId.currentPageId = "/AiRecommend/opportunity"
        }
    }

    private fun initFragment() {
        adapter = CommonFragmentPagerAdapter(supportFragmentManager, mFragments)
        // A limit equal to the page count keeps both fragments alive, so the instances in
        // mFragments stay the ones shown.
        ai_suggest_viewpager?.offscreenPageLimit = mFragments.size
        ai_suggest_viewpager?.adapter = adapter
    }


    override fun initData() {
    }


    /**
     * 初始化标题导航栏
     */
    private fun initMemberNavigator() {
        navigatorAdapter = TittleNavigatorAdapter(
            mNavigatorDataList,
            2f,
            20f,
            4f,
            15f
        )
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = false
        navigator.adapter = navigatorAdapter
        navigatorAdapter?.setTitleClick(this)
        ai_suggest_indicator.navigator = navigator
        // Swipes move the indicator, and title taps move the pager through onTitleClick.
        ViewPagerHelper.bind(ai_suggest_indicator, ai_suggest_viewpager)
        //首次加载fragment
        ai_suggest_viewpager?.post {
            ai_suggest_viewpager?.currentItem = position ?:0
            if(position == 0){
                if(subBeanParam != null){
                    (mFragments[0] as ExpandCustomerFragment).setParams(subBeanParam!!)
                }
            }else if(position == 1){
                val bOFragment = mFragments[1] as BusinessOpportunityRecommendFragment
                // On the second tab, subBeanParam takes precedence. contendId is used only when
                // subBeanParam is null and contendId is non-empty.
                if(subBeanParam != null){
                    bOFragment.setParams(subBeanParam!!)
                }else if(!contendId.isNullOrEmpty()){
                    bOFragment.setContentIds(contendId,true,4)
                }
            }
        }
    }

    override fun initListener() {
        ai_suggest_viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The outgoing page id becomes the refer id before the new one is set.
                PageId.currentReferId = PageId.currentPageId
                PageId.currentPageId = when(position){
                    0->"/AiRecommend/customer"
                    1->"/AiRecommend/opportunity"
                    else->"/AiRecommend/customer"
                }
                BuryingPointUtil.save(3000329201L, "{\"type\":${mNavigatorDataList[position]}}")
                // This extra event is recorded only when the opportunity tab is selected.
                if(position == 1)BuryingPointUtil.save(3000329100L)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSubFragment(eventBusBean: EventBusBean) {
    }

    override fun onTitleClick(view: View?, postion: Int) {
        ai_suggest_viewpager?.currentItem = postion
    }

}
