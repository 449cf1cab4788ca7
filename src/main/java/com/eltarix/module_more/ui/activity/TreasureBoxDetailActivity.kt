package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TaskCard
import com.eltarix.common_base.base.base_kotlin.TaskCompleteData
import com.eltarix.common_base.base.base_kotlin.TaskDetailData
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.ClickCallbckStr
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.ActivityCountTimer
import com.eltarix.common_base.weight.BoxCountDownView
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TreasureBoxDetailViewModel
import com.eltarix.module_more.ui.weight.CollectPop
import com.eltarix.module_more.weight.GroupFreeBottomPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger

import kotlin.jvm.JvmField

/**
 * 寻宝盒子 活动详情
 */
@Route(path = "/module_moreactivity/TreasureBoxDetailActivity")
class TreasureBoxDetailActivity : BaseVMActivity<TreasureBoxDetailViewModel, ViewDataBinding>() {
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    /**
     * 邀请好友
     */
    private var inviteFrientPop: GroupFreeBottomPop? = null
    private var invitePopView: BasePopupView? = null

    // 任务id
    @get:JvmName("getTreasureTaskId")
    var taskId: Int? = null
    var taskDetailData: TaskDetailData? = null
    var taskCard: TaskCard? = null
    var countDownTimer: CountDownTimer? = null

    // getter renamed so it does not clash with Activity.getWindow()
    @get:JvmName("getCollectPop")
    var window: CollectPop? = null
    var taskEmailFind: TaskEmailFind? = null

    override fun attachLayoutRes(): Int = R.layout.activity_treasure_box_detail

    override fun initData() {
        // If the extra is missing, 0 is used as the id.
        taskId = intent.getIntExtra("taskId", 0)
        requestData()
    }

    private fun requestData() {
        // When offline, no request is sent and the error panel is shown. The refresh button calls
        // this method again.
        if (!NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(0)
        } else {
            updatePageNetWork(2)
            viewModel?.taskDetailById(taskId)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.get_more_tv)?.clickWithTrigger {
            BuryingPointUtil.save(3030045665)
            finish()
        }
        // 加载失败重新加载
        findViewById<View>(R.id.cl_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
        findViewById<LinearLayout>(R.id.click_free_hold_layout)?.clickWithTrigger {
            BuryingPointUtil.save(3030045666)
            taskDetailData?.let { data ->
                if ((data.rewardType == 2 || data.rewardType == 3) && !UserInfoManager.getInstance().isMember) {
                    val dialog = DialogUtils.showCenterDialog(this@TreasureBoxDetailActivity, R.layout.pop_can_not_join_reward_view, false, R.color.transparent, widthPerc = 0.8f)
                    dialog.findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
                        dialog.dismiss()
                    }
                    dialog.findViewById<TextView>(R.id.submit_tv).clickWithTrigger {
                        appService?.goToPay()
                        dialog.dismiss()
                    }
                    // This leaves only the let block, so the invite popup is not shown.
                    return@let
                }
                // The popup is built once and reused. Its task name and id are captured from the
                // data present at the first click.
                if (inviteFrientPop == null) {
                    inviteFrientPop = GroupFreeBottomPop(this@TreasureBoxDetailActivity, taskDetailData?.taskName, taskDetailData?.id, taskCard?.cardBase64)
                }
                if (invitePopView == null) {
                    invitePopView = XPopup.Builder(this@TreasureBoxDetailActivity)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(inviteFrientPop)
                }
                invitePopView?.show()
            }

        }
        findViewById<ImageView>(R.id.free_collection_iv)?.clickWithTrigger {
            taskEmailFind?.let { email ->
                if ((taskDetailData?.rewardType == 2 || taskDetailData?.rewardType == 3) && !UserInfoManager.getInstance().isMember) {
                    CustomToast(this@TreasureBoxDetailActivity, "您的会员已过期\n请开通后再来领取").show()
                    // Returning here also skips registering the email listener below.
                    return@clickWithTrigger
                }
                // 是否需要发邮件
                if (email.isNeedSendEmail) {
                    // A new form is created on every click. The listener below is attached to
                    // whichever form was created last.
                    window = CollectPop(this@TreasureBoxDetailActivity, taskEmailFind)
                    XPopup.Builder(this@TreasureBoxDetailActivity)
                            .dismissOnTouchOutside(false)
                            .asCustom(window)
                            .show()
                } else {
                    viewModel?.taskEmailSave(taskDetailData?.id, taskDetailData?.rewardType, null)
                }
            }
            // 邮箱收集页面按钮监听
            window?.setClickResponse(object : ClickCallbckStr {
                // The email is stored on taskEmailFind, so a later save result can mark it as
                // committed.
                override fun onClcik(view: View, email: String) {
                    taskDetailData?.let {
                        viewModel?.taskEmailSave(it.id, it.rewardType, email)
                        taskEmailFind?.email = email
                    }
                }
            })
        }
    }

    override fun initView() {
        findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_tittle)?.text = "助力寻宝"
        findViewById<TextView>(R.id.click_free_hold_tv)?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_anim))
        findViewById<TextView>(R.id.free_get_tv)?.text = Html.fromHtml("只需简单3步，即可<font color='#f93c3c'>0元</font>获得奖励")
    }


    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * Page states: 0 means offline (error panel and network toast), 1 shows the content, 2 shows
     * the loading GIF, and 3 means the request failed (error panel and busy toast). Any other
     * value hides every panel.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.cl_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<RelativeLayout>(R.id.rl_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                findViewById<View>(R.id.ll_loading).findViewById<ImageView>(R.id.loading).apply {
                    Glide.with(this@TreasureBoxDetailActivity)
                            .asGif()
                            .load(R.drawable.loading)
                            .into(this)
                }
            }
            findViewById<View>(R.id.ll_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // Glide's requests for this activity are released before super.onDestroy().
            Glide.with(this).onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countDownTimer?.cancel()
        super.onDestroy()
    }

    @SuppressLint("Range")
    override fun startObserve() {
        // 活动详情
        viewModel?.taskDetailData?.observe(this, Observer<TaskDetailData> {
            // This starts the request chain: detail → complete info → card. The content panel only
            // becomes visible when the card arrives, so a failure at any step leaves the loading
            // or error state on screen.
            viewModel?.taskCompleteInfo(taskId)
            taskDetailData = it
            viewModel?.taskEmailFind(taskId,it.rewardType)
            findViewById<ImageView>(R.id.head_icon_iv).loadImage(it.taskHeadGraph)
            findViewById<TextView>(R.id.joined_number_tv)?.text = "${it.initialJoinNum}人已参加"
            findViewById<TextView>(R.id.head_title_tv)?.text = "${it.taskName}"
            findViewById<TextView>(R.id.introduction_tv)?.text = "${it.taskDescribe}"
            findViewById<ImageView>(R.id.prize_img_iv).loadImage(it.taskContentGraph, centerCrop = true)
        })
        // 任务完成情况
        viewModel?.completeInfo?.observe(this, Observer<TaskCompleteData> {
            viewModel?.taskGetCard(taskId)
            // A remainCount of 0 means every task is done, so the finished layout replaces the
            // unfinished one.
            if (it.remainCount == 0) {
                findViewById<ConstraintLayout>(R.id.unfinish_layout)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.finished_layout)?.visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.unfinish_layout)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.finished_layout)?.visibility = View.GONE
            }
            // 倒计时
            if (it.currentTime < it.activityEndTime) {
                // The countdown only runs while tasks remain. Once remainCount reaches 0, the
                // finished layout is shown instead.
                if (it.remainCount > 0) {
                    // The times are in seconds and are widened to Long before the subtraction and
                    // the ×1000, so the milliseconds cannot overflow Int. For example, an end of
                    // 1000 and a current time of 940 give 60 000 ms.
                    val totalTime = (it.activityEndTime.toLong() - it.currentTime.toLong()) * 1000
                    // The timer is created only once. Later completeInfo emissions do not restart
                    // it, even if the remaining time has changed.
                    if (countDownTimer == null) {
                        countDownTimer = ActivityCountTimer(totalTime, 100, findViewById<BoxCountDownView>(R.id.box_count_cown_view), false)
                        countDownTimer?.start()
                    }
                }
                findViewById<TextView>(R.id.click_free_hold_tv)?.text = "戳此拼宝免费领取"
                findViewById<TextView>(R.id.click_free_hold_tv)?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.click_free_hold_icon, 0, 0, 0)
                findViewById<LinearLayout>(R.id.click_free_hold_layout)?.isEnabled = true
            } else {
                // The activity has ended. The button loses its icon and its pulse animation and
                // can no longer be clicked.
                findViewById<TextView>(R.id.click_free_hold_tv)?.text = "免费活动已抢光"
                findViewById<TextView>(R.id.click_free_hold_tv)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                findViewById<TextView>(R.id.click_free_hold_tv)?.clearAnimation()
                findViewById<LinearLayout>(R.id.click_free_hold_layout)?.isEnabled = false
            }
        })

        viewModel?.emailFind?.observe(this, Observer {
            taskEmailFind = it
        })
        viewModel?.saved?.observe(this, Observer {
            if (it) {
                taskEmailFind?.let { find ->
                    if (find.isNeedSendEmail) {
                        // The email path only closes the form and confirms. The no-email path
                        // below treats the reward as already received.
                        taskEmailFind?.hasCommit = true
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                        window?.dismiss()
                    } else {
                        UserInfoManager.getInstance().updateUserInfo(-1, null)
                        val dialog = DialogUtils.showCenterDialog(this@TreasureBoxDetailActivity, R.layout.pop_reward_received_view, false, R.color.transparent, widthPerc = 0.8f)
                        dialog.findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
                            dialog.dismiss()
                        }
                        dialog.findViewById<TextView>(R.id.submit_tv).clickWithTrigger {
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
        // 任务卡片信息
        viewModel?.taskCard?.observe(this, Observer<TaskCard> {
            // This is the last step of the chain, so the content is shown only at this point.
            updatePageNetWork(1)
            taskCard = it
            // The invite popup keeps the card it was built with. Passing the new card here keeps a
            // popup that was already created up to date.
            inviteFrientPop?.setParams(it.cardBase64)
        })

        // A code of 0 maps to the offline state. Any other code maps to the busy state.
        viewModel?.requestFail?.observe(this, Observer<Int> {
            updatePageNetWork(if (it == 0) 0 else 3)
        })

        viewModel?.taskEmailFail?.observe(this, Observer<Int> {
            // A code of 0 shows the network message. Any other code shows the busy message.
            showNetWorkErrorMsg(it)
        })
    }


}
