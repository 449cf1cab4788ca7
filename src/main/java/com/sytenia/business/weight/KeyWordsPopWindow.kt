package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.sytenia.business.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable

/**
 * num is the count of subscription words already filled in and appears in the message text.
 * topDistance is only passed on to the guide popup.
 */
class KeyWordsPopWindow(context: Context, var vip: Boolean = false,var num: Int,val topDistance:Int) :

    CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit={}

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.keyword_popwindow_zb_vip
    }

    override fun getMaxWidth(): Int {
        // The popup takes 80% of the screen width, e.g. 1080 px gives 864. A zero or negative
        // result falls back to the default maximum.
        val value = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        return if (value > 0) value else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // For members, the layout's default backgrounds and text colours are replaced in code with
        // the gold-toned styling.
        if (vip) {
            findViewById<BLLinearLayout>(
                R.id.ll_bg
            )?.backgroundDrawable = DrawableCreator.Builder().setGradientAngle(177)
                .setGradientColor(
                    ContextCompat.getColor(context, R.color.color_3DE5B04A),
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                ).setCornersRadius(DensityUtil.dp2px(10f.toFloat()).toFloat()).build()
            findViewById<BLTextView>(
                R.id.tv_cancel
            )?.backgroundDrawable = DrawableCreator.Builder().setPressedSolidColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_dadada
                ), ContextCompat.getColor(context, R.color.color_f2f2f2)
            ).setCornersRadius(DensityUtil.dp2px(6f.toFloat()).toFloat()).build()
            findViewById<BLTextView>(R.id.tv_cancel)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_4C4C4C
                )
            )
            findViewById<BLTextView>(R.id.tv_ok)?.backgroundDrawable =
                DrawableCreator.Builder().setPressedSolidColor(
                    ContextCompat.getColor(
                        context, R.color.color_E5C589
                    ), ContextCompat.getColor(context, R.color.color_FFDB99)
                ).setCornersRadius(DensityUtil.dp2px(6f.toFloat()).toFloat()).build()
            findViewById<BLTextView>(R.id.tv_ok)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_191919
                )
            )
            findViewById<TextView>(
                R.id.tv_hi
            )?.setTextColor(ContextCompat.getColor(context, R.color.color_DAA23E))
            findViewById<TextView>(
                R.id.tv_info
            )?.setTextColor(ContextCompat.getColor(context, R.color.color_4C4C4C))
            findViewById<TextView>(
                R.id.tv_info
            )?.text = HtmlUtil.loadHtml("<font color='#DAA23E'><strong>尊敬的会员</strong></font>，您目前只填写了<font color='#DAA23E'><strong>${num}个</strong></font>主营业务订阅词，这样会让您的业务信息不够全面哦。")

        } else {
            // Non-members see how many free words remain out of five, e.g. num = 2 shows 3.
            findViewById<TextView>(
                R.id.tv_info
            )?.text = HtmlUtil.loadHtml("您目前的业务信息比<font color='#337DFF'><strong>80%</strong></font>的同行都少，您还可以免费添加<font color='#337DFF'><strong>${5 - num}</strong></font>个订阅词，让信息更多哦！")
        }

        findViewById<BLTextView>(R.id.tv_cancel)?.clickWithTrigger {
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            // The guide popup opens only after this one has fully dismissed, so the two never
            // overlap.
            dismissWith {
                showSubWordsGuideHintPop()
            }
        }
    }

    /**
     * Unregistering here pairs with the register in onCreate, so the bus releases this popup once
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun showSubWordsGuideHintPop() {
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(SubWordsGuideHintPop(context, topDistance)).show()
    }

    /**
     * Runs on the main thread because dismiss touches views. Only events tagged 79 close the
     * popup, and all other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeWindow(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.CLOSE_FLOAT_WINDOW) {
            dismiss()
        }
    }
}
