package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.callback.ClickCallBackStrs
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.CustomerTagHandler
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

//会员即将到期 会员即将过期限时五折
class ExpiredTipsPopView(
    context: Context, var threeDayPassDte: Int, val questionnaire: QuestionnaireDTO?
) : CenterPopupView(context) {
    var clickCallback: ViewClickCallback? = null

    /**
     * Defaults to a no-op, so the confirm click can call it without a null check.
     */
    var lisenter: (View) -> Unit = {}

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    override fun getImplLayoutId() = R.layout.pop_expired_tipsvip

    /**
     * The width is 72% of the screen, for example 1080 px gives 777 px. A non-positive result
     * falls back to the base width.
     */
    override fun getMaxWidth() = (ScreenUtils.getScreenWidth(context) * 0.72).toInt().let {
        if (it > 0) it else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // A negative day count means already expired. That state swaps the background, hides the
        // cancel button and relabels confirm. Zero or more shows the countdown instead.
        if (threeDayPassDte < 0) {
            findViewById<TextView>(R.id.tv_title_tips)?.setBackgroundResource(R.drawable.img_expired_outtime_tips)
            // <size> is not a standard tag, so Html hands it to CustomerTagHandler.
            findViewById<TextView>(R.id.tv_title_tips)?.text =
                Html.fromHtml(
                    "您的乙方宝VIP会员<br>已经<font  color='#FF0000'><size value='20'>过期</size></font>了",
                    null,
                    CustomerTagHandler()
                )
            findViewById<TextView>(R.id.tv_info_tips)?.text = Html.fromHtml(
                "有更多的商机您即将错过<br>请<font color='#853E00'> <size value='16'>立即续费</size></font>为您的<font color='#853E00'> <size value='16'>商机续航</size></font>!<br><font  color='#FF0000'><size value='18'>76%</size></font>的同行选择了续费",
                null,
                CustomerTagHandler()
            )
            findViewById<TextView>(R.id.tv_cancle)?.visibility = View.GONE
            findViewById<BLTextView>(R.id.tv_ok).text = "续费找商机"
        } else {
            findViewById<TextView>(R.id.tv_title_tips)?.setBackgroundResource(R.drawable.img_expired_tips)
            findViewById<TextView>(R.id.tv_title_tips)?.text =
                Html.fromHtml(
                    "您的乙方宝VIP会员<br>还剩<font  color='#FF0000'><size value='20'>$threeDayPassDte" + "天</size></font>就要到期了",
                    null,
                    CustomerTagHandler()
                )
            findViewById<TextView>(R.id.tv_info_tips)?.text = Html.fromHtml(
                "为了不影响您查看<size value='16'>最新商机</size><br>请<size value='16'>提前续费</size><br>年费会员限时<font  color='#FF0000'><size value='18'>五折</size></font><size value='16'>哦！</size>",
                null,
                CustomerTagHandler()
            )
        }

        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            // Only confirm is counted. Closing records no event.
            StatisticsUtil.statistics(102011)
            // Both callbacks run after dismissal finishes. Either one may be left unset.
            dismissWith {
                clickCallback?.onClick(it)
                lisenter(it)
            }
        }

        // With no questionnaire, tv_unrenew keeps the visibility set in its layout, and clicking
        // it does nothing.
        if (questionnaire != null) {
            findViewById<BLTextView>(R.id.tv_unrenew)?.visibility = if (questionnaire.isShowEntry) View.VISIBLE else View.GONE
        }

        findViewById<BLTextView>(R.id.tv_unrenew)?.clickWithTrigger {
            questionnaire?.let {
                dismissWith {
                    ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                        .withString("pageTitle", it.name)
                        .withString("jumpUrl", it.jumpUrl)
                        .navigation(context)

                    // Reports entryType and the id as strings once navigation has started.
                    clickCallBackStrs?.onClick(
                        arrayOf(questionnaire.entryType, questionnaire.id.toString())
                    )
                }
            }
        }
    }

    var clickCallBackStrs: ClickCallBackStrs? = null
    fun setCallBackStrs(callBack: ClickCallBackStrs?) {
        clickCallBackStrs = callBack
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }
}
