package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.UpdateZhaobiaolist
import com.eltarix.common_base.base.base_kotlin.Zb
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.adapter.TenderCompanyAdapter
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.weight.exposure.ActivityExposure

//企业dongtai页面
@Route(path = "/module_search/activity/CompanyNewZbMsgActivity")
class CompanyNewZbMsgActivity : BaseActivity() {
    private val tenderCompanyAdapter: TenderCompanyAdapter = TenderCompanyAdapter(null)

    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_new_zb_msg
    }

    @Autowired
    @JvmField
    var enterTime = ""
    @Autowired
    @JvmField
    var companyName = ""
    var emptyView: View? = null
    var currentPage = 1
    override fun initData() {
        val tvTittle = findViewById<TextView>(R.id.tv_tittle)
        tvTittle?.setText("企业监控")
    }

    override fun initListener() {
        tenderCompanyAdapter.setOnLoadMoreListener({
            requeset()
        }, findViewById<View>(R.id.recyclerView) as ActivityExposure)
        tenderCompanyAdapter.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                run {
                    // Ignores taps that isFastClick reports, so one quick tap opens one detail
                    // page.
                    if (isFastClick) return@OnItemClickListener
                    val item = adapter.getItem(position) as Zb
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .withString("contentid", item.contentid.toString())
                        .withString("areaId", item.areaId)
                        .withString("provinceId", item.provinceId)
                        .withBoolean("interrupt", true)
                        .navigation(this@CompanyNewZbMsgActivity,
                            ZbDetailNavigationCallbackImpl(
                                this@CompanyNewZbMsgActivity, 0))
                }
            })
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.zb_RecyclerView).setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL,
                false))
        findViewById<RecyclerView>(R.id.zb_RecyclerView).addItemDecoration(
            RecyclerViewItemDecoration(
                DensityUtil.dip2px(this, 7f),
                resources.getColor(R.color.f6f6f6)))
        findViewById<RecyclerView>(R.id.zb_RecyclerView).adapter = tenderCompanyAdapter
        emptyView = View.inflate(this, R.layout.layout_empty_view1, null)
        tenderCompanyAdapter.setEmptyView(getLoading())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. currentPage is reset here, so it reloads
        // page 1 and replaces the list.
        currentPage = 1
        requeset()
    }

    fun requeset() {
        RetrofitApi.getInstance().service.getUpdateZhaobiaolist(companyName, enterTime, currentPage)
            .doResponse(this,
                { throwable: Throwable, s: String ->
                    throwable.printStackTrace()
                    // currentPage stays unchanged on failure, so the next load-more asks for the
                    // same page.
                    tenderCompanyAdapter.loadMoreFail()
                    Toast.makeText(this@CompanyNewZbMsgActivity, "网络请求失败， 请检查网络",
                        Toast.LENGTH_SHORT).show()
                },
                { },
                { it: HttpResult<UpdateZhaobiaolist> ->

                    if (it.data?.msgBeanList == null || it.data?.msgBeanList?.isEmpty() == true) {
                        // An empty page 1 swaps the loading view for emptyView. Later pages only
                        // stop load-more.
                        if (currentPage == 1) {
                            tenderCompanyAdapter.setEmptyView(emptyView)
                        } else {
                            tenderCompanyAdapter.loadMoreEnd()
                        }

                    } else {
                        // Page 1 replaces the list, and later pages append.
                        if (currentPage == 1) {
                            tenderCompanyAdapter.setNewData(it.data?.msgBeanList)
                        } else {
                            it.data?.msgBeanList?.let { it1 ->
                                tenderCompanyAdapter.addData(it1)
                            }
                        }
                    }

                    // Runs after the empty/data branch on every success, so an empty page still
                    // gets loadMoreComplete when hasNextPage is true. Only this advances the page,
                    // e.g. page 2 with a next page moves to 3.
                    if (it.data?.hasNextPage == true) {
                        tenderCompanyAdapter.loadMoreComplete()
                        currentPage++
                    } else {
                        tenderCompanyAdapter.loadMoreEnd()
                    }
                })
    }
}
