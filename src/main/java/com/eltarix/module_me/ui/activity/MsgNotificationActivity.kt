package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.MessageNotice
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlin.jvm.JvmField

class MsgNotificationActivity:BaseActivity() {
    override fun attachLayoutRes(): Int {
        return R.layout.activity_msg_notification
    }

    override fun initData() {
    }

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null


    override fun initListener() {
        doClickResponse {
            // Runs on every click of the shared click hook, apart from the per-row handlers below.
            BuryingPointUtil.save(3000417200)
        }
        //系统通知
        findViewById<BLConstraintLayout>(R.id.cl_system_notification).clickWithTrigger {
            //跳转到系统通知列表
            BuryingPointUtil.save(3000051224)
            ARouter.getInstance().build("/module_me/activity/SystemNotifyActivity")
                .navigation()
        }

        //资讯
        findViewById<BLConstraintLayout>(R.id.cl_information).clickWithTrigger {
            // Hides the red dot right away. The next onResume sets it again from ifRedNews.
            findViewById<BLView>(R.id.v_information_red).visibility = View.GONE
            ARouter.getInstance()
                .build("/module_more/activity/HotNewsActivity")
                .withInt("from", 2)
                .navigation()
            // The call's result is not used here.
            appService?.getPhoneOrWechatBind()
        }

        //重要通知
        findViewById<BLConstraintLayout>(R.id.bl_important_message).clickWithTrigger{
            BuryingPointUtil.save(3000424225)
            ARouter.getInstance().build("/module_me/activity/ImportantNotifyActivity")
                .navigation()
        }
    }

    override fun initView() {
        PageId.currentPageId = "/message"
        findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text = "消息通知"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so badges and previews reflect anything read in the screens
        // opened from here.
        requestData()
    }

    private fun requestData() {
        appService?.getMessageRedNumber {
            // A result that is not a MessageNotice is ignored and the views keep their current
            // content.
            var data = it as? MessageNotice
            data?.let { item ->
                item.enterpriseCount?.let {
                    // Hidden at zero or below. A null count leaves the badge as it was.
                    findViewById<BLTextView>(R.id.tv_red_important_num).visibility =
                        if (it > 0) View.VISIBLE else View.GONE

                    // Capped for display. For example, 150 shows "99+" and 99 shows "99".
                    findViewById<BLTextView>(R.id.tv_red_important_num).text =
                        if (it > 99) "99+" else it.toString()
                }

                // The whole important-notice row is hidden when its title is null or empty,
                // whatever its count.
                findViewById<BLConstraintLayout>(R.id.bl_important_message).visibility =
                    if (item.enterpriseTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

                item.enterpriseTitle?.let { findViewById<TextView>(R.id.tv_important_content).text = it }

                item.enterpriseNoticeDateTimeStr?.let { findViewById<TextView>(R.id.tv_important_time).text = it }


                item.systemCount?.let {
                    findViewById<BLTextView>(R.id.tv_red_num).visibility =
                        if (it > 0) View.VISIBLE else View.GONE

                    findViewById<BLTextView>(R.id.tv_red_num).text =
                        if (it > 99) "99+" else it.toString()
                }

                item.systemTitle?.let { findViewById<TextView>(R.id.tv_content).text = it }

                item.systemTimeStr?.let { findViewById<TextView>(R.id.tv_time).text = it }

                // A null ifRedNews counts as false and hides the dot.
                findViewById<BLView>(R.id.v_information_red).visibility =
                    if (item.ifRedNews == true) View.VISIBLE else View.GONE

                item.newsTitle?.let { findViewById<TextView>(R.id.tv_information_content).text = it }

                // Null text fields leave the previous text in place rather than clearing it.
                item.newsTimeStr?.let {
                    findViewById<TextView>(R.id.tv_information_time).text = it

                }

            }
        }
    }
}
