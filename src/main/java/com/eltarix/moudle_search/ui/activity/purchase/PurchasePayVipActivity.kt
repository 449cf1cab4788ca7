package com.eltarix.moudle_search.ui.activity.purchase

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.PurchasePayVipViewModel
import com.eltarix.moudle_search.ui.adapter.PurchaseMerberPayAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PurchasePaymentBean
import com.sytenia.business.dialog.AliWxPayDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_search/activity/PurchasePayVipActivity")
class PurchasePayVipActivity : BaseVMActivity<PurchasePayVipViewModel, ViewDataBinding>() {
    override fun attachLayoutRes(): Int = R.layout.activity_purchase_pay_vip
    var mAdapter = PurchaseMerberPayAdapter()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPayState(eventBusBean: EventBusBean) {
        // Only events tagged 9 close the page. It returns result code 41412 and posts tag 31
        // first. The isDestroyed check stops a late event from acting on a finished activity.
        if (eventBusBean.eventTag == EventBusTag.PAY_STATE && !isDestroyed) {
            setResult(41412)
            EventBus.getDefault().post(EventBusBean(EventBusTag.PURCHASE_PAY_SUCC))
            finish()
        }
    }

    override fun initListener() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val selectBean = mAdapter.data[i]
            // Tapping the item that is already selected does nothing. Otherwise the selection is
            // cleared on every item so exactly one stays selected. The choice is then published
            // through selectPayData, which also updates the pay button text.
            if (!selectBean.selected) {
                mAdapter.data.forEach {
                    it.selected = false
                }
                selectBean.selected = true
                viewModel?.selectPayData?.value = selectBean

                mAdapter.notifyDataSetChanged()

                // Counts other than 20, 50 and 100 record no statistics.
                when (selectBean.count) {
                    20 -> {
                        StatisticsUtil.statistics(232040)
                        BuryingPointUtil.save(3030060330)
                    }
                    50 -> {
                        StatisticsUtil.statistics(232041)
                        BuryingPointUtil.save(3030060331)
                    }
                    100 -> {
                        StatisticsUtil.statistics(232042)
                        BuryingPointUtil.save(3030060332)
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tv_pay).clickWithTrigger {
            // selectPayData is the LiveData itself, so this block runs even when nothing is
            // selected; count and totalPrice are then null. runCatching swallows any failure while
            // building the payment or opening the dialog.
            viewModel?.selectPayData?.let { it ->
                runCatching {
                    val purchasePaymentBean = PurchasePaymentBean(
                            purchaseAskId,
                            it.value?.count,
                            it.value?.totalPrice,
                            channelType,
                            isContractor = ""
                    )
                    AliWxPayDialog.Builder(this@PurchasePayVipActivity).createPurchasePay(purchasePaymentBean)
                    StatisticsUtil.statistics(232043)
                    BuryingPointUtil.save(3030060333, it.value?.totalPrice)
                }
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.text = "找采购"
        findViewById<RecyclerView>(R.id.recycler_pay)?.apply {
            // Pay options are laid out in three columns.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initListener, so the destroyed activity gets no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        viewModel?.getPurchasePayData()

        viewModel?.projectData?.observe(this) { list ->
            mAdapter.setNewData(list)
        }

        viewModel?.selectPayData?.observe(this) {
            findViewById<TextView>(R.id.tv_pay)?.let { tv ->
                tv.text = "立即支付:${it.totalPrice}元"
            }
        }
    }

    @Autowired
    @JvmField
    var channelType: Int = 0

    @Autowired
    @JvmField
    var purchaseAskId: Int = 0
}
