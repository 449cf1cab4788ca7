package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * 收藏成功弹框
 * @param isCollect 是否是收藏（否则为添加笔记）
 */
class CollectSuccPop(context: Context, private val isCollect: Boolean = true) :
    CenterPopupView(context) {

    /**
     * Defaults to a no-op, so OK still closes the popup when doClickResponse is never called.
     */
    var lisenter: (view: View) -> Unit = {}

    fun doClickResponse(e: (view: View) -> Unit) {
        lisenter = e
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_follow_up_success

    override fun getMaxWidth(): Int {
        // This is 72.5% of the screen width, so 1080 px gives 783. A non-positive result falls
        // back to the default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.725).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()

        val title = if (isCollect) "收藏成功" else "笔记添加成功"
        val content = if (isCollect) "可到<font color=\"#1C448B\">【我的-收藏项目】</font>中查看" else "可到<font color=\"#1C448B\">【我的-我的笔记】</font>中查看"
        findViewById<TextView>(R.id.succ_tv)?.text = title
        findViewById<TextView>(R.id.succ_content_tv)?.apply {
            setLineSpacing(0f, 1.2f)
        }
        findViewById<TextView>(R.id.succ_content_tv)?.text = Html.fromHtml(content)
        findViewById<BLTextView>(R.id.btn_ok)?.text = "我知道了"
        findViewById<BLTextView>(R.id.btn_ok)?.clickWithTrigger {
            // The click point and the caller's listener run only after the popup has finished
            // dismissing.
            dismissWith {
                if (isCollect){
                    BuryingPointUtil.save(3190050049L)
                }
                lisenter.invoke(it)
            }
        }
        // In note mode neither the show point nor the click point is recorded.
        if (isCollect){
            BuryingPointUtil.save(3190050048L)
        }
    }

}
