package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

// 今日免费查看次数用完弹框
@SuppressLint("ViewConstructor")
class ZbLimitTipPopView(
    context: Context,
    var num: Int,
    var count: Int,
    var limit_info: String
) :
    CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit = {}

    // 方便 lambda 使用
    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    override fun getImplLayoutId(): Int = R.layout.limit_free_tip_zb_vip

    //设置最大宽度
    override fun getMaxWidth() = run {
        val mWidth = (ScreenUtils.getScreenWidth(context)*0.72).toInt()
        if (mWidth > 0) mWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // This event is recorded every time the popup is created.
        StatisticsUtil.statistics(104811)
        // limit_info is rendered as HTML, so its markup is interpreted rather than shown.
        findViewById<TextView>(R.id.tv_limit_info).text = Html.fromHtml(limit_info)
        findViewById<TextView>(R.id.tv_limit_info2).text =
            Html.fromHtml("今日开通会员，仅需<font color=\"#FF6533\">0.4元/天</font><br>每天轻松挑选商机，成单快人一步")
        // The filter button shows only while count is under 5. A count of 4 shows it and 5 hides
        // it.
        findViewById<BLTextView>(R.id.tv_search).visibility = if (count < 5) View.VISIBLE else View.GONE
        //确定
        findViewById<BLTextView>(R.id.tv_ok).clickWithTrigger {
            BuryingPointUtil.save(3191018002)
            StatisticsUtil.statistics(104813)
            // Both events are recorded before the dismiss. Here the lambda runs before
            // clickCallback, after the popup has closed.
            dismissWith {
                lisenter?.invoke(it)
                clickCallback?.onClick(it)
            }
        }

        //去筛选
        findViewById<BLTextView>(R.id.tv_search).clickWithTrigger {
            StatisticsUtil.statistics(104814)
            // The lambda is called right away, not after the dismiss finishes, and clickCallback
            // is skipped. Listeners can tell this apart from confirm by the tv_search view.
            dismiss()
            lisenter?.invoke(it)
        }

        //关闭
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3191018001)
            dismiss()
        }

    }

}
