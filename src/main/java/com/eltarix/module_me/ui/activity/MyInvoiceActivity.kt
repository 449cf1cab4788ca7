package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.CommonPopBean
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonListShadowPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.MyInvoiceContract
import com.eltarix.module_me.mvp.kotlin_mvp.MyInvoicePresenter
import com.eltarix.module_me.ui.adapter.InvoiceAdapter
import com.eltarix.module_me.weight.DrawInvoicePopup
import com.eltarix.module_me.weight.InvoiceNeedKnowPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R

/**
 *  我的发票
 */
@Route(path = "/module_meactivity/MyInvoiceActivity")
class MyInvoiceActivity : BaseMvpActivity<MyInvoiceContract.View, MyInvoiceContract.Presenter>(),
        MyInvoiceContract.View {

    private var cacheCount = 0
    var window: CommonListShadowPopView? = null
    private var emptyview: View? = null
    private var titleList = ArrayList<TextView>()
    private var titleLabelList = ArrayList<ImageView>()
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }
    //   全部订单，可开发票
    private val decorationShort by lazy {
        RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(this, R.color.color_E9E9E9),
                false, false
        )
    }

    //   开票记录
    private val decorationHigh by lazy {
        RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_8).toInt(), ContextCompat.getColor(this, R.color.f6f6f6),
                false, false
        )
    }

    val REQUEST_CODE = 1

    private val OPEN_INVOICE = "OPEN_INVOICE"

    private fun addItemDecoration() {
        // Both decorations are lazy single instances, so removing both before adding keeps tab
        // switches from stacking dividers.
        findViewById<RecyclerView>(R.id.rv_list).removeItemDecoration(decorationShort)
        findViewById<RecyclerView>(R.id.rv_list).removeItemDecoration(decorationHigh)
        when (currentPage) {
            // Tabs 0 and 1 use a 0.5dp divider, and the record tab uses an 8dp gap.
            1, 0 -> {
                findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(decorationShort)
            }
            2 -> {
                findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(decorationHigh)
            }
            else ->
                findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(decorationShort)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_invoice
    }

    var pageNo = 1
    private var queryType = 3

    /**
     * 0----全部订单
     * 1----可开发票
     * 2----开票记录历史
     */
    var currentPage: Int = 0

    private var isSelectAll = false

    private var isClickSelectAll = false

    var curClickedItem: InvoiceData? = null

    val list by lazy {
        listOf(CommonPopBean("全部订单", 3, true),
                CommonPopBean("可开票订单", 2, false),
                CommonPopBean("其他订单", 1, false))
    }

    var adapter = InvoiceAdapter(ArrayList())

    /**
     * 已经勾选的订单号
     */
    private var selectList = ArrayList<String>()

    /**
     * 全选状态下，未勾选的订单号
     */
    private var unSelectList = ArrayList<String>()

    override fun initData() {
        // The introduction pops up automatically only on the first visit. The flag is stored, so
        // later visits show it only from tv_invoice.
        if (SPUtils.getInstance().getBoolean("first_invoice", true)) {
            invoiceIntroduce()
            SPUtils.getInstance()
                    .putBoolean("first_invoice", false)
        }
        requestData()
        // The reply arrives in cacheCount() and decides whether the issue button shows the notice
        // first.
        presenter?.invoiceCache(OPEN_INVOICE)
    }

    private var clickPosition = -1


    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000403215L)
        }

        findViewById<TextView>(R.id.tv_invoice)?.clickWithTrigger {
            BuryingPointUtil.save(3030048311L)
            invoiceIntroduce()
        }

        for (titleTv in titleList) {
            titleTv?.clickWithTrigger {
                var buryingPoint = 0L
                // Tab to queryType mapping: tab 0 uses 3, tab 1 uses 2, tab 2 uses 1. These match
                // the values in list. Tapping the current tab does nothing.
                when (it.id) {
                    R.id.tv_all_order -> {
                        if (currentPage == 0) return@clickWithTrigger
                        queryType = 3
                        currentPage = 0
                        buryingPoint = 3000051094L
                        clearSelectMsg()
                    }
                    R.id.tv_can_make_invoice_order -> {
                        if (currentPage == 1) return@clickWithTrigger
                        queryType = 2
                        currentPage = 1
                        buryingPoint = 3000051095L
                        // Leaving tab 1 or returning from a request always clears the selection,
                        // so it is already empty here and only the counter needs zeroing.
                        updateNumAndPrice(0, "0")
                    }
                    R.id.tv_make_invoice_record -> {
                        if (currentPage == 2) return@clickWithTrigger
                        queryType = 1
                        currentPage = 2
                        buryingPoint = 3000051096L
                        clearSelectMsg()
                    }
                }
                addItemDecoration()
                pageNo = 1

                // Load-more is re-enabled on every switch, and invoiceList() turns it off again
                // when the first page is short.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                requestData()
                updateTitle(it)
                uploadPoints(buryingPoint)
            }
        }

        val networkView = findViewById<View>(R.id.invoice_not_network)
        networkView.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    private fun clearSelectMsg() {
        selectList.clear()
        unSelectList.clear()
        isSelectAll = false
        isClickSelectAll = false
        clickPosition = -1
        findViewById<TextView>(R.id.tv_select_all).isSelected =
                false
    }

    /**
     * The ids are joined with commas and no trailing comma: ["12","34"] becomes "12,34", and an
     * empty list becomes "".
     */
    private fun getSelectOrders(): String {
        val ids = StringBuilder()
        selectList.forEach {
            ids.append(it).append(",")
        }
        return if (ids.isEmpty()) {
            ""
        } else {
            ids.substring(0, ids.toString().length - 1)
        }
    }


    private fun getUnSelectOrders(): String {
        val ids = StringBuilder()
        unSelectList.forEach {
            ids.append(it).append(",")
        }
        return if (ids.isEmpty()) {
            ""
        } else {
            ids.substring(0, ids.toString().length - 1)
        }
    }

    override fun createPresenter(): MyInvoiceContract.Presenter {
        return MyInvoicePresenter()
    }

    override fun initView() {
        super.initView()

        findViewById<View>(R.id.title_container)?.findViewById<View>(R.id.v_title_line)?.visibility = View.VISIBLE
        findViewById<View>(R.id.title_container)?.findViewById<TextView>(R.id.tv_tittle)?.text =
                resources.getString(R.string.my_invoice)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        emptyview = View.inflate(this,
                R.layout.layout_empty_view3, null)
        adapter.setEmptyView(emptyview)
        addItemDecoration()
        // Pull-to-refresh is never used. Load-more stays off until a first page shows there may be
        // more.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            pageNo++
            presenter?.getInvoiceList(pageNo, queryType, false)
        }

        findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
            BuryingPointUtil.save(3000403201L)
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@setOnClickListener
            }
            val data = adapter.data
            if (data.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The box's isSelected is set only in the totals callback, so it still shows the
            // previous state here. Both id lists are cleared, so select-all and clear-all start
            // from empty lists.
            isSelectAll = !it.isSelected
            isClickSelectAll = true
            selectList.clear()
            unSelectList.clear()
            presenter?.getTotalNumAndFee(getSelectOrders(), isSelectAll, getUnSelectOrders())
        }

        findViewById<BLTextView>(R.id.tv_issue_invoice).setOnClickListener {
            if (!NetWorkUtil.hasNet(applicationContext)) {
                showNetWorkErrorMsg(0)
                return@setOnClickListener
            }
            BuryingPointUtil.save(3030048312L)
            // A cache count of 0 shows the notice before the first request. Setting -1 before
            // showing it means later taps go straight to the request, even if the notice was
            // dismissed without confirming. A later cacheCount reply can reset this.
            if (cacheCount == 0) {
                cacheCount = -1
                val pop = InvoiceNeedKnowPop(this)
                XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(pop)
                        .show()

                pop.doClickResponse {
                    requestInvoice()
                }
            } else {
                requestInvoice()
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as? InvoiceData
            //点击发送
            if (view.id == R.id.tv_transmit_mail) {
                if (isFastClick()) {
                    return@setOnItemChildClickListener
                }
                data?.let {
                    val fpqqlsh = it.fpqqlsh ?: return@setOnItemChildClickListener
                    BuryingPointUtil.save(3000403208L)
                    showAccessoryDialog(fpqqlsh)
                }
            }
            //跳转详情
            if (view.id == R.id.tv_watch_order) {
                if (isFastClick()) {
                    return@setOnItemChildClickListener
                }
                data?.let {
                    val payLogId = it.payLogId ?: return@setOnItemChildClickListener
                    BuryingPointUtil.save(3000403207L)
                    gotoInvoiceDetailActivity(payLogId, it.cstatus)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as? InvoiceData
            when (currentPage) {
                0 -> { //全部订单
                    data?.let {
                        if (it.hasDetail) {
                            BuryingPointUtil.save(3000403216L, "{\"text\":\"${data.billType}\"}")
                            val intent = Intent(this, InvoiceDetailActivity::class.java)
                            intent.putExtra("orderId", data.orderId)
                            intent.putExtra("billType", data.billType)
                            startActivity(intent)
                        }

                    }
                }
                1 -> { //可开发票
                    if (!NetWorkUtil.hasNet(applicationContext)) {
                        showNetWorkErrorMsg(0)
                        return@setOnItemClickListener
                    }
                    // The reply to this request flips the row at this position.
                    this.clickPosition = position
                    isClickSelectAll = false
                    if (currentPage == 1) {
                        BuryingPointUtil.save(3000403203L)
                        curClickedItem = data
                        val id = data?.orderId ?: return@setOnItemClickListener
                        // The row's isSelect still holds its state from before this tap; it is
                        // flipped only when the totals reply arrives. The id lists are updated
                        // now, so the request already carries the new choice.
                        if (if (isSelectAll) unSelectList.contains(id) else !selectList.contains(id)) {
                            selectList.add(id)
                            // In select-all mode the server counts every order except those in
                            // unSelectList. Unchecking a row therefore adds it to the exclusions,
                            // and checking it again removes it.
                            if (isSelectAll) {
                                unSelectList.remove(id)
                            }
                        } else {
                            selectList.remove(id)
                            if (isSelectAll) {
                                unSelectList.add(id)
                            }
                        }
                        presenter?.getTotalNumAndFee(
                                getSelectOrders(), isSelectAll, getUnSelectOrders()
                        )

                    }
                }
                2 -> { // 开票记录
                    data?.run {
                        val id = data.payLogId
                        val cstatus = data.cstatus

                        // A record with no payLogId or with cstatus 10 opens the popup instead of
                        // the details screen.
                        if (id.isNullOrBlank() || cstatus == 10) { //id为空或者开票中则弹出弹框
                            XPopup.Builder(this@MyInvoiceActivity)
                                .dismissOnTouchOutside(false)
                                .asCustom(DrawInvoicePopup(this@MyInvoiceActivity))
                                .show()
                            return@setOnItemClickListener
                        } else {
                            gotoInvoiceDetailActivity(id, cstatus)
                        }
                    }
                }
            }

        }
        titleList.add(findViewById(R.id.tv_all_order))
        titleList.add(findViewById(R.id.tv_can_make_invoice_order))
        titleList.add(findViewById(R.id.tv_make_invoice_record))
        titleLabelList.add(findViewById(R.id.v_label_1))
        titleLabelList.add(findViewById(R.id.v_label_2))
        titleLabelList.add(findViewById(R.id.v_label_3))
        updateTitle(findViewById(R.id.tv_all_order))
        uploadPoints(3000051094L)
    }


    private fun updateNumAndPrice(num: Int, price: String) {
        (num > 0).let {
            // Issuing is possible only when at least one order is counted.
            findViewById<BLTextView>(R.id.tv_issue_invoice).isEnabled = it
        }
        findViewById<TextView>(R.id.tv_num_price).text =
                HtmlUtil.loadHtml(
                        "<font color='#337DFF'>${num}</font>" +
                                " <font color='#7F7F7F'>笔订单，共</font>" +
                                " <font color='#337DFF'>${price}</font>" +
                                " <font color='#7F7F7F'>元</font>"
                )
    }

    private fun requestInvoice() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            showNetWorkErrorMsg(0)
            return
        }
        val intent = Intent(this, RequestInvoiceActivity::class.java)
        // The request screen gets both id lists and the select-all flag. When allCheck is true,
        // the orders meant are all orders minus exceptedList.
        intent.putExtra("selectedReceiptList", getSelectOrders())
        intent.putExtra("exceptedList", getUnSelectOrders())
        intent.putExtra("allCheck", isSelectAll)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * With isResult set, no loading screen replaces the list, and a missing network only produces
     * a toast.
     */
    fun requestData(isResult: Boolean = false) {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isResult) {
                updatePageNetWork(2)
            }
            presenter?.getInvoiceList(pageNo, queryType, isResult)

        } else {
            if (!isResult) {
                updatePageNetWork(0)
            } else {
                showNetWorkErrorMsg(0)
            }
        }

    }

    private fun gotoInvoiceDetailActivity(id: String, cstatus: Int) {
        ARouter.getInstance()
                .build("/module_meactivity/InvoiceDetailsActivity")
                .withString("payLogId", id).withInt("cstatus", cstatus)
                .navigation()
    }

    /**
     * titleList and titleLabelList are matched by index, so the add order in initView must stay
     * the same for both.
     */
    private fun updateTitle(selectView: TextView) {
        titleList.forEachIndexed { index, textView ->
            if (selectView.id == textView?.id) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.blue))
                titleLabelList[index].setBackgroundResource(R.drawable.blue_bottom_bg)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_191919))
                titleLabelList[index].setBackgroundResource(R.drawable.transparent_bottom_bg)
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    private fun invoiceIntroduce() {
        val pop = InvoiceNeedKnowPop(this)
        XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(pop)
                .show()
    }

//--------------------接口回调-------------
    /**
     * @param data  接口返回的数据（可能有数据，可能列表无数据）
     */
    override fun invoiceList(data: List<InvoiceData>) {
        updatePageNetWork(1)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        // The footer is removed before every result, so at most one is ever attached.
        adapter.removeAllFooterView()
        if (data.isNullOrEmpty()) {
            if (pageNo == 1) {
                adapter.setNewData(null)
                adapter.setEmptyView(emptyview)
                if (currentPage == 1) {
                    findViewById<RelativeLayout>(R.id.rl_bottom).visibility =
                            View.GONE
                }
            }
            // A later page that came back empty steps pageNo back so it again names the last page
            // that returned data.
            if (pageNo > 1) {
                pageNo--
            }
        } else {
            //默认列表数据
            if (isSelectAll) {
                data.forEach {
                    it.isSelect = true
                }
            }
            if (pageNo == 1) {
                adapter.setNewData(data)
                // Pages hold up to 10 rows. A short first page, such as 7 rows, gets the end
                // footer, and the check below turns load-more off.
                if (data.size < 10) {
                    val footerView = footerView
                    adapter.addFooterView(footerView)
                }
            } else {
                adapter.addData(data)
            }
            adapter.setCurrentPage(currentPage)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(
                data.size >= 10
            )
        }
        // The bottom bar with totals and the issue button appears only on tab 1 when rows exist.
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility =

                if (currentPage == 1 && adapter.data.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }


    /**
     * isResult failures leave the page as it is. A failed later page steps pageNo back and keeps
     * the list. A failed first page shows the error screen, state 0 for no network and 3
     * otherwise.
     */
    override fun loadError(isResult: Boolean, errorType: Int) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        if (isResult) {
            showNetWorkErrorMsg(errorType)
        } else {
            if (pageNo > 1) {
                showNetWorkErrorMsg(
                        if (errorType == 0) {
                            0
                        } else {
                            1
                        }
                )
                pageNo--
                updatePageNetWork(1)
            } else {
                updatePageNetWork(if (errorType == 0) {
                    0
                } else {
                    3
                })
            }
        }
    }

    /**
     * States: 0 means no network, 1 means content, 2 means loading, 3 means server error.
     * ll_content becomes INVISIBLE rather than GONE in every state but 1.
     */
    private fun updatePageNetWork(state: Int) { // 隐藏页面网络情况下列表
        try {
            if (state == 0 || state == 3) { // 显示异常状态
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.invoice_not_network).visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<LinearLayout>(R.id.ll_content).visibility =
                    if (state == 1) View.VISIBLE else View.INVISIBLE
            if (state == 2) {
                findViewById<View>(R.id.invoice_loading).findViewById<ImageView>(R.id.loading)
                        .loadImage(R.drawable.loading, true)

            }
            findViewById<View>(R.id.invoice_loading).visibility =
                    if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val errorMsg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, errorMsg).show()
    }


    private fun showAccessoryDialog(fpqqlsh: String) {
        val dialog = DialogUtils.showCenterDialog(
                this,
                R.layout.dialog_invoice_accessory, true,
                R.drawable.no_style_shape
        )
        if (dialog.isShowing) {
            BuryingPointUtil.save(3000403301L)
        }
        val emailText = dialog.findViewById<BLEditText>(R.id.edit_email_number)
        val tipTv = dialog.findViewById<TextView>(R.id.tv_error_hint)
        dialog.findViewById<BLTextView>(R.id.submit_accessory).setOnClickListener {
            BuryingPointUtil.save(3000403209L)
            val text = emailText.text.toString().trim()
            // An invalid address shows the hint and keeps the dialog open.
            if (!RegexUtil.checkEmail(text)) {
                tipTv.visibility = View.VISIBLE
            } else {
                presenter?.sendInvoiceEmail(fpqqlsh, text)
                dialog.dismiss()
            }
        }
        emailText.addTextChangedListener(
                registerTextWatcher {
                    // The hint is hidden only once the field is emptied, not on every edit.
                    afterTextChanged { editable ->
                        if (editable?.isBlank() == true) {
                            tipTv.visibility = View.GONE
                        }
                    }
                }
        )
        dialog.findViewById<BLTextView>(R.id.close_dialog_view).setOnClickListener {
            BuryingPointUtil.save(3000403210L)
            dialog.dismiss()
        }
    }

    override fun showSendStatus(isSuccess: Boolean) {
        CustomToast(this, if (isSuccess) "提交成功" else "提交失败").show()
    }

    override fun getTotalNumAndFee(data: TotalNumAndFee) {
        // isClickSelectAll records which action sent this request. A select-all reply repaints
        // every row, while a single tap flips only the row at clickPosition.
        if (isClickSelectAll) {
            findViewById<TextView>(R.id.tv_select_all).isSelected = isSelectAll
            adapter.data.forEach {
                it?.isSelect = isSelectAll
            }
            adapter.notifyDataSetChanged()
        } else {
            // The list may have been reloaded or shortened while the request was pending, so the
            // stored position is bounds-checked before its row is flipped.
            if (clickPosition > -1 && clickPosition < adapter.data.size) {
                adapter.getItem(clickPosition)?.isSelect =
                        !(adapter.getItem(clickPosition)?.isSelect ?: false)
                adapter.notifyItemChanged(clickPosition)
            }
            findViewById<TextView>(R.id.tv_select_all).isSelected =
                    adapter.data.all { it.isSelect }
        }
        // An empty fee is shown as 0 rather than left blank.
        if (TextUtils.isEmpty(data.totalFee)) {
            data.totalFee = "0"
        }
        updateNumAndPrice(data.totalNum, data.totalFee ?: "0")
    }

    override fun getTotalNumAndFeeFail(errorType: Int) {
        showNetWorkErrorMsg(if (errorType == 0) {
            0
        } else {
            1
        })
    }

    override fun cacheCount(data: Cache) {
        cacheCount = data.cacheCount
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 resets paging and selection. The totals request then goes out with
        // empty lists and no click position, so only the counter and select-all box change.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            pageNo = 1
            clearSelectMsg()
            requestData(true)
            presenter?.getTotalNumAndFee(getSelectOrders(), isSelectAll, getUnSelectOrders())
        }
        // This runs after any returning activity, whatever the request or result code.
        curClickedItem?.let {
            it.status = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/invoiceManagerPage")

        BuryingPointUtil.save(3000051054L)
        // queryType 1 is the record tab, which reloads its first page on every resume. isResult
        // keeps the current content visible and turns failures into toasts.
        if (queryType == 1) {
            pageNo = 1
            requestData(true)
        }
    }
}
