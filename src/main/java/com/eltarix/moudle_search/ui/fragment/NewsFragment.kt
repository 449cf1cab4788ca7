package com.eltarix.moudle_search.ui.fragment

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNavigatorAdapter
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.NewContract
import com.eltarix.moudle_search.mvp.NewsPresenter
import com.eltarix.moudle_search.weight.NoScrollViewPager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.bean.Tab
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Hosts one NewsListFragment per tab from the presenter.
 */
class NewsFragment(val tabId: String? = "", val contentId: String? = "") :
    BaseMVPFragment<NewsPresenter, ViewDataBinding>(), TittleNavigatorAdapter.TitleClick,
    NewContract.View {

    private val mDataList = ArrayList<NumTitleBean>()
    private val fragments = ArrayList<Fragment>()
    private var selectedTabPosition: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun initView(view: View?) {
        presenter.onAttached(this)
        requireView().findViewById<NoScrollViewPager>(R.id.view_pager).setNoScroll(true)
        requestData()

        val notNetwork = requireView().findViewById<View>(R.id.news_not_network)
        val btnRefresh = notNetwork.findViewById<BLTextView>(R.id.btn_refresh)
        btnRefresh.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    private fun initTitleNavigator(mDataListSize: Int?) {
        val list = ArrayList<String>()
        for (titile in mDataList) {
            list.add(titile.titile)
        }
        val commonNavigatorAdapter =
            TittleNavigatorAdapter(list, 2f, 20f, 4f, 15f)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(context)
        // With four or fewer tabs, adjust mode spreads them across the full width. More tabs
        // scroll instead. A null size keeps the navigator default.
        if (mDataListSize != null) {
            commonNavigator.setAdjustMode(mDataListSize <= 4)
        }
        commonNavigator.setAdapter(commonNavigatorAdapter)
        commonNavigatorAdapter.setTitleClick(this)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .setNavigator(commonNavigator)
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<NoScrollViewPager>(R.id.view_pager)
        )
    }

    private fun requestData() {
        // When offline, the presenter is never called and the error view shows at once.
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            updatePageNetWork(2)
            presenter.getTab(VersionUtil.getVersionName(context))
        } else {
            updatePageNetWork(0)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            activity,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    private fun updatePageNetWork(state: Int) {
        // state = 0  无网络；1  成功；2  加载中；3  服务异常
        try {
            // States 0 and 3 both show the retry view; only the toast text differs. Only state 1
            // shows the content, and only state 2 shows the loading animation.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.news_not_network)
                .visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0)
                showNetWorkErrorMsg(0)
            if (state == 3)
                showNetWorkErrorMsg(1)
            requireView().findViewById<LinearLayout>(R.id.ll_content)
                .visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val loadingIv = requireView().findViewById<View>(R.id.news_loading)
                    .findViewById<View>(R.id.loading)
                (loadingIv as ImageView).loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.news_loading)
                .visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadError(errorType: Int) {
        // 0-无网络，1-网络接口异常
        updatePageNetWork(if (errorType == 0) 0 else 3)
    }

    override fun getTab(list: MutableList<Tab>?) {
        updatePageNetWork(1)
        mDataList.clear()
        fragments.clear()
        list?.forEachIndexed { index, it ->
            mDataList.add(NumTitleBean(it.getTabName(), 0, it.getTabId()))
            fragments.add(
                NewsListFragment.newInstance(
                    it.getTabId(),
                    if (this.tabId == it.getTabId()) {
                        // The tab whose id equals tabId becomes the initial page and is the only
                        // one given contentId. With no match the first tab stays selected, and if
                        // several tabs match, the last one wins.
                        selectedTabPosition = index
                        this.contentId
                    } else {
                        ""
                    },
                    it.getTabName()
                )
            )
        }
        initTitleNavigator(list?.size)
        val pageAdapter = CommonFragmentPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<ViewPager>(R.id.view_pager)?.adapter = pageAdapter
        // Keeps every tab page alive, so switching tabs never recreates a NewsListFragment or
        // reloads its list.
        requireView().findViewById<ViewPager>(R.id.view_pager)?.offscreenPageLimit = fragments.size
        requireView().findViewById<ViewPager>(R.id.view_pager)?.setCurrentItem(
            selectedTabPosition, false
        )
    }

    override fun onTitleClick(view: View?, postion: Int) {
        requireView().findViewById<NoScrollViewPager>(R.id.view_pager)?.setCurrentItem(
            postion,
            false
        )
        // Extra statistics are sent only for the fourth tab.
        if (postion == 3) uploadStatistics(10000202)
        // Tabs with id "-1" get no tab-click point.
        if ("-1" != mDataList[postion].tabId) BuryingPointUtil.save(
            3000051202L, "{\"tab\":\"" + mDataList[postion].titile + "\"}"
        )
    }

    override fun fetchData() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String?) {
    }

    override fun showErrorMsg(msg: String?) {
    }

    /**
     * 统计
     */
    private fun uploadStatistics(type: Int) {
        // The idle handler returns false, so it runs once when the main queue is next idle. The
        // statistics call therefore waits until the page switch has been handled.
        Looper.myQueue().addIdleHandler {
            StatisticsUtil.statistics(type)
            return@addIdleHandler false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
