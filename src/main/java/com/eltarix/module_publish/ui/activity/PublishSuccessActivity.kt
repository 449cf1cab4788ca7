package com.eltarix.module_publish.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.module_publish.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import org.greenrobot.eventbus.EventBus

/**
 * @desc : 发布成功页面
 */
class PublishSuccessActivity : BaseActivity() {

    /**
     * Uses the tender-sending layout, so it must contain btn_list, btn_look_publish and tv_tittle.
     */
    override fun attachLayoutRes(): Int {
        return R.layout.activity_send_tender
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.btn_list).clickWithTrigger {
            BuryingPointUtil.save(3000420209L)
            // The event is posted before finish(), while this page is still alive.
            EventBus.getDefault().post(EventBusBean(EventBusTag.PUBLISH_TENDER_COMPLETE))
            finish()
        }

        findViewById<BLTextView>(R.id.btn_look_publish).clickWithTrigger {
            BuryingPointUtil.save(3000420208L)
            // Unlike the list button, this opens the publish list and leaves this page on the back
            // stack.
            startToTenderListActivity()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "发布成功"
        // Set before the page-view record below is saved.
        PageId.currentPageId = "/releaseSuccess"
        BuryingPointUtil.save(3000051319L)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 跳转到我的招标列表
     */
    private fun startToTenderListActivity() {
        ARouter.getInstance().build("/module_me/activity/MyPublishActivity").navigation()
    }
}
