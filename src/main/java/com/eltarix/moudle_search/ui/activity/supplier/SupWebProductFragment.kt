package com.eltarix.moudle_search.ui.activity.supplier

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.SupWebProductViewModel
import com.eltarix.moudle_search.ui.adapter.SupProductAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.exposure.SupplyExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SupWebProductFragment : BaseVMFragment<SupWebProductViewModel, ViewDataBinding>() {


    var rvadapter: SupProductAdapter? = null
    var friendOpenid: String? = null
    var currentPage: Int = 1;
    private val footerView: View by lazy { LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false) }

    override fun attachLayoutRes(): Int = R.layout.fragment_sup_web_product

    override fun initView() {
        rvadapter = SupProductAdapter(null)
        view!!.findViewById<SupplyExposure>(R.id.rv_list)?.adapter = rvadapter
        view!!.findViewById<SupplyExposure>(R.id.rv_list)?.itemAnimator = null
        // Pull-to-refresh is off, so only load-more fetches pages.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setEnableRefresh(false)
        initListener()
    }


    private fun initListener() {
        rvadapter?.run {
            setOnItemClickListener { adapter, view, position ->
                val pro = getItem(position)
                BuryingPointUtil.save(3000257467, "{\"id\":\"${pro?.id}\"}")

                val intent = Intent(activity, SupProductDetailActivity::class.java)
                        .putExtra("id", pro?.id)
                        .putExtra("imageUrl", pro?.picture)
                // The shared-element transition needs Lollipop or later and a non-empty picture,
                // which also serves as the transition name. Otherwise a plain start is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(pro?.picture ?: "")) {
                    activity?.apply {
                        ContextCompat.startActivity(this, intent,
                                ActivityOptions.makeSceneTransitionAnimation(activity,
                                        view.findViewById<View>(R.id.head_img_iv),
                                        pro?.picture
                                )
                                        .toBundle()
                        )
                    }
                } else {
                    startActivity(intent)
                }
            }
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            viewModel.getProductInfo(friendOpenid, currentPage)
        }



        (view!!.findViewById<View>(R.id.product_not_network)).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 only when both codes match.
        if (resultCode == 111 && requestCode == 100) {
            currentPage = 1
            viewModel.getProductInfo(friendOpenid, currentPage)
        }
    }


    /**
     * friendOpenid is read by every request, so set it before startObserve runs. Otherwise null is
     * sent.
     */
    fun setParams(openid: String) {
        this.friendOpenid = openid
    }

    override fun startObserve() {
        requestData()
        viewModel.supplier.observe(this, Observer {
            run {
                if (it != null) {
                    updatePageNetWork(1)
                    rvadapter?.removeAllFooterView()
                    LogUtils.e("更新adapter")
                    if (it.products != null && it.products!!.isNotEmpty()) {
                        if (currentPage == 1) {
                            rvadapter?.setNewData(it.products)
                            // A first page with fewer than 10 items gets the footer.
                            // removeAllFooterView above clears it on every update, so it only
                            // stays while that holds.
                            if (it.products!!.size < 10) {
                                // A view can have only one parent, so the footer is detached from
                                // its old parent before being added again.
                                if (footerView.parent != null) {
                                    val parent = footerView.parent
                                    (parent as ViewGroup).removeView(footerView)
                                }

                                rvadapter?.addFooterView(footerView)
                            }
                        } else {
                            rvadapter?.addData(it.products!!)
                        }
                    }
                    // The empty view is set only on the first page. An empty later page leaves the
                    // loaded items in place.
                    if ((it.products == null || it.products!!.isEmpty()) && currentPage == 1) {
                        rvadapter?.setNewData(null)
                        rvadapter?.setEmptyView(R.layout.sup_pro_empty_view, view!!.findViewById<SupplyExposure>(R.id.rv_list))
                    }

                    // After a page arrives, currentPage is moved on to the next page, so load-more
                    // requests currentPage as it stands. Without a next page it stays put and
                    // load-more is turned off.
                    if (it.hasNextPage) {// 有下一页
                        currentPage++
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setEnableLoadMore(true)
                    } else {
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setEnableLoadMore(false)
                    }
                }
            }
        })

        viewModel.success.observe(this, Observer {
            run {
                view!!.findViewById<SmartRefreshLayout>(R.id.srl_list)?.finishLoadMore(it)
            }
        })

        viewModel.requestFail.observe(this, Observer {
            // A failure value of 0 shows the no-network page. Any other value shows the busy page.
            updatePageNetWork(if (it==0) 0 else 3)
        })
    }


    private fun requestData() {
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            updatePageNetWork(2)
            // Every fresh request restarts at page 1, so the observer replaces the data instead of
            // appending.
            currentPage = 1
            viewModel.getProductInfo(friendOpenid, currentPage)
        } else {
            updatePageNetWork(0)
        }
    }

    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(mContext, if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    //处理三种页面的内容
    private fun updatePageNetWork(status: Int) {
        // Status codes for the page: 0 is no network, 1 shows the list, 2 shows the loading GIF, 3
        // is a failed request. Both 0 and 3 show the retry page and a toast.
        try {
            if (status == 0 || status == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            view!!.findViewById<View>(R.id.product_not_network).visibility = if (status == 0 || status == 3) View.VISIBLE else View.GONE //无网络页面
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_list).visibility = if (status == 1) View.VISIBLE else View.GONE//有网络页面
            if (status == 0) {
                showNetWorkErrorMsg(0)
            }
            if (status == 3) {
                showNetWorkErrorMsg(1)
            }

            if (status == 2) {
                val requestBuilder = Glide.with(this)
                        .asGif()
                        .load(R.drawable.loading)
                requestBuilder.into(view!!.findViewById<View>(R.id.product_loading).findViewById<ImageView>(R.id.loading))
            }
            view!!.findViewById<View>(R.id.product_loading).visibility = if (status == 2) View.VISIBLE else View.GONE//loading页面
        } catch (e: Exception) {
        }
    }


}
