package com.eltarix.module_me.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * type picks the rule text: 0 or 1, while any other value leaves rules_tv as the layout has it.
 */
class MemberExpriationReceivePopup(context: Context,val type:Int) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.layout_member_expriation_receiver_popup
    }

    override fun getMaxWidth(): Int {
        // 72% of screen width, e.g. 1080 px gives 777 after truncation; a non-positive result
        // keeps the default cap.
        val maxWidth=(ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (maxWidth > 0) maxWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        when(type){
            0->{
                findViewById<TextView>(R.id.rules_tv)?.text = resources.getString(R.string.rule_member_reminder_0)
            }
            1->{
                findViewById<TextView>(R.id.rules_tv)?.text =
                    resources.getString(R.string.rule_member_reminder_1)
            }
        }
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger { dismiss() }
    }
}
