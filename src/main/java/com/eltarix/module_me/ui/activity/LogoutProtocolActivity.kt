package com.eltarix.module_me.ui.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.ralsafen.module_me.R

/**
 * This is a static page. It only sets the title and divider, and it loads no data and has no
 * listeners.
 */
@Route(path = "/module_meactivity/LogoutProtocolActivity")
class LogoutProtocolActivity : BaseActivity() {

    override fun attachLayoutRes(): Int = R.layout.activity_logout_protocol

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "注销协议"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
    }

    override fun initData() {
    }

    override fun initListener() {
    }

}
