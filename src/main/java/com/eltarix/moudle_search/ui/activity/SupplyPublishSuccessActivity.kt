package com.eltarix.moudle_search.ui.activity

import android.app.Activity
import android.widget.TextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 发布供应信息成功页面. The caller starts it for a result: RESULT_OK (the "next" button) goes on to
 * the company certification step; leaving by back returns no result.
 */
class SupplyPublishSuccessActivity : BaseActivity() {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_supply_publish_success
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.text = "发布成功"
        findViewById<TextView>(R.id.tv_next)?.clickWithTrigger {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
