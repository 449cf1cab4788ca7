package com.eltarix.moudle_search.ui.activity.purchase

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.activity.supplier.SupplierWebSiteActivity
import com.eltarix.moudle_search.ui.adapter.SupplierPurAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.bean.SupplierBean
import com.eltarix.yfb.bean.SupplierPurListBean

import kotlinx.android.synthetic.main.activity_my_connect_supplier.*

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@Route(path = "/module_search/activity/MyConnectPushSupplierActivity")
class MyConnectPushSupplierActivity : BaseActivity() {
    /**
     * Filled from the route's extras under this name. It stays 0 when the caller passes none.
     */
    @Autowired
    @JvmField
    public var purchaseAskId: Int = 0

    var purch: PurChaseData? = null
    var currentPage = 1
    var supplierAdapter: SupplierPurAdapter = SupplierPurAdapter(R.layout.item_supplier_view, null)
    private var coonet_foot: View? = null

    /**
     * 页面网络状态设置
     */
    private fun updatePageNetWork(state: Int) {
        // Views are touched from network callbacks that may arrive after the screen is torn down,
        // so any failure here is only logged.
        try {
            // States: 0 = no network, 1 = content, 2 = loading, 3 = request failed. Only 0 and 3
            // show the error panel and record the refresh point with false.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            supplier_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                loadImage(supplier_loading.findViewById<ImageView>(R.id.loading), R.drawable.loading, true)
            }
            supplier_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_connect_supplier
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            getHeadInfo()
        } else {
            updatePageNetWork(0)
        }
    }

    private fun getHeadInfo() {
        RetrofitApi.getInstance().service.getPurchaseAskDetail(purchaseAskId).timeout(15000L, TimeUnit.MILLISECONDS)
                .doResponse(
                        getActivityContext(),
                        { e, _ ->
                            e.printStackTrace()
                            // A timeout is reported as no network (state 0). Any other error is
                            // reported as system busy (state 3).
                            updatePageNetWork(if (e is TimeoutException) 0 else 3)
                        },
                        {},
                        { t ->
                            purch = t.data
                            // The header is filled only after the supplier list also succeeds, so
                            // both views appear together with the content.
                            getConnectPushSupplier()
                        },
                        false
                )
    }

    @SuppressLint("SetTextI18n")
    private fun updateHeader() {
        purch?.let { p ->
            if (!TextUtils.isEmpty(p.projectName)) {
                tv_project_name?.text = p.projectName
            }
            if (!TextUtils.isEmpty(p.purchase)) {
                tv_purchase_content?.text = "采购产品：" + p.purchase
            }
            if (!TextUtils.isEmpty(p.areaName)) {
                tv_purchase_area?.text = "采购地区：" + p.areaName
            }
            if (!TextUtils.isEmpty(p.publishStatus)) {
                tv_purchase_date?.text = p.publishStatus
            }
            // A purchaseType of 1 means long-term purchasing, so the end date is not shown.
            if (p.purchaseType == 1) {
                tv_purchase_end_date?.text = "长期采购"
            } else {
                tv_purchase_end_date?.text = "截至日期：" + p.endDate
            }
            tv_purchase_contactNum?.text = p.contactNum.toString() + " 人已联系"
        }
    }

    private fun getConnectPushSupplier() {
        RetrofitApi.getInstance().service.getConnectPushSupplier(purchaseAskId, currentPage).timeout(15000L, TimeUnit.MILLISECONDS)
                .doResponse(
                        getActivityContext(),
                        { e, _ ->
                            e.printStackTrace()
                            updatePageNetWork(if (e is TimeoutException) 0 else 3)
                        },
                        {},
                        { t ->
                            updatePageNetWork(1)
                            updateHeader()
                            setAdapter(t.data)
                        },
                        false
                )
    }

    private fun setAdapter(data: SupplierPurListBean?) {
        data?.let { d ->
            supplierAdapter.loadMoreComplete()
            if (d.list == null || d.list!!.isEmpty()) {
                // An empty first page clears old rows. An empty later page keeps them.
                // loadMoreEnd(true) stops paging and hides the end view, leaving the footer text
                // to speak for it.
                if (currentPage == 1) supplierAdapter.setNewData(null)
                supplierAdapter.loadMoreEnd(true)
            } else {
                if (currentPage != 1) {
                    supplierAdapter.addData(d.list)
                } else {
                    supplierAdapter.setNewData(d.list)
                }
            }
            // nFound counts suppliers with no details to list. For example, nFound = 3 with no
            // rows shown gives "很遗憾，联系过您的3 个供应商没有留下相关信息". With rows shown it gives "还有3 位…".
            if (d.nFound > 0) {
                if (supplierAdapter.data.size == 0) {
                    coonet_foot?.findViewById<TextView>(R.id.tv_nodata)?.text = "很遗憾，联系过您的" + d.nFound + " 个供应商没有留下相关信息"
                } else {
                    coonet_foot?.findViewById<TextView>(R.id.tv_nodata)?.text = "还有" + d.nFound + " 位联系过您的供应商很懒\n没有留下相关信息"
                }
            } else {
                coonet_foot?.findViewById<TextView>(R.id.tv_nodata)?.text = "无更多供应商"
            }
        }
    }

    override fun initView() {
        tv_tittle?.text = "我的采购"

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(RecyclerViewItemDecoration(1, resources.getColor(R.color.color_E8E8E8)))
        recyclerView.adapter = supplierAdapter
        // 数据已加载完毕时，可以显示一个数据加载完毕的视图
        coonet_foot = layoutInflater.inflate(R.layout.layout_purchase_footer, null)
        // Clears any earlier footer so only this one is attached.
        supplierAdapter.removeAllFooterView()
        supplierAdapter.setFooterView(coonet_foot)
    }

    override fun initListener() {
        supplierAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter!!.data[position] as SupplierBean
            BuryingPointUtil.save(3030040651L)
            bean.phone.apply {
                // A call is placed only when the supplier left a phone number.
                if (!TextUtils.isEmpty(bean.phone)) {
                    PhoneUtils.callPhone(getActivityContext(), bean.phone)
                }
            }
        }

        supplierAdapter.setOnItemClickListener { adapter, _, position ->
            BuryingPointUtil.save(3030040707L)
            val bean = adapter.data[position] as SupplierBean//获取bean 与上面的点击事件一样
            val intent = Intent(this@MyConnectPushSupplierActivity, SupplierWebSiteActivity::class.java)
            intent.putExtra("friendOpenid", bean.openId)
            startActivity(intent)
        }
        supplierAdapter.setOnLoadMoreListener({
            // Each further page goes through initData, which shows the full-page loading state
            // again and re-requests the detail before the list for the new currentPage.
            currentPage++
            initData()
        }, recyclerView)
        ll_my_purchase?.clickWithTrigger {
            // Does nothing until the purchase detail has loaded.
            purch?.let {
                BuryingPointUtil.save(3030040706L)
                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                        .withInt("orderId", it.inforId)
                        .withString("sourceFlag",it.sourceFlag)
                        .navigation()
            }
        }
        supplier_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

}
