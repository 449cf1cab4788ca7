package com.eltarix.moudle_search.ui.activity.purchase

import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.RefreshMyPurchaseEvent
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import org.greenrobot.eventbus.EventBus

/**
 * 发布采购需求成功页面
 */
@Suppress("DEPRECATION")
class ReleasePurchaseSuccessActivity : BaseActivity() {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_release_purchase_success
    }

    override fun initView() {
        PageId.currentPageId = "/goldSupplier/ReleaseSuccess"
        BuryingPointUtil.save(3000051321)
        findViewById<TextView>(R.id.tv_tittle)?.apply {
            text = "发布成功"
        }
        findViewById<BLTextView>(R.id.tv_back_list)?.clickWithTrigger {
            BuryingPointUtil.save(3000406203)
            // Both buttons post the same refresh event before navigating, so subscribers get it
            // whichever destination is picked.
            EventBus.getDefault().post(RefreshMyPurchaseEvent(true))
            ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                    .navigation(this@ReleasePurchaseSuccessActivity, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            // finish() runs only in onArrival, so this page stays open if the
                            // route is not found or navigation is interrupted.
                            finish()
                        }
                    })
        }
        findViewById<BLTextView>(R.id.tv_look_purchase)?.clickWithTrigger {
            BuryingPointUtil.save(3000406202)
            EventBus.getDefault().post(RefreshMyPurchaseEvent(true))
            ARouter.getInstance().build("/module_me/activity/MyPublishActivity")
                    .withInt("curPage",1)
                    .navigation(this@ReleasePurchaseSuccessActivity, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            // The page closes only after arrival, as with the other button.
                            finish()
                        }
                    })
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
