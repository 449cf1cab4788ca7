package com.eltarix.yfb.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.RelationDetailList
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.model.WinBiddingDetailViewModel
import com.eltarix.yfb.ui.search.adapter.WinBiddingDetailAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc :中标明细
 */
@Route(path = "/module_appactivity/WinBiddingDetailActivity")
class WinBiddingDetailActivity : BaseVMActivity<WinBiddingDetailViewModel, ViewDataBinding>() {
    private var currentPage = 1
    private var isHaveData = false//是否有数据


    @JvmField
    @Autowired
    var companyName: String? = ""

    @JvmField
    @Autowired
    var winBidcompanyName: String? = ""

    @JvmField
    @Autowired
    var type: String? = "1"

    @JvmField
    @Autowired
    var winBidCount: String? = ""//中标次数

    @JvmField
    @Autowired
    var winBidMoney: String? = ""//中标金额


    val adapter: WinBiddingDetailAdapter by lazy { WinBiddingDetailAdapter() }

    private val footerView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }

    /**
     * @desc 读取页面参数
     */
    private fun initIntent() {
        companyName = intent.getStringExtra("companyName")
        winBidcompanyName = intent.getStringExtra("winBidcompanyName")
        // Extras are read again here, so a missing type falls back to "1". winBidCount and
        // winBidMoney are not read here and keep their earlier values.
        type = intent.getStringExtra("type")?:"1"
    }

    /**
     * 初始化RecyclerView
     * 1,初始化
     * 2.加载更多
     * */
    private fun initRecyclerView() {

        //初始化RecyclerView
        findViewById<RecyclerView>(R.id.rv_detail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_detail).adapter = adapter

        //设置预加载
        adapter?.setPreLoadNumber(3)

        //加载更多
        findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            currentPage++
            requestData()
        }
    }

    /**
     * 请求网络数据
     * 1,先判断当前网络是否连接上
     * 2,刷新数据
     * 3,加载更多数据
     * */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {

            //当前网络连接上了之后判断第一页数据是否加载过，如果没有，则显示加载框
            if (!isHaveData) {
                // The loading view appears only before the first result; later page loads keep the
                // list visible.
                updatePageNetWork(2)
            }
            viewModel?.getRelationZhongbiaoList(companyName,winBidcompanyName,currentPage)
        } else {
            //当前网络没有连接上
            //非首次加载，请求更多失败时，设置页数-1
            if (isHaveData) {
                // The load-more listener has already advanced the page, so a failed next-page
                // request steps it back; page 1 is never decremented.
                if (currentPage > 1) currentPage--
                findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()

                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }

    }


    /**
     * 显示网络异常 type  0无网 1系统异常
     */
    private fun showNetWorkErrorMsg(type:Int) {
        CustomToast(
            this,
            if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }


    /**
     * 显示异常页面
     * <p>state 0,无网，3，服务异常，1 成功，2 加载中</>
     */
    private fun updatePageNetWork(state: Int) {
        try {
            // States 0 and 3 show the error view and a toast (0 no network, 3 service error), 1
            // shows the content, 2 shows the loading view. Any other value hides all three views.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                loadImage(findViewById<View>(R.id.v_loading).findViewById<View>(R.id.loading) as ImageView, R.drawable.loading,true)
            }
            findViewById<View>(R.id.v_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // Failures while switching views are only logged, so a state change never crashes the
            // page.
            e.printStackTrace()
        }
    }

    override fun initData() {
            //请求数据
            requestData()
    }

    /*
    *
    * 监听事件
    * 1,网络刷新按钮点击回调
    * 2,列表条目点击回调，跳转到详情
    * */
    override fun initListener() {
        //网络刷新
        findViewById<View>(R.id.not_network).findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh).clickWithTrigger(block = {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        })
        //条目点击
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->

            //页面内点击埋点接口
            val detailData: TenderDetailBean? = baseQuickAdapter.data[position] as TenderDetailBean?
            BuryingPointUtil.save(30001_06_2_01.toLong(), detailData?.contentid)
            BuryingPointUtil.save(30003_01_2_06.toLong())
            // Both click points are saved even for a null row; only a non-null row opens the
            // detail page.
            if (detailData==null) return@setOnItemClickListener

            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", detailData.contentid)
                .withString("areaId", detailData.areaId)
                .withString("provinceId", detailData.provinceId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withBoolean("interrupt", true)
                .withInt("itemType", detailData.itemType)
                .withString("directSearchKeyword", detailData.directSearchKeyword)
                .withString("searchKey", detailData.searchKey)
                .navigation(this, ZbDetailNavigationCallbackImpl(this,0))

        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_win_bidding_detail


    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //设置标题
        findViewById<View>(R.id.v_title).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "中标明细"

        //获取页面参数
        initIntent()

        //初始化列表数据
        initRecyclerView()

        // For type "1" companyName is the heading and the partner is labelled as the winning unit;
        // any other type swaps the names and labels the partner as the tendering unit.
        if (type=="1") {
            findViewById<TextView>(R.id.tv_company_name).text = companyName
            findViewById<TextView>(R.id.tv_company_cooperate).text = winBidcompanyName
            findViewById<TextView>(R.id.tv_company_cooperate_des).text = "中   标  单  位："
        }else{
            findViewById<TextView>(R.id.tv_company_name).text = winBidcompanyName
            findViewById<TextView>(R.id.tv_company_cooperate).text = companyName
            findViewById<TextView>(R.id.tv_company_cooperate_des).text = "招   标  单  位："
        }

        findViewById<TextView>(R.id.tv_win_bid_count).text = winBidCount+"次"
        findViewById<TextView>(R.id.tv_win_bid_money).text = winBidMoney

        //页面曝光
        BuryingPointUtil.save(30003_01_1_03.toLong())

        //页面曝光
        BuryingPointUtil.save(30001_06_3_00.toLong())

    }


    override fun onDestroy() {
        // Unregister before super so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/bidRiskAssessPage/winbidDetail")
        BuryingPointUtil.save(30003_00_0_00.toLong())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Only tag 12 with a positive id is handled; other events are ignored.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            if (eventBusBean.messageLong > 0) {
                val mData: MutableList<TenderDetailBean?> = adapter.data
                val size = mData.size
                for (i in 0 until size) {
                    val detailData = mData[i]
                    // messageLong is compared with contentid as its decimal string, so 123 matches
                    // a row whose contentid is "123".
                    if (eventBusBean.messageLong.toString() == detailData?.contentid) {
                        // Only a shown new icon is cleared, and the loop stops at that first
                        // match, so one event refreshes the list at most once.
                        if (detailData?.showNewIcon!!) {
                            detailData?.showNewIcon = false
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }

    override fun startObserve() {

        //中标明细返回
        viewModel?.enterpriseDetail?.observe(this, Observer<RelationDetailList> { it ->

            isHaveData = true
            // Once data has arrived, later failures only toast and keep the list instead of
            // switching to the error page.
            updatePageNetWork(1)
            // The footer is removed on every result so it is never added twice.
            adapter.removeAllFooterView()

            findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()

            // Page 1 replaces the list. A first page under 10 items, e.g. 7, gets the end footer
            // because nothing more is expected.
            if (currentPage == 1) {
                adapter.setNewData(it?.list)

                if (it?.list?.size!! < 10) {
                    adapter.addFooterView(footerView)
                }

            } else {
                it?.list?.let { adapter?.addData(it) }
            }

            // Load more stays enabled only while the result reports hasNextPage; a null flag
            // disables it.
            findViewById<SmartRefreshLayout>(R.id.srl_list).setEnableLoadMore(it?.hasNextPage ?: false)

        })

        /**
         * 请求失败返回
         * 刷新失败，撤回页面-1
         * 3.异常 1， 无网 0
         */
        viewModel?.requestFail?.observe(this, Observer<Int> {
            if (isHaveData) {
                // Same rollback as the no-network path, so the next load-more retries the same
                // page.
                if (currentPage > 1) currentPage--
                findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()
                showNetWorkErrorMsg(it)
            } else {
                // Fail code 0 maps to the no-network state; any other code maps to state 3, the
                // service-error page.
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        })

    }

}
