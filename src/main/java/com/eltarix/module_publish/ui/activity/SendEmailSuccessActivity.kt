package com.eltarix.module_publish.ui.activity

import android.text.Html
import android.widget.TextView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.module_publish.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger

class SendEmailSuccessActivity : BaseActivity() {

    /**
     * 邮箱地址
     */
    private val mailAddress by lazy {
        // Null when the "email" extra is absent.
        intent.getStringExtra("email")
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_send_mail_success
    }

    /**
     * The address and the deadline are coloured with font tags. A missing address leaves an empty
     * coloured span.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_message).text = Html.fromHtml("请前往 <font color='#1C448B'>${mailAddress ?: ""}</font>邮箱查收来自乙方宝的邮件，<font color='#1C448B'>并在3个工作日内</font>将招标文件作为附件回复，即可完成上传")
    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.btn_back).clickWithTrigger {
            BuryingPointUtil.save(3000420213L)
            finish()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "邮箱快速上传"
        // Same page id as the sending form, so both pages are tracked under one route.
        PageId.currentPageId = "/emailSend"
    }
}
