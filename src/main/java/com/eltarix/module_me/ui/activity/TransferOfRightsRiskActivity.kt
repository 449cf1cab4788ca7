package com.eltarix.module_me.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.TransferOfRightsViewModel
import com.eltarix.module_me.weight.TransferRightsHintPop
import com.eltarix.module_me.weight.TransferRightsInputPhonePop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.activity_transfer_of_rights_risk.*
import kotlin.jvm.JvmField

@Route(path = "/module_me/activity/TransferOfRightsRiskActivity")
class TransferOfRightsRiskActivity:BaseVMActivity<TransferOfRightsViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var transferPhone:String? = null
    private var transferRightsInputPhonePop:TransferRightsInputPhonePop? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_transfer_of_rights_risk
    }

    override fun initListener() {
        // Confirm stays enabled only while the protocol box is checked.
        cb_read_protocol.setOnCheckedChangeListener { compoundButton, b ->
            tv_confirm.isEnabled = b
        }
        tv_rights_of_transfer_protocol.clickWithTrigger{
            startActivity(Intent(this@TransferOfRightsRiskActivity,TransferOfRightsProtocolActivity::class.java))
        }
        tv_cancel.clickWithTrigger{
            BuryingPointUtil.save(3000053441)
            ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
        }
        tv_confirm.clickWithTrigger{
            BuryingPointUtil.save(3000053442)
            // With no phone passed in or bound yet, the user must enter and verify one before the
            // hint popup can be reached.
            if (TextUtils.isEmpty(transferPhone)){
                showInputPhonePop()
            }else{
                showHintPop()
            }
        }

    }

    override fun initView() {
        //头部标题
        v_title.findViewById<TextView>(R.id.tv_tittle).text = "权益转移风险"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
    }

    private fun showHintPop(){
        var pop = TransferRightsHintPop(this,0,
                confirmListener = {
                    ARouter.getInstance()
                            .build("/module_me/activity/TransferOfRightsAuthenticationActivity")
                            .withInt("pageEffect", 0)
                            .withInt("pageType", 0)
                            .withString("transferPhone",transferPhone)
                            .navigation()
                },closeListener = {})

        XPopup.Builder(this)
                .isDestroyOnDismiss(true).asCustom(pop).show()
    }

    private fun showInputPhonePop(){
        // The input popup is built once and kept, so reopening it shows the same instance; the
        // hint popup is instead destroyed on dismiss and rebuilt on every tap.
        if (transferRightsInputPhonePop == null){
            var pop = TransferRightsInputPhonePop(mActivity = this,
              commitClick = { phone: String, code: String ->
                      viewModel?.bindPhone(phone,code)
              },clickClose = {
              },clickCode = {phone ->
                    viewModel?.getCode(phone)
              }).also { transferRightsInputPhonePop = it }
            XPopup.Builder(this).asCustom(pop).show()
        }else{
            transferRightsInputPhonePop?.show()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this page, so the page id and view event are recorded each time.
        PageId.setCurrentPageId("/equityTransferRisk")
        BuryingPointUtil.save(3000053440)
    }

    override fun startObserve() {
        viewModel?.responseSuccess?.observe(this){
            when(it){
                // Only a response of 203 reaches the input popup; every other value is ignored
                // here.
                203->{
                    transferRightsInputPhonePop?.sendSmsCodeSuccess()
                }
                else->{
                }
            }
        }

        viewModel?.bindPhone?.observe(this){
            if(transferRightsInputPhonePop != null && transferRightsInputPhonePop!!.isShow){
                transferRightsInputPhonePop?.dismiss()
            }
            // Storing the bound phone makes the next confirm tap skip the input popup and open the
            // hint popup.
            transferPhone = it
        }
    }

}
