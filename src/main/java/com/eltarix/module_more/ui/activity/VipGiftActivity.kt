package com.eltarix.module_more.ui.activity

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ActivityCountTimer
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.VipGiftViewModel
import com.eltarix.module_more.ui.adapter.ShareVipHeaderAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.sytenia.business.dialog.NewShareDialog
import com.sytenia.business.weight.FirstVipShareGiftPopView
import com.sytenia.business.weight.VipShareGiftPopView

import kotlinx.android.synthetic.main.activity_vip_gift.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_more/activity/VipGiftActivity")
class VipGiftActivity : BaseVMActivity<VipGiftViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private var headAdapter: ShareVipHeaderAdapter? = null
    private var timer: CountDownTimer? = null
    private var vipShareGiftPopView: VipShareGiftPopView? = null
    private var isFirstRequest = true

    override fun attachLayoutRes(): Int {
        return R.layout.activity_vip_gift
    }

    override fun initData() {
        // The local list shows first and is replaced only when the server sends a non-empty
        // headImgUrl.
        headAdapter?.setNewData(viewModel?.headList)
    }

    override fun initListener() {
        iv_go_vip?.clickWithTrigger { appService?.goToPay() }
        ll_share?.clickWithTrigger { showShare() }
        step_share?.doClickResponse {
            when(it.id){
                R.id.iv_step_select2 -> {
                    viewModel?.receive(2)
                }
                R.id.iv_step_select4 -> {
                    viewModel?.receive(4)
                }
                R.id.iv_step_select6 -> {
                    viewModel?.receive(6)
                }
            }
        }

        vip_gift_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            isFirstRequest = true
            requestData()
        }
    }

    private fun showShare(){
        val nickName = UserInfoManager.getInstance().userInfo.nickName
        // An empty nickname is left out of the title.
        val shareTitle = "你的好友"+(if (TextUtils.isEmpty(nickName)) "" else nickName)+"分享给你乙方宝全国VIP资格，价值188元！"
        var shareDescription = "24小时内可领取，过时作废！\n" +
                "10大权益尽情畅享，还不快来"
        NewShareDialog.Builder(getActivityContext())
            .load(2)
            .shareTitle(shareTitle)
            .shareDescription(shareDescription)
            .shareIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .shareUrl(viewModel?.jumpSharePage)
            .create()
    }

    private fun showVipGo(){
        val isVip = UserInfoManager.getInstance().isZbVip
        if (ll_vip_go == null)return
        if (isVip){
            ll_vip_go.visibility = View.GONE
        }else{
            // The blurred backdrop is built only while no background is set. A failed snapshot or
            // blur leaves it null, so the next call tries again.
            if (ll_vip_go.background == null){
                ll_vip_go.visibility = View.VISIBLE
                try {
                    var snapShot = ScreenUtils.snapShotWithoutStatusBarandView(getActivityContext(),title_view)
                    val mPopDrawable =
                        BitmapDrawable(
                            ll_vip_go.resources, XPopupUtils.renderScriptBlur(
                                getActivityContext(), snapShot,
                                25.0f, true)
                        )
                    // SRC_OVER lays the popup shadow colour over the blurred snapshot.
                    mPopDrawable.setColorFilter(
                        XPopup.getShadowBgColor(),
                        PorterDuff.Mode.SRC_OVER
                    )
                    ll_vip_go.background = mPopDrawable
                }catch (e:Exception){

                }
            }
        }
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // re-entry.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        headAdapter = ShareVipHeaderAdapter()
        title_view?.findViewById<TextView>(R.id.tv_tittle)?.text = "会员专属福利"
        recycler_share.adapter = headAdapter
        iv_dialog_close?.clickWithTrigger {
            finish()
        }
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelling stops ticks from writing into the countdown view after destruction.
        timer?.let { it.cancel() }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/memberBenefitsPage"
        BuryingPointUtil.save(3000300012L)
    }

    override fun startObserve() {
        viewModel?.shareGiftInfo?.observe(this, Observer {
            if (isFirstRequest){
                viewModel?.getShareStatus()
            }
            if (!it.headImgUrl.isNullOrEmpty())headAdapter?.setNewData(it.headImgUrl)
            step_share?.setStepData(it.periodicReward)
            tv_vip_month?.text = it.currentMonth.toString()
        })
        viewModel?.countDownData?.observe(this, Observer {
            // isFirstRequest turns false only here, after the countdown response arrives, so the
            // share status and countdown requests made while it is true run once per load.
            if (isFirstRequest){
                updatePageNetWork(1)
                showVipGo()
                isFirstRequest = false
            }
            val currentTime = it.currentTime.toLong()
            val activityEndTime = it.activityEndTime.toLong()
            val longTime = activityEndTime - currentTime

            // An ended activity leaves the countdown view untouched, but the first-load block
            // above has already revealed the content.
            if (longTime <= 0){
                return@Observer
            }else{
                if (it.showCountDown){
                    count_down.visibility = View.VISIBLE
                }else{
                    count_down.visibility = View.GONE
                }
                // The timer is built once. Later emissions only toggle visibility. End 1000 and
                // current 940 give 60, so 60000 ms ticking every 1000 ms.
                if (timer == null) {
                    timer = ActivityCountTimer(
                        longTime * 1000,
                        1000,
                        count_down
                    )
                    timer?.start()
                }
            }
        })

        viewModel?.responseSuccess?.observe(this, Observer{
            if (it == null)return@Observer
            // 200 reloads the page info and refreshes the cached user info, which may change the
            // VIP state.
            if (it == 200){
                viewModel?.getSharePageInfo()
                UserInfoManager.getInstance().updateUserInfo(3, null)
            }else if (it == 201){
                // Code 201 fetches the countdown only on the first load; a refresh after a reward
                // reuses the running timer.
                if (isFirstRequest){
                    viewModel?.getCountDown()
                }
                if (viewModel?.firstSharePerMonth == true){
                    tv_first_share?.visibility = View.VISIBLE
                }else{
                    tv_first_share?.visibility = View.GONE
                }
            }

        })

        viewModel?.giveReward?.observe(this, Observer {
            // The monthly first-share flag is cleared before the zero check, so the next share
            // shows the toast and requests no new reward.
            viewModel?.firstSharePerMonth = false
            tv_first_share?.visibility = View.GONE
            // A reward with no attachments or no PC days shows no popup and does not refresh the
            // user info.
            if (it.giveAttachmentCount ==0 || it.givePCDay == 0)return@Observer
            UserInfoManager.getInstance().updateUserInfo(3, null)
            //分享成功，第一次分享奖励成功
            val firstVipPopView = getActivityContext()?.let { activity -> FirstVipShareGiftPopView(activity, it) }

            XPopup.setAnimationDuration(400)
            val builder =
                XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).popupPosition(PopupPosition.Bottom)
                    .atView(title_view)
                    .asCustom(firstVipPopView)
            builder.show()
        })
        viewModel?.requestFail?.observe(this, Observer{
            // Code 0 means no network. Any other value, null included, is treated as a server
            // failure.
            if (it!= null && it == 0){
                updatePageNetWork(0)
            }else{
                updatePageNetWork(3)
            }
        })
        viewModel?.receiveSuccess?.observe(this, Observer {
            vipShareGiftPopView =getActivityContext()?.let { VipShareGiftPopView(it) }
            XPopup.setAnimationDuration(400)
            val builder =
                XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            // The reference is dropped on dismiss, so the popup is destroyed and
                            // not reused.
                            vipShareGiftPopView = null
                        }
                    })
                    .atView(title_view)
                    .asCustom(vipShareGiftPopView)
            // The type is set after the popup is attached to the builder and before it is shown.
            vipShareGiftPopView?.setType(it)
            vipShareGiftPopView?.show()
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(bean: EventBusBean) {
        when (bean.eventTag) {
            EventBusTag.SHARE_PROJECT_TAG -> {
                viewModel?.let {
                    // Only the first share of the month claims a reward; later shares only show a
                    // toast.
                    if (it.firstSharePerMonth){
                        it.reward()
                    }else{
                        CustomToast("分享成功\n快去通知好友激活吧").show()
                    }
                }

            }
        }
    }

    private fun requestData(){
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            viewModel?.getSharePageInfo()
        }else{
            updatePageNetWork(0)
        }
    }

    private fun showNetWorkErrorMsg(type:Int){
        val shareError = if(type ==0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        val toast = Toast.makeText(this, shareError, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Type codes: 0 no network, 3 server failure (both show the retry view and a toast), 1
     * content, 2 loading.
     */
    private fun updatePageNetWork(type:Int){
        try {
            if(type==0||type==3){
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            vip_gift_not_network.visibility = if (type == 0 || type == 3) View.VISIBLE else View.GONE
            if (type == 0) {
                showNetWorkErrorMsg(0)
            }
            if (type == 3) {
                showNetWorkErrorMsg(1)
            }
            cl_content.visibility = if (type == 1) View.VISIBLE else View.GONE
            if (type == 2){
                vip_gift_loading.findViewById<ImageView>(R.id.loading)?.let { it.loadImage(R.drawable.loading, true) }
            }
            vip_gift_loading.visibility = if (type == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The first focus gain starts loading; after the first load finishes, focus changes no
        // longer reload unless the refresh button sets isFirstRequest back to true.
        if (hasFocus && isFirstRequest){
            requestData()
        }
    }

}
