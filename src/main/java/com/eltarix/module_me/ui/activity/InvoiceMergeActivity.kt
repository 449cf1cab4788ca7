package com.eltarix.module_me.ui.activity

import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.InvoiceMergeContract
import com.eltarix.module_me.mvp.kotlin_mvp.InvoiceMergePresenter
import com.eltarix.module_me.ui.adapter.InvoiceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R

/**
 * Lists the orders merged into one invoice, loaded page by page.
 */
@Route(path = "/module_meactivity/InvoiceMergeActivity")
class InvoiceMergeActivity : BaseMvpActivity<InvoiceMergeContract.View, InvoiceMergeContract.Presenter>(),
    InvoiceMergeContract.View {
    /**
     * Starts at 1 and is raised before each load-more request. invoiceList treats 1 as the first
     * page.
     */
    var pageNo = 1
    var adapter = InvoiceAdapter(null)
    /**
     * Stays -1 when the "payLogId" extra is missing or not a whole number.
     */
    private var payLogId = -1
    private var totalFee = "0.0"
    private var num = 0
    private var emptyview: View? = null

    /**
     * Builds "合并 N 笔订单，共 P 元" with N and P in red. For example, num 3 and price "120.00" give 合并 3
     * 笔订单，共 120.00 元.
     */
    private fun setMergeOrders(num: Int, price: String) {
        findViewById<TextView>(R.id.tv_merge_orders)?.apply {
            text =
                Html.fromHtml(
                    "<font color='#666666'>合并</font>" + " <font color='#F74E3D'>$num</font>" +
                            " <font color='#666666'>笔订单，共</font> <font color='#F74E3D'>$price</font> <font color='#666666'>元</font>"
                )
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_invoice_merge

    override fun createPresenter(): InvoiceMergeContract.Presenter = InvoiceMergePresenter()

    override fun initData() {
        try {
            // toInt throws on non-numeric text. The catch then leaves payLogId at -1.
            payLogId = intent.getStringExtra("payLogId")?.toInt() ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        totalFee = intent.getStringExtra("totalFee") ?: "0.0"
        // A missing "num" extra is shown as -1.
        num = intent.getIntExtra("num", -1)
        setMergeOrders(num, totalFee)
        presenter?.getInvoiceList(pageNo, payLogId, 1)
    }

    override fun initListener() {

    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.title_container)?.findViewById<TextView>(R.id.tv_tittle)?.text =
            resources.getString(R.string.my_invoice_merge)
        findViewById<View>(R.id.title_container)?.findViewById<View>(R.id.v_title_line)?.visibility =
            View.GONE
        //刷新布局
        findViewById<SmartRefreshLayout>(R.id.srl_refreshLayout).apply {
            setEnableRefresh(false)  // 设置是否启用下拉刷新功能
            setOnLoadMoreListener { ++pageNo
                presenter?.getInvoiceList(pageNo, payLogId, 1)
            }
        }
        findViewById<RecyclerView>(R.id.rv_merge_list).apply {
            adapter = this@InvoiceMergeActivity.adapter
            // Inflated once here and set again when the first page comes back empty.
            emptyview = View.inflate(this@InvoiceMergeActivity, R.layout.layout_empty_view1, null)
            emptyview?.findViewById<TextView>(R.id.empty_tv)?.text = "暂无数据"
            this@InvoiceMergeActivity.adapter.setEmptyView(emptyview)
            // The 7dp gap is converted to pixels. At density 3 that is 21px.
            addItemDecoration(RecyclerViewItemDecoration(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, this@InvoiceMergeActivity.resources.displayMetrics).toInt(), this@InvoiceMergeActivity.resources.getColor(R.color.f6f6f6)))
        }
    }

    override fun invoiceList(data: MutableList<InvoiceData>) {
        // Called first so the load-more footer stops in every branch.
        findViewById<SmartRefreshLayout>(R.id.srl_refreshLayout).finishLoadMore()
        // An empty later page leaves the items already shown unchanged.
        if (data.isEmpty()) {
            if (pageNo == 1) {
                adapter.setNewData(null)
                adapter.setEmptyView(emptyview)
            }
        } else {
            if (pageNo == 1) {
                adapter.setNewData(data)
                findViewById<RecyclerView>(R.id.rv_merge_list).scrollToPosition(0) //滑动到首位
            } else {
                adapter.addData(data)
            }
            adapter.setCurrentPage(2)
            // Load more is turned on only after a page that returned data.
            findViewById<SmartRefreshLayout>(R.id.srl_refreshLayout).setEnableLoadMore(true)
        }
    }
}
