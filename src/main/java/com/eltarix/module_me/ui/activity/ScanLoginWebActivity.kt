package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.module_me.mvvm.viewmodel.ScanLoginViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

@Route(path = "/module_me/activity/ScanLoginWebActivity")
class ScanLoginWebActivity : BaseVMActivity<ScanLoginViewModel, ViewDataBinding>() {
    /**
     * The generated injector fills this from the "uuid" extra. Without that extra it keeps "".
     */
    @JvmField
    @Autowired
    var uuid: String = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_scan_qr_login
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.blt_login).clickWithTrigger {
            BuryingPointUtil.save(3000105208)
            // Confirms the login with the uuid passed from the scan screen.
            viewModel?.scanLogin(uuid)
        }
        findViewById<TextView>(R.id.tv_cancel_login).clickWithTrigger {
            BuryingPointUtil.save(3000105209)
            finish()
        }
        findViewById<View>(R.id.scan_login_title).findViewById<TextView>(R.id.tv_back).clickWithTrigger {
            BuryingPointUtil.save(3000105210)
            finish()
        }
    }

    override fun initView() {
        // The page id is set before the page-view event below is saved.
        PageId.setCurrentPageId("/pclogconfirm")
        BuryingPointUtil.save(3000105100)
        val titleView = findViewById<View>(R.id.scan_login_title)
        titleView.findViewById<TextView>(R.id.tv_tittle).text = "扫码登录"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun startObserve() {
        // Result 1 means success and any other value shows the retry message. The page closes
        // either way.
        viewModel?.requestSuccess?.observe(this, Observer {
            CustomToast(
                this,
                if (it == 1) "登录成功" else "登录失败，请重新扫码"
            ).show(1)
            finish()
        })
        viewModel?.requestFail?.observe(this, Observer {
            // A failure keeps the page open so login can be pressed again. A value of 0 selects
            // the network message.
            CustomToast(this, if (it == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
        })
    }

    override fun initData() {

    }
}
