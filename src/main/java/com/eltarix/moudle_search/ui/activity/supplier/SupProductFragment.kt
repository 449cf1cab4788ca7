package com.eltarix.moudle_search.ui.activity.supplier

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupProductViewModel
import com.eltarix.moudle_search.ui.adapter.SupProductAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_sup_product.*
import kotlin.jvm.JvmField

class SupProductFragment : BaseVMFragment<SupProductViewModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_sup_product
    }

    var loadingView: View? = null
    /**
     * 本地请求的数据
     */
    var rvadapter: SupProductAdapter? = null
    var keyword: String = ""
    var provinceId: String = "2703"//默认值
    var currentPage: Int = 1

    /**
     * 请求数据
     */
    private fun requestData(refresh: Boolean) {
        // Offline handling. onLoadMore has already incremented currentPage, so it is stepped back
        // here; page 1 is never lowered. The false arguments stop the refresh and load-more
        // spinners as failed.
        if (!NetWorkUtil.hasNet(requireContext().applicationContext)) {
            //无网络
            if (isHaveData) {
                if (currentPage > 1) {
                    currentPage--
                }
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                // Without data yet there is nothing to keep on screen, so the full no-network page
                // replaces the list.
                updatePageNetWork(0)
            }
            return
        }
        // The full loading page appears only on the first load; later loads rely on
        // refreshLayout's own indicators.
        if (!isHaveData) {
            updatePageNetWork(2)
        }
        viewModel.getSupplierProductByProductName(keyword, provinceId, currentPage, refresh)
    }

    /**
     * 网络异常消息提示
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        val message = if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(mContext, message).show()
    }

    /**
     * 网络接口异常信息页面
     */
    private fun updatePageNetWork(state: Int) {
        // Exceptions are printed and swallowed, so a failed update leaves the previous visibility
        // in place.
        try {
            // States: 0 no network, 1 data shown, 2 loading, 3 request failed. Only state 1 shows
            // refreshLayout.
            if (state == 0 || state == 3) {//无网络或请求失败
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            //无网络
            sup_product_not_network.visibility = if (state == 0 || state == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            //主数据
            refreshLayout.visibility = if (state == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            //加载中
            if (state == 2) {
                val loadImg = sup_product_loading.findViewById<ImageView>(R.id.loading)
                loadImg.loadImage(R.drawable.loading, true)
            }
            sup_product_loading.visibility = if (state == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        rvadapter = SupProductAdapter(null)
        rv_list.setAdapter(rvadapter)
        rv_list.setExposureListener(this)
        //刷新，加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                requestData(false)
            }
        })
        rvadapter?.run {
            setOnItemClickListener { adapter, view, position ->
                val product: SupplierProductDetail? = getItem(position)
                if (product != null && product.itemType == SupplierProductDetail.PRODUCT) {
                    //商品
                    BuryingPointUtil.save(3000257453L, "{\"Id\":\"${product.id}\"}")
                    // Marks the item as read and redraws only that row.
                    product.ifRead = true
                    adapter.notifyItemChanged(position)
                    val intent = Intent(mContext, SupProductDetailActivity::class.java)
                        .putExtra("id", product.id)
                        .putExtra("imageUrl", product.picture)
                    // The shared-element transition needs Lollipop or later and a picture. Its
                    // transition name is the picture URL.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                        && !TextUtils.isEmpty(product.picture)) {
                        activity?.apply {
                            val options = ActivityOptions
                                .makeSceneTransitionAnimation(
                                    activity,
                                    view.findViewById<View>(R.id.head_img_iv),
                                    product.picture)
                            ContextCompat.startActivity(this,
                                intent,
                                options.toBundle())
                        }
                    } else {
                        startActivity(intent)
                    }
                } else if (product != null && product.itemType == SupplierProductDetail.SUPPLIER) {
                    //供应商
                    startActivity(
                        Intent(mContext,
                            SupplierWebSiteActivity::class.java)
                            .putExtra("friendOpenid", product.openid))
                }
            }

            setOnItemChildClickListener { adapter, view, position ->
                val id = view.id
                if (id == R.id.phone_connect_tv) {
                    val product: SupplierProductDetail =
                        adapter.data[position] as SupplierProductDetail
                    val phone = product.phone
                    // With no phone number the tap does nothing.
                    if (phone != null) {
                        appService?.supplierCallPhone(mContext as Activity, phone, "", {
                            showLoadingV()
                        }, {
                            hideLoadingV()
                        })
                    }
                }
            }
        }

        //网络异常页面
        val networkErrorView = sup_product_not_network
        networkErrorView.findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                // Retry restarts at page 1 with refresh false, so results are appended to the
                // adapter.
                BuryingPointUtil.saveRefreshPagePoint()
                currentPage = 1
                requestData(false)
            }
    }

    private var isHaveData: Boolean = false
    override fun startObserve() {
        requestData(false)

        // 供应商商品数据
        viewModel.supplierProductData.observe(this) {
            isHaveData = true
            updatePageNetWork(1)
            //刷新页码
            if (it.isRequestSupplier && it.hasNextPage) {
                currentPage++
                requestData(false)
            }
            // A refresh replaces the list and scrolls to the top; otherwise the page is appended.
            if (it.refresh) {
                rvadapter?.setNewData(it.supplierProductList)
                refreshLayout.finishRefresh()
                rv_list?.scrollToPosition(0)
            } else {
                rvadapter?.addData(it.supplierProductList)
                refreshLayout.finishLoadMore()
            }
            if (!it.hasNextPage) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout.resetNoMoreData()
            }
        }

        viewModel.pointTrigger.observe(this) {
            //数据加载完成时候的上报
            val trackMap: HashMap<String, Any> = HashMap()
            trackMap["state"] = it
            trackMap["keyword"] = keyword
            // Trailing commas are dropped, e.g. "12,34," becomes "12,34".
            val realAreaId = provinceId.trimEnd { it == ',' }
            trackMap["areaId"] = realAreaId
            BuryingPointUtil.save(3000302307L, trackMap)
            exposurePoint()
        }

        // The view model can set the page number directly, which overrides the local count.
        viewModel.currentPage.observe(this) {
            currentPage = it
        }

        // it is 0 for no network and any other value for a busy system. The same page rollback as
        // in requestData applies when data is already shown.
        viewModel.requestFail.observe(this) {
            if (isHaveData) {
                if (currentPage > 1) {
                    currentPage--
                }
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // Any nonzero failure maps to page state 3.
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 102 for request 101 with data applies. Missing extras become empty strings,
        // and the search restarts from page 1.
        if (requestCode == 101 && resultCode == SupplierSearchActivity.RESULT_CODE && data != null) {
            provinceId = data.getStringExtra("areaid") ?: ""
            keyword = data.getStringExtra("inputKey") ?: ""
            currentPage = 1
            requestData(true)
        }
    }

    override fun onExposureListener() {
        exposurePoint()
    }


    /**
     * The post lets the list finish layout before visible positions are read. Ids are joined with
     * a trailing comma, e.g. "5,7,". If no ids are found, nothing is reported.
     */
    fun exposurePoint() {
        rv_list?.post {
            val firstVisibleItem =
                (rv_list?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItem =
                (rv_list?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val productIds = StringBuilder()
            for (i in firstVisibleItem..lastVisibleItem) {
                val product: SupplierProductDetail? = rvadapter?.getItem(i)
                val id = product?.id?.toString()
                if (!TextUtils.isEmpty(id)) {
                    productIds.append(product?.id)
                    productIds.append(",")
                }
            }
            if (!TextUtils.isEmpty(productIds.toString())) {
                BuryingPointUtil.save(
                    3000302311L,
                    "{\"id\":\"$productIds\"}"
                )
            }
        }
    }

    /**
     * Showing the fragment again reports the items that are visible now.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            exposurePoint()
        }
    }

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    fun setAreaid(areaid: String) {
        this.provinceId = areaid
        currentPage = 1
        // Passes refresh true, so the new area's results replace the list.
        requestData(true)
    }


}
