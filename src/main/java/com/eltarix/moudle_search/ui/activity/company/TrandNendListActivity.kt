package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.NearlyZb
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel
import com.eltarix.moudle_search.ui.adapter.NewTenderCompanyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.weight.CustomLoadMore
import kotlinx.android.synthetic.main.activity_trand_nend_list.*

@Route(path = "/module_search/activity/TrandNendListActivity")
class TrandNendListActivity : BaseVMActivity<DiscoverCustomerViewModel, ViewDataBinding>() {
    @Autowired
    @JvmField
    var companyName: String? = null

    private var isHaveData = false
    private val tenderCompanyAdapter: NewTenderCompanyAdapter = NewTenderCompanyAdapter()
    private var page = 1

    override fun attachLayoutRes(): Int = R.layout.activity_trand_nend_list


    // With no network, a page that already shows items undoes the page step made by load-more and
    // reports the failure as a toast; an empty page switches to the full no-network view instead.
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                // The loading view shows only while nothing has been loaded; load-more relies on
                // the footer.
                updatePageNetWork(2)
            }
            viewModel?.getPotentialCustomerDetailZbList(companyName, page)
        } else {
            if (isHaveData) {
                if (page > 1) {
                    page--
                }
                srl_content.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) =
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()

    /**
     * state: 0 no network, 1 content, 2 loading, 3 request failed
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            trand_nend_not_network.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            srl_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) trand_nend_loading.findViewById<ImageView>(R.id.loading)
                .loadImage(R.drawable.loading, true)
            trand_nend_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        srl_content.setOnLoadMoreListener {
            // The page is raised before the request, and failure paths lower it again.
            page++
            requestData()
        }
        tenderCompanyAdapter.apply {
            setLoadMoreView(CustomLoadMore())
            setOnItemClickListener { adapter, _, position ->
                if (isFastClick()) return@setOnItemClickListener
                BuryingPointUtil.save(3000055024)
                val item = adapter.getItem(position) as NearlyZb
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", item.contentId.toString())
                    .withString("areaId", item.areaId.toString())
                    .withBoolean("interrupt", true)
                    .navigation(
                        this@TrandNendListActivity,
                        ZbDetailNavigationCallbackImpl(
                            this@TrandNendListActivity, 0
                        )
                    )
            }
        }
        trand_nend_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        tv_tittle?.text = "历史需求"
        companyName = intent?.getStringExtra("companyName")
        recycle?.layoutManager =
            LinearLayoutManager(this@TrandNendListActivity, RecyclerView.VERTICAL, false)
        recycle?.adapter = tenderCompanyAdapter
        srl_content.setEnableRefresh(false)
    }

    override fun startObserve() {
        requestData()
        viewModel?.companyQzkhListInfo?.observe(this) {
            // This is set on the first reply even if its list is empty. After that, errors appear
            // as toasts and never hide the list again.
            isHaveData = true
            updatePageNetWork(1)
            it?.let { info ->
                val mData = info.zbList
                // On page 1 a non-empty list replaces the adapter data. Later pages are appended,
                // and an empty list leaves the data as it is.
                if (page == 1 && !mData.isNullOrEmpty()) {
                    tenderCompanyAdapter.setNewData(info.zbList)
                } else {
                    if (!mData.isNullOrEmpty()) {
                        tenderCompanyAdapter.addData(info.zbList)
                    }
                }
                // Without more data the footer locks, so load-more stops firing.
                if (info.hasNextPage) {
                    srl_content.finishLoadMore()
                } else {
                    srl_content.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Same rollback as in requestData, so the next load-more asks for the same page again.
        // Page 1 is never rolled back.
        viewModel?.requestFail?.observe(this) {
            if (isHaveData) {
                if (page > 1) {
                    page--
                }
                srl_content.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // Only an error code of 0 shows the no-network view; null or any other code shows
                // the request-failed view.
                updatePageNetWork(if (it != null && it == 0) 0 else 3)
            }
        }
    }
}
