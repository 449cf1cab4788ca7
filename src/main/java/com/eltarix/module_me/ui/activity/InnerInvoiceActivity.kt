package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvvm.viewmodel.InnerInvoiceModel
import com.eltarix.module_me.ui.adapter.InvoiceAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R

@Route(path = "/module_meactivity/InnerInvoiceActivity")
class InnerInvoiceActivity : BaseVMActivity<InnerInvoiceModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var payLogId = ""
    private var emptyview: View? = null

    var pageNo = 1
    var adapter: InvoiceAdapter = InvoiceAdapter(ArrayList<InvoiceData>())

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "发票订单"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE //显示分隔线
    }

    override fun attachLayoutRes(): Int = R.layout.activity_inner_invoice

    override fun initData() {
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        emptyview = View.inflate(this, R.layout.layout_empty_view1, null)
        emptyview?.findViewById<TextView>(R.id.empty_tv)?.text = "暂无数据"
        adapter.setEmptyView(emptyview)
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(RecyclerBottomSpaceItemDecoration(this.resources.
                getDimension(R.dimen.dp_0_5).toInt(), ContextCompat.getColor(this, R.color.color_E9E9E9), false, false))
        // Pull-to-refresh is off, so only load-more is used. A full reload goes through the retry
        // button on the no-network panel.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page number is advanced before the request. A failed load-more steps it back, so
            // the next pull retries the same page.
            pageNo++
            requestData(false)
        }

        requestData(true)
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { quickadapter, view, position ->
            val data = quickadapter.getItem(position) as? InvoiceData
            if (data?.hasDetail == true) {
                BuryingPointUtil.save(3000403220L)
                val intent = Intent(this, InvoiceDetailActivity::class.java)
                intent.putExtra("orderId", data.orderId);
                intent.putExtra("billType", data.billType);
                startActivity(intent)
            }
        }
        findViewById<View>(R.id.inner_invoice_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData(true)
        }
    }

    private fun requestData(isShowLoading: Boolean) {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // Only full-page loads swap in the loading panel. Load-more keeps the list and only
            // shows a toast when there is no network.
            if (isShowLoading)
                updatePageNetWork(2)
            viewModel?.innerInvoiceList(pageNo, payLogId, 1, isShowLoading)
        } else {
            if (isShowLoading)
                updatePageNetWork(0)
            else {
                if (pageNo > 1)
                    pageNo--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                showNetWorkErrorMsg(0)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * Switches the page between four states: 0 (no network) and 3 (server busy) show the retry
     * panel with a toast, 1 shows the list, and 2 shows the loading animation. After each call
     * only one of these panels is visible.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.inner_invoice_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                loadImage(findViewById<View>(R.id.inner_invoice_loading).findViewById(R.id.loading), R.drawable.loading, true)
            }
            findViewById<View>(R.id.inner_invoice_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/receipts/receiptOrderDetail"
        BuryingPointUtil.save(3000403104L)
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this, Observer {
            updatePageNetWork(1)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            this.adapter.removeAllFooterView()
            // An empty result clears the list only on the first page. An empty later page leaves
            // the loaded rows and the load-more setting untouched.
            if (it.second.isEmpty()) {
                if (pageNo == 1) {
                    adapter.setNewData(null)
                    adapter.setEmptyView(emptyview)
                }
            } else {
                if (pageNo == 1) {
                    adapter.setNewData(it.second)
                    findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
                    // A first page shorter than 10 rows gets the end-of-list footer. Removing all
                    // footers above keeps it from stacking on repeated loads.
                    if (it.second.size < 10) {
                        adapter.addFooterView(footerView)
                    }
                } else {
                    adapter.addData(it.second)
                }
                // it.first decides whether further pages may be pulled.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it.first)
            }
        })
        viewModel?.requestFail?.observe(this, Observer {
            // When it.first is true, the full-page error panel is shown. Otherwise only a toast
            // appears, so the loaded list stays visible. A nonzero it.second means a server error,
            // and zero means no network.
            if(it.first){
                updatePageNetWork(if (it.second != 0) 3 else 0)
            }else{
                if (pageNo > 1)
                    pageNo--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                showNetWorkErrorMsg(if (it.second != 0) 1 else 0)
            }


        })
    }
}
