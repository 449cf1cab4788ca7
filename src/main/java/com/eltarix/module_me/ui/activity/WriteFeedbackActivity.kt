package com.eltarix.module_me.ui.activity

import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.module_me.ui.fragment.WriteFeedbackFragment
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_write_feedback.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WriteFeedbackActivity:BaseActivity() {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_write_feedback
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        write_feedback_title?.apply {
            findViewById<TextView>(R.id.tv_tittle)?.text = "帮助与反馈"
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout,WriteFeedbackFragment())
                .commitAllowingStateLoss()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from holding and calling into this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 事件标签为 7 时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refeshFeedback(eventBusBean: EventBusBean) {
        // Any tag other than 7 is ignored.
        when (eventBusBean.eventTag) {

            EventBusTag.CLOSE_FEEDBACK_SUCCESS -> {
                finish()
            }
        }
    }
}
