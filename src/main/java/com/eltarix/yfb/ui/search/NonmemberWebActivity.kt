package com.eltarix.yfb.ui.search

import android.webkit.WebView

import com.eltarix.common_base.mvpBase.BaseActivity
import com.eltarix.yfb.R

class NonmemberWebActivity : BaseActivity() {

    override fun initView() {
        val url = intent.getStringExtra("url")
        // Without a url extra the web view stays blank.
        url?.let { findViewById<WebView>(R.id.nommember_web).loadUrl(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nommember_web
    }
}
