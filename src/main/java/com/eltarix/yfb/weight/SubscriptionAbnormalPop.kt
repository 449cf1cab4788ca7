package com.eltarix.yfb.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 描述:订阅词异常
 */
class SubscriptionAbnormalPop(
    context: Context,
    private val isRepetition: Boolean = false,
    val cancelCallBack: (() -> Unit) = {},
    val queryCallBack: (() -> Unit) = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_subscription_abnormal

    override fun getMaxWidth(): Int {
        // Same rule: 72% of screen width, otherwise the base maximum.
        val screenWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (screenWidth > 0) screenWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // isRepetition picks the wording: the word duplicates an exclusion word, or it contains
        // one.
        if (isRepetition) {
            findViewById<TextView>(R.id.tv_title)?.text = "订阅词重复"
            findViewById<TextView>(R.id.tv_content).text = "该词已存在排除词中，设为订阅词会删除对应的排除词，是否设为订阅词"
        } else {
            findViewById<TextView>(R.id.tv_title)?.text = "订阅词包含"
            findViewById<TextView>(R.id.tv_content)?.text = "该词包含排除词，设为订阅词会删除包含的排除词，是否设为订阅词"
        }


        findViewById<BLTextView>(R.id.tv_left).clickWithTrigger {
            // Each callback runs only after the dismiss finishes.
            dismissWith {
                cancelCallBack()
            }
        }
        findViewById<BLTextView>(R.id.tv_right).clickWithTrigger {
            dismissWith {
                queryCallBack()
            }
        }

    }

    override fun onShow() {
        super.onShow()
        // The event id depends on which case this popup shows.
        BuryingPointUtil.save(if (isRepetition) 3000104302L else 3000104303L)
    }


}
