package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.TransferOfRightsViewModel
import com.eltarix.module_me.weight.TransferRightsHintPop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * @Description 权益转移结果
 */
@Route(path = "/module_me/activity/TransferOfRightsResultActivity")
class TransferOfRightsResultActivity : BaseVMActivity<TransferOfRightsViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var pageType: Int = 0  //0=默认为审核中，1=审核中，2=撤销成功

    @JvmField
    @Autowired
    var recordId: String? = null

    @JvmField
    @Autowired
    var transferPhone: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_transfer_of_rights_result
    }

    override fun initView() {
        val vTitle = findViewById<View>(R.id.v_title)
        val vTitleLine = vTitle.findViewById<View>(R.id.v_title_line)
        vTitleLine.visibility = View.VISIBLE
        setCurrentPage()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than initView so the page id is current again whenever the user
        // returns to this screen.
        PageId.currentPageId = "/equityTransferResult"
        BuryingPointUtil.save(3000053427L)
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.tv_complete).clickWithTrigger{
            BuryingPointUtil.save(3000053428L)
            gotoMine()
        }

        findViewById<TextView>(R.id.tv_revocation).clickWithTrigger{
            BuryingPointUtil.save(3000053421L)
            showHintPop()
        }
    }

    /**
     * Back never calls super, so it always routes to the main tab page instead of just closing
     * this screen. This activity itself is not finished here.
     */
    override fun onBackPressed() {
        gotoMine()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    //跳转到我的页面
    private fun gotoMine(){
        ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
    }

    private fun setCurrentPage(){
        // A pageType other than 0, 1 or 2 matches no branch, so the views keep whatever the layout
        // sets by default.
        when(pageType){
            //0=默认为审核中
            0 -> {
                findViewById<ImageView>(R.id.iv_transfer_state).setImageResource(R.mipmap.icon_transfer_of_rights_yellow)
                findViewById<TextView>(R.id.tv_transfer_state).text = "权益转移审核中"
                findViewById<TextView>(R.id.tv_transfer_hint1).text = "我们将会在1个工作日内对您的权益转移进行审核，审核通过后，权益转移将会如期生效"
                findViewById<TextView>(R.id.tv_transfer_hint2).apply {
                    text = "特殊说明：在审核阶段期间购买的可转移的权益也会被转移到对方账户中，请谨慎操作"
                    visibility = View.VISIBLE
                }
                findViewById<BLTextView>(R.id.tv_complete).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_revocation).visibility = View.VISIBLE
            }
            //1=审核中
            1 -> {
                findViewById<ImageView>(R.id.iv_transfer_state).setImageResource(R.mipmap.icon_transfer_of_rights_yellow)
                findViewById<TextView>(R.id.tv_transfer_state).text = "权益转移审核中"
                findViewById<TextView>(R.id.tv_transfer_hint1).text = "我们将会在1个工作日内对您的权益转移进行审核，审核通过后，权益转移将会如期生效"
                findViewById<TextView>(R.id.tv_transfer_hint2).apply {
                    text = "特殊说明：在审核阶段期间购买的可转移的权益也会被转移到对方账户中，请谨慎操作"
                    visibility = View.VISIBLE
                }
                findViewById<BLTextView>(R.id.tv_complete).visibility = View.GONE
                findViewById<TextView>(R.id.tv_revocation).visibility = View.VISIBLE
            }
            //2=撤销成功
            2 ->{
                findViewById<ImageView>(R.id.iv_transfer_state).setImageResource(R.mipmap.icon_transfer_of_rights_green)
                findViewById<TextView>(R.id.tv_transfer_state).text = "撤销成功"
                findViewById<TextView>(R.id.tv_transfer_hint1).text = "您的权益转移申请已成功撤销"
                findViewById<TextView>(R.id.tv_transfer_hint2).apply {
                    // The hint text is cleared as well as hidden.
                    text = ""
                    visibility = View.GONE
                }
                findViewById<BLTextView>(R.id.tv_complete).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_revocation).visibility = View.GONE
            }
        }
    }

    private fun showHintPop(){
        val transferRightsPopView = TransferRightsHintPop(this,2,null,
            { //确认
                // Confirming opens the authentication page with pageType 1 and pageEffect 2,
                // passing recordId and transferPhone on as received, even when null.
                ARouter.getInstance().build("/module_me/activity/TransferOfRightsAuthenticationActivity")
                    .withInt("pageType",1)
                    .withInt("pageEffect",2)
                    .withString("recordId", recordId)
                    .withString("transferPhone",transferPhone)
                    .navigation()
            },
            { //取消

            })

        // The popup is destroyed on dismiss, so every tap on revocation builds a fresh
        // TransferRightsHintPop.
        val handleHintPopView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(transferRightsPopView)
        handleHintPopView.show()
    }

}
