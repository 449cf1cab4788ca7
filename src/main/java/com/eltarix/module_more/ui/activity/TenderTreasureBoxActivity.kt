package com.eltarix.module_more.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.SearchBannerAdapter
import com.eltarix.common_base.base.base_kotlin.HelpMission
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TenderTreasureBoxViewModel
import com.eltarix.module_more.ui.adapter.TreasureBoxAdapter
import com.eltarix.module_more.weight.TreasureBoxFooterView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.bean.BannerListBean
import com.zhpan.bannerview.BannerViewPager

/**
 * @description：招投标百宝箱
 */
@Route(path = "/module_more/activity/TenderTreasureBoxActivity")
class TenderTreasureBoxActivity :
    BaseVMActivity<TenderTreasureBoxViewModel, ViewDataBinding>() {
    var mViewPager: BannerViewPager<BannerListBean>? = null
    var adapter: TreasureBoxAdapter? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_treasure_box
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        // The adapter is created in initView; if it is still null here, no item click listener is
        // ever attached.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val mission = adapter.getItem(position) as HelpMission
            // Mission id 10000 opens the project inventory list and sets the detail flag; every
            // other id opens its task detail by that id.
            if (mission.id == 10000) {
                //直接展示名企入库项目
                goToMajorTaskDetail()
                SPUtils.getInstance().putBoolean("key_detail_2021", true)
            } else {
                goToTaskDetail(mission.id)
                BuryingPointUtil.save(3030045664L)
            }
        }

        val refresh = findViewById<View>(R.id.tender_treasure_not_network)
            .findViewById<BLTextView>(R.id.btn_refresh)

        // Retry runs the same network check as the first load, so with no network the error panel
        // stays and the toast shows again.
        refresh.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    /**
     * Show the loading state before the request; the data or failure observers then switch it to
     * content or error.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            //设置 loading UI
            updatePageNetWork(type = 2)
            viewModel?.getTaskList()
        } else {
            updatePageNetWork(type = 0)
        }
    }

    override fun initView() {
        findViewById<View>(R.id.title_view).findViewById<TextView>(R.id.tv_tittle).text =
            "招投标百宝箱"

        //顶部运营广告
        mViewPager = findViewById(R.id.banner)
        mViewPager?.run {
            setScrollDuration(600)
            setAutoPlay(true)
            setIndicatorStyle(0)
            setIndicatorSlideMode(2)
            setCanLoop(true)
            setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(getActivityContext(), 5f))
            setIndicatorGravity(0)
            setIndicatorSliderColor(Color.parseColor("#44000000"), Color.parseColor("#88FFFFFF"))
            setIndicatorSliderRadius(resources.getDimensionPixelSize(R.dimen.dp_3))
            setAdapter(SearchBannerAdapter())
            setOnPageClickListener { _, position -> pageClick(position, this) }
        }?.create()

        //列表
        findViewById<RecyclerView>(R.id.rv_list)?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getColor(R.color.transparent)
            )
        )

        adapter = TreasureBoxAdapter()
        findViewById<RecyclerView>(R.id.rv_list)?.adapter = adapter
    }

    private fun pageClick(position: Int, bannerViewPager: BannerViewPager<BannerListBean>) {
        // Clicks within 600 ms of the last one are dropped, including their tracking point.
        if (isFast600Click()) return
        BuryingPointUtil.save(3030045663L)
        //banner点击事件
        val bean = bannerViewPager.data[position]
        when (bean.type) {
            7 -> {
                //任务
                goToTaskDetail(bean.taskId)
            }
            9 -> {
                //重点项目库
                goToMajorTaskDetail()
                //重点项目库进入详情埋点
                SPUtils.getInstance().putBoolean("key_detail_2021", true)
            }
        }
    }

    /**
     * 跳转到任务详情
     */
    private fun goToTaskDetail(taskId: Int) {
        ARouter.getInstance()
            .build("/module_moreactivity/TreasureBoxDetailActivity")
            .withInt("taskId", taskId)
            .navigation()
    }

    /**
     * 跳转名企入库任务列表
     */
    private fun goToMajorTaskDetail() {
        ARouter.getInstance()
            .build("/module_more/activity/ProjectInventoryActivity")
            .navigation()
        StatisticsUtil.statistics(10000268)
    }

    override fun startObserve() {
        viewModel?.bannerData?.observe(this, Observer {
            findViewById<BannerViewPager<BannerListBean>>(R.id.banner)?.refreshData(it)
        })

        viewModel?.helpMissionData?.observe(this, Observer {
            // Any successful mission result shows the content, even an empty list.
            updatePageNetWork(type = 1)
            adapter?.run {
                setNewData(it)
                // A new footer view is added on every emission of mission data.
                addFooterView(TreasureBoxFooterView(this@TenderTreasureBoxActivity))
            }
        })

        viewModel?.requestFail?.observe(this, Observer {
            // Failure code 0 is shown as no network; any other code as a request failure.
            updatePageNetWork(type = if (it == 0) 0 else 3)
        })
    }

    override fun onResume() {
        super.onResume()
        // Item 0 is rebound each time the page returns to the foreground.
        adapter?.notifyItemChanged(0)
    }

    /**
     * 根据网络请求的不同状态，改变数据展示区域
     */
    private fun updatePageNetWork(type: Int) {
        // States: 0 no network, 1 content, 2 loading, 3 request failure. Exactly one of the error,
        // content and loading panels is visible afterwards. Any exception is only printed, leaving
        // the panels as far as they got.
        try {
            if (type == 0 || type == 3) {
                //无网刷新页面
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.tender_treasure_not_network).visibility =
                if (type == 0 || type == 3) View.VISIBLE else View.GONE
            //type=0：网络不可用
            if (type == 0) {
                showNetWorkErrorMsg(0)
            }
            //type=3：接口请求失败
            if (type == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<NestedScrollView>(R.id.nsv_content).visibility =
                if (type == 1) View.VISIBLE else View.GONE
            //type=2:页面正在加载中
            if (type == 2) {
                val imgLoading =
                    findViewById<View>(R.id.tender_treasure_loading).findViewById<View>(R.id.loading) as ImageView
                // The loading GIF is loaded again each time the loading state is entered.
                Glide.with(this).asGif().load(R.drawable.loading).into(imgLoading)
            }
            findViewById<View>(R.id.tender_treasure_loading)
                .setVisibility(if (type == 2) View.VISIBLE else View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 无网 网络正常，未获取到数据 显示
     *
     * @param msgType 0：无网，1：接口出错
     */
    private fun showNetWorkErrorMsg(msgType: Int) {
        val errorTextMsg: String = if (msgType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, errorTextMsg).show()
    }
}
