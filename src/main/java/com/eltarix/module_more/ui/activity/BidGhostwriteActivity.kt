package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.activity_bid_ghostwrite.*

@Route(path = "/module_more/activity/BidGhostwriteActivity")
class BidGhostwriteActivity : BaseActivity() {

    override fun attachLayoutRes(): Int = R.layout.activity_bid_ghostwrite

    override fun initData() {}

    override fun initListener() {
        ll_bottom_consult.clickWithTrigger {
            // The query is built by plain concatenation. openid is inserted as stored, and
            // valueName carries a literal JSON object.
            val params = "pages/appShowCode/appShowCode?openid=" +
                    UserInfoManager.getInstance().openid +
                    "&entryType=BIAOSHU_WRITE" +
                    "&valueName={\"entryType\":\"标书\"}"
            JumpWXAppletUtil.jumpWXApple(this@BidGhostwriteActivity, params, "")
        }
    }

    override fun initView() {
        tv_tittle.text = "标书代写服务"
    }
}
