package com.eltarix.module_me.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ralsafen.module_me.R

class RuleDescriptionPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_rule_description
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // Html.fromHtml turns each <br/> into a line break.
        findViewById<TextView>(R.id.tv_main_content).text = Html.fromHtml(
                """1 .连续签到2天，可获得优惠券5张.<br/>2 .连续签到7天，可获得示例应用全国黄金会员7天.<br/>3 .已连续签到7天为一个周期，如果中途断签,记录累计天数自动清零.<br/>4 .每个好礼限领1次.<br/>5 .本活动最终解释权归示例应用所有."""
        )

        findViewById<View>(R.id.tv_sure).setOnClickListener {
            dismiss()
        }
    }


    /**
     * A popupInfo.maxWidth of 0 means no limit was set, so 72% of the window is used. For example,
     * a 1080 px window gives 777 px.
     */
    override fun getMaxWidth(): Int {
        val maxWidth = popupInfo.maxWidth
        return if (maxWidth == 0) {
            (XPopupUtils.getWindowWidth(context) * .72f).toInt()
        } else {
            maxWidth
        }
    }

}
