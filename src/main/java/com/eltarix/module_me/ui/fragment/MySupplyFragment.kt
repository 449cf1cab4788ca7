package com.eltarix.module_me.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.MyPublishViewModel
import com.eltarix.module_me.ui.adapter.MySupplyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import org.jetbrains.anko.find

class MySupplyFragment : BaseVMFragment<MyPublishViewModel, ViewDataBinding>() {

    private var isHaveData = false

    private var currentPage = 1

    /**
     * Built once and reused. setSupplyState later replaces this image and text for non-suppliers.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(mContext).inflate(
            R.layout.layout_empty_view3, null, false
        ).apply {
            find<ImageView>(R.id.empty_iv).setImageResource(R.drawable.sub_empty_pic)
            find<TextView>(R.id.empty_tv).text = "您尚未发布供应信息"
        }
    }

    private val footerView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
    }

    private val mAdapter: MySupplyAdapter by lazy {
        MySupplyAdapter()
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val product = mAdapter.getItem(position)
            ARouter.getInstance().build("/module_search/activity/SupProductDetailActivity")
                .withInt("id", product?.id ?: 0)
                .withString("imageUrl", product?.picture)
                .withInt("pageFrom", 0)
                .navigation()
        }

        requireView().find<SmartRefreshLayout>(R.id.srl_content)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    requestData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    requestData()
                }
            })

        requireView().find<View>(R.id.my_supply_not_network).find<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                viewModel.getSupplierStatus_2()
            }
    }

    private fun initRecyclerView() {
        requireView().find<RecyclerView>(R.id.recyclerView).apply {
            mAdapter.setEmptyView(emptyView)
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
    }

    /**
     * Shows the loading panel only for a first-page request while the list is empty, so refresh
     * and load-more keep the current list on screen. Offline, it switches to the no-network panel
     * instead.
     */
    private fun requestData() {
        val status = NetWorkUtil.isNetConnected(mContext)
        if (status) {
            if (currentPage == 1 && (mAdapter.data == null || mAdapter.data.isEmpty())) {
                updatePageNetWork(2)
            }
            viewModel.getProductList(currentPage)
        } else {
            updatePageNetWork(0)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_my_supply
    }

    override fun initView() {
        initRecyclerView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Supplier status is checked again on every resume. A status of "1" then triggers
        // requestData.
        viewModel.getSupplierStatus_2()
    }

    override fun startObserve() {
        viewModel.productList.observe(this, Observer {
            updatePageNetWork(1)
            if (!it.products.isNullOrEmpty()) {
                isHaveData = true
            }
            if (currentPage == 1) {
                mAdapter.setNewData(it.products)
            } else {
                it.products?.let { products -> mAdapter.addData(products) }
            }
            mAdapter.removeAllFooterView()
            requireView().find<SmartRefreshLayout>(R.id.srl_content).finishRefresh(true)
            requireView().find<SmartRefreshLayout>(R.id.srl_content).finishLoadMore(true)
            requireView().find<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(it.hasNextPage)

            if (it.hasNextPage) {
                // The page number advances only when the server reports another page, so the next
                // onLoadMore fetches the following page. onRefresh resets it to 1.
                currentPage++
            } else {
                // The "no more" footer is added only on the last page and only when that page has
                // fewer than 10 items. The footer is removed above on every response, so it is
                // never added twice.
                if (it.products != null && it.products?.size!! < 10) {
                    mAdapter.addFooterView(footerView)
                }
            }

        })

        viewModel.productListFail.observe(this, Observer {
            kotlin.run {
                // Once any non-empty page has arrived, a failure keeps the list visible and only
                // shows a toast. Before that, error code 0 shows the no-network panel and any
                // other code shows the request-failed panel.
                if (isHaveData) {
                    requireView().find<SmartRefreshLayout>(R.id.srl_content).finishRefresh(false)
                    requireView().find<SmartRefreshLayout>(R.id.srl_content).finishLoadMore(false)
                    showNetWorkErrorMsg(it)
                } else {
                    updatePageNetWork(if (it == 0) 0 else 3)
                }
            }
        })


        viewModel.supplierStatus.observe(this, Observer {
            setSupplyState(it?.status)
        })
    }

    private fun setSupplyState(status: String?) {
        // Only status "1" loads the product list. Any other value, including null, rewrites the
        // shared empty view and clears the adapter so that empty view is shown.
        if ("1" == status) {
            currentPage = 1
            requestData()
            return
        }

        emptyView.find<ImageView>(R.id.empty_iv).setImageResource(R.drawable.supplier_not_enter_icon)
        emptyView.find<TextView>(R.id.empty_tv).text = "您尚未入驻示例平台供应商"

        mAdapter.setNewData(null)
    }



    /**
     * 网络不可用提醒
     * errorType：1、系统繁忙   0、网络不可用
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(mContext, if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }).show()
    }


    //状态 0:网络不可用 1：成功 2：进行中 3:请求失败
    private fun updatePageNetWork(status: Int) {
        // requireView throws IllegalStateException once the view is gone, for example when a late
        // response arrives. The catch keeps that from crashing.
        try {
            if (status == 0 || status == 3){
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            // The error panel shows for states 0 and 3, the list only for 1, and the loader only
            // for 2, so exactly one panel is visible at a time.
            requireView().find<View>(R.id.my_supply_not_network).visibility = if (status == 0 || status == 3) View.VISIBLE else  View.GONE
            if (status == 0) {
                showNetWorkErrorMsg(0)
            }
            if (status == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().find<SmartRefreshLayout>(R.id.srl_content).visibility = if (status == 1) View.VISIBLE else  View.GONE
            if (status == 2) {
                requireView().find<View>(R.id.my_supply_loading).find<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            requireView().find<View>(R.id.my_supply_loading).visibility = if (status == 2) View.VISIBLE else  View.GONE
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
