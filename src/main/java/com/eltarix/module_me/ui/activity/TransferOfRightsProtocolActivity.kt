package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.ralsafen.module_me.R

@Route(path = "/module_me/activity/TransferOfRightsProtocolActivity")
class TransferOfRightsProtocolActivity : BaseActivity() {

    override fun attachLayoutRes(): Int = R.layout.activity_transfer_of_rights_protocol

    override fun initView() {
        // Static page. The risk text comes from the layout, and only the title and its divider are
        // set here.
        findViewById<TextView>(R.id.tv_tittle).text = "权益转移风险"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
