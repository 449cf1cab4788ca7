package com.eltarix.moudle_search.ui.activity.purchase

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.PurChaseData
import com.eltarix.common_base.base.base_kotlin.PushSupplier
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.InvitePopView
import com.eltarix.common_base.weight.InviteSuccessWindow
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.adapter.PushSupplierAdapter
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import kotlinx.android.synthetic.main.activity_my_push_supplier.*
import kotlin.jvm.JvmField

/**
 * Opened through ARouter; the caller supplies purchaseId, which is then used for every request on
 * this screen.
 */
@Route(path = "/module_search/activity/MyPushSupplierActivity")
class MyPushSupplierActivity : BaseActivity() {


    @JvmField
    @Autowired
    var purchaseId = 0

    /**
     * Stays null until the first load succeeds. Invite clicks, contact logging and the header tap
     * do nothing while it is null.
     */
    var purch: PurChaseData? = null

    var adapter: PushSupplierAdapter = PushSupplierAdapter()


    /**
     * Inflated in initView, which runs before any request can finish, so it is ready by the time
     * setAdapter needs it.
     */
    private lateinit var empty: View
    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_push_supplier
    }

    override fun initData() {
        RetrofitApi.getInstance().service.getPushSupplier(purchaseId).doResponse(getActivityContext(),
            { throwable, message -> throwable.printStackTrace()
                Toast.makeText(this, "网络请求失败， 请检查网络", Toast.LENGTH_SHORT).show()
            },
            {}, {
                // purch is set before the header and list are filled, so any click enabled by
                // setAdapter already sees a loaded purchase.
                val supplier = it.data
                purch = supplier.purchase
                updateHeader(supplier.purchase)
                setAdapter(supplier)
            }, true)
    }

    private fun setAdapter(it: PushSupplier?) {
        it?.let {
            // A null or empty list shows the empty view. Both branches below still hand the list
            // to the adapter.
            if (it.supplierList.isNullOrEmpty()) {
                adapter.setNewData(null)
                adapter.setEmptyView(empty)
            }
            // Once the server says one-key invite is not available, the button is greyed and its
            // listener removed, so the invite cannot be sent again.
            if (!it.onekeyInvite) {
                tv_invite.setTextColor(Color.parseColor("#666666"))
                tv_invite.setBackgroundResource(R.drawable.shape_radius4_stroke_grey)
                tv_invite.setOnClickListener(null)
                adapter.setNewData(it.supplierList)
            } else {
                tv_invite.setTextColor(Color.parseColor("#337DFF"))
                tv_invite.setBackgroundResource(R.drawable.shape_radius4_stroke_blue)
                adapter.setNewData(it.supplierList)
                tv_invite.clickWithTrigger {
                    StatisticsUtil.statistics(221060)
                    showInviteWindow()
                }
            }
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data[position] as Supplier?)?.let {
                // A per-supplier quote invite is offered only while yqbj is false. The flag flips
                // locally after connectSupplier succeeds.
                if (view.id == R.id.tv_invite && !it.yqbj) {
                    StatisticsUtil.statistics(221063)
                    showInviteWindow(it.openId, "yqbj", "邀请报价", "您的采购单及联系方式将发送给<br>${it.uname}")
                }
                if (view.id == R.id.tv_connect) {
                    StatisticsUtil.statistics(221062)
                    PhoneUtils.callPhone(getActivityContext(), it.phone)
                    // The phone is dialled on every tap, but direct contact is recorded only the
                    // first time and only once the purchase has loaded.
                    if (!it.zjlx && purch != null) {
                        connectSupplier(it.openId, "zjlx", purchaseId.toString())
                    }
                }
            }
        }
        ll_my_purchase?.clickWithTrigger {
            purch?.let {
                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                    .withInt("orderId", it.inforId).withString("sourceFlag", it.sourceFlag).navigation()
            }
        }
    }

    override fun initView() {
        tv_tittle?.text = "供应商推荐"

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(RecyclerViewItemDecoration(1,resources.getColor(R.color.color_E8E8E8)))
        recyclerView.adapter = adapter
        // Inflated against the list's parent for layout params but not attached, so it appears
        // only through setEmptyView.
        empty = layoutInflater.inflate(R.layout.layout_empty_view1, recyclerView.parent as ViewGroup, false)
        empty.findViewById<TextView>(R.id.empty_tv).text = "抱歉，没有为您查询到相关供应商，\n去供应商库看看吧"
    }


    @SuppressLint("SetTextI18n")
    private fun updateHeader(purchase: PurChaseData?) {
        // An empty field leaves the layout's existing text in place, while the contact count is
        // always written.
        purchase?.let { purch ->
            if (!TextUtils.isEmpty(purch.projectName)) {
                tv_project_name?.text = purch.projectName
            }
            if (!TextUtils.isEmpty(purch.purchase)) {
                tv_purchase_content?.text = "采购内容：" + purch.purchase
            }
            if (!TextUtils.isEmpty(purch.areaName)) {
                tv_purchase_area?.text = "采购地区：" + purch.areaName
            }
            if (!TextUtils.isEmpty(purch.publishStatus)) {
                tv_purchase_date?.text = purch.publishStatus
            }
            if (!TextUtils.isEmpty(purch.endDate)) {
                tv_purchase_end_date?.text = "截至日期：" + purch.endDate
            }


            tv_purchase_contactNum?.text = "${purch.contactNum} 人已联系"

        }
    }

    /**
     * The default type "yjyq" invites all suppliers at once. Any other type asks one supplier,
     * identified by openid.
     */
    private fun showInviteWindow(openid: String = "", type: String = "yjyq", title: String = "", message: String = "") {
        val invitePopView = InvitePopView(this, title, message)
        XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false).asCustom(invitePopView).show()
        invitePopView.doClickResponse {
            if (purch == null) {
                return@doClickResponse
            }
            if (type == "yjyq") {
                StatisticsUtil.statistics(221061)

                RetrofitNocacheApi.getInstance().service.onekeyInvite(purchaseId)
                    .doResponse(getActivityContext(), { throwable, message ->
                        throwable.printStackTrace()
                        Toast.makeText(this@MyPushSupplierActivity, message, Toast.LENGTH_SHORT)
                            .show()
                    }, {}, { res ->
                        if (res.status == 200) {
                            tv_invite.setTextColor(Color.parseColor("#666666"))
                            tv_invite.setBackgroundResource(R.drawable.shape_radius4_stroke_grey)
                            tv_invite.setOnClickListener(null)
                            // A one-key invite is recorded under the current user's own openid
                            // rather than a supplier's.
                            connectSupplier(SPUtils.getInstance().openid, type, purchaseId.toString())
                        } else {
                            Toast.makeText(this, res.msg.toString(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }, true)
            } else
                RetrofitNocacheApi.getInstance().service.saveInitiateAsk(purchaseId, openid)
                    .doResponse(getActivityContext(), { throwable, message ->
                        throwable.printStackTrace()
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }, {}, {
                        if (it.status == 200) {
                            connectSupplier(openid, type, purchaseId.toString())
                        } else {
                            Toast.makeText(this, it.msg.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }, false)
        }
    }

    private fun showInviteSuccessWindow() {
        XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).asCustom(InviteSuccessWindow(this)).show()
    }

    /**
     * The purchaseId parameter hides the field and is sent as a string.
     */
    private fun connectSupplier(openid: String, type: String, purchaseId: String) {
        RetrofitNocacheApi.getInstance().service.connectSupplier(openid, type, purchaseId)
            .doResponse(getActivityContext(), { throwable, message ->
                throwable.printStackTrace()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }, {}, {
                if (it.status == 200) {
                    adapter.data?.let { it1 ->
                        it1.forEach {
                            if (it != null) {
                                // Per-supplier types update only the matching row and redraw the
                                // list. "yjyq" skips this and reloads the whole screen below, so
                                // the button state is taken from the server again.
                                if (type != "yjyq" && openid == it.openId) {
                                    if ("zjlx" == type) {
                                        it.zjlx = true
                                    }
                                    if ("yqbj" == type) {
                                        it.yqbj = true
                                        showInviteSuccessWindow()
                                    }
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    if ("yjyq" == type) {
                        showInviteSuccessWindow()
                        initData()
                    }

                } else {
                    Toast.makeText(this, it.msg.toString(), Toast.LENGTH_SHORT).show()
                }

            }, true)
    }
}
