package com.eltarix.moudle_search.ui.activity.purchase

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.ActivityPurchaseButtJointSuccessBinding
import com.eltarix.moudle_search.mvvm.viewmodel.PurchaseButtJoinViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger

@Route(path = "/module_search/activity/PurchaseButtJointSuccessActivity")
class PurchaseButtJointSuccessActivity : BaseVMActivity<PurchaseButtJoinViewModel, ActivityPurchaseButtJointSuccessBinding>() {

    override fun attachLayoutRes(): Int = R.layout.activity_purchase_butt_joint_success

    @SuppressLint("RtlHardcoded")
    override fun initListener() {

        findViewById<BLTextView>(R.id.btn_connect)?.clickWithTrigger {
            BuryingPointUtil.save(3000302225)
            val mData = viewModel?.phone
            mData?.let { d -> PhoneUtils.callPhone(this@PurchaseButtJointSuccessActivity, d) }
        }

        findViewById<TextView>(R.id.tv_company)?.apply {

            viewTreeObserver?.addOnGlobalLayoutListener {
                // Runs on every layout pass. Text wider than the view is left-aligned so its start
                // stays visible; shorter text is right-aligned.
                if (paint.measureText(text.toString()) > width) {
                    gravity = Gravity.LEFT
                } else {
                    gravity = Gravity.RIGHT
                }
            }
        }

        binding?.purchaseButtJointSuccessNotNetwork
            ?.findViewById<BLTextView>(R.id.btn_refresh)
            ?.clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                // A retry repeats the network check, so it can land in state 0 again instead of
                // loading.
                requestData()
            }
    }

    override fun initView() {
        val tv = findViewById<TextView>(R.id.tv_tittle)
        tv?.text = "找采购"
        BuryingPointUtil.save(3000302105)
    }

    override fun initData() {

    }

    override fun startObserve() {

        requestData()

        binding?.model = viewModel

        viewModel?.purchaseButtJoinData?.observe(this) {
            updatePageNetWork(1)
        }

        viewModel?.requestFail?.observe(this) {
            // A failure value of 0 means no network (state 0). Any other value, including null,
            // shows the busy state (3).
            updatePageNetWork(if (it != null && it == 0) 0 else 3)
        }
    }

    private fun requestData() {
        // Without a connection, the view model is never called. Only the retry panel and toast are
        // shown.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            viewModel?.atOnceButtJoint(purchaseAskId, sourceFlag, showType)
        } else {
            updatePageNetWork(0)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 0  无网络
     * 1  请求成功
     * 2  加载中 loading
     * 3  网络请求失败
     * */
    private fun updatePageNetWork(state: Int) {
        // Exceptions from view updates are only printed, so some views may stay in their previous
        // visibility.
        try {
            if (0 == state || 3 == state) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            // States 0 and 3 share the retry panel. Only state 1 shows the content, and only state
            // 2 shows the loading view.
            binding?.purchaseButtJointSuccessNotNetwork?.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            // 无网络
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            // 请求失败
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            binding?.llContent?.visibility = if (state == 1) View.VISIBLE else View.GONE
            // loading....
            if (state == 2) {
                // The GIF is loaded again each time the loading state is entered, including after
                // each retry.
                binding?.purchaseButtJointSuccessLoading?.findViewById<ImageView?>(R.id.loading)?.apply {
                    Glide.with(this).asGif().load(R.drawable.loading).into(this)
                }
            }

            binding?.purchaseButtJointSuccessLoading?.visibility = if (state == 2) View.VISIBLE else View.GONE
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Autowired
    @JvmField var purchaseAskId: Int = 0

    @Autowired
    @JvmField var sourceFlag: String = ""

    @Autowired
    @JvmField var showType: Int = 0
}
