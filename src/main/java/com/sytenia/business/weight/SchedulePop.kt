package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R
import android.view.View

// 日程添加成功弹框
class SchedulePop(context: Context) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit = {}

    // 方便 lambda 使用
    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    override fun getImplLayoutId(): Int = R.layout.purchase_pay_success_window

    //设置最大宽度
    override fun getMaxWidth() = run {
        // The width is capped at 72% of the screen; a 1080 px screen gives 777 px. If the reported
        // width is 0 or less, the library default is used.
        val mWidth = (ScreenUtils.getScreenWidth(context)*0.72).toInt()
        if (mWidth > 0) mWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.succ_tv)?.let {
            it.text = "日程添加成功"
        }
        findViewById<TextView>(R.id.succ_content_tv)?.let {
            it.text = Html.fromHtml("可到<font color=\"#337DFF\">【我的日程】</font>中查看")
        }
        findViewById<TextView>(R.id.btn_ok)?.let {
            it.text = "我知道了"
        }

        //确定
        findViewById<TextView>(R.id.btn_ok)?.let {
            it.clickWithTrigger {
                dismissWith {
                    // clickCallback runs before the lambda. Both run only after the dismiss
                    // finishes.
                    clickCallback?.onClick(it)
                    lisenter?.invoke(it)
                }
            }
        }

        //关闭
        findViewById<ImageView>(R.id.iv_close)?.let {
            it.clickWithTrigger {
                // Close also calls the lambda but not clickCallback. Lambda users can tell the two
                // apart only by the view passed, iv_close versus btn_ok.
                dismissWith {
                    lisenter?.invoke(it)
                }
            }
        }

    }

}
