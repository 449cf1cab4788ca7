package com.eltarix.yfb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.base.base_kotlin.PayReturnPopupBean
import com.eltarix.common_base.weight.CustomerTagHandler
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Description : 会员活动弹框
 */
@SuppressLint("ViewConstructor")
class MemberActivityPopup(context: Context, val bean: PayReturnPopupBean):CenterPopupView(context) {

    /**
     * Each slot shows one character, so the displayed number must have at most seven characters,
     * including any minus sign.
     */
    val intArray =  intArrayOf(
        R.id.number_1_tv,
        R.id.number_2_tv,
        R.id.number_3_tv,
        R.id.number_4_tv,
        R.id.number_5_tv,
        R.id.number_6_tv,
        R.id.number_7_tv
    )

    override fun onCreate() {
        super.onCreate()
        if (bean.popupType == 1){
            // A random 1 to 10, both inclusive, is subtracted. For example, 1000 minus 3 gives
            // "997", which fills the first three slots; the remaining slots keep their layout
            // visibility.
            val tempNumberStr = (bean.remark01 - (1.rangeTo(10).random())).toString()
            var index = 0
            for(char in tempNumberStr.toCharArray()){
                findViewById<TextView>(intArray[index]).visibility = View.VISIBLE
                findViewById<TextView>(intArray[index]).text = char.toString()
                index += 1
            }
            // remark02 is shown as a percentage inside this HTML.
            findViewById<TextView>(R.id.gailv_tv).text = Html.fromHtml("即刻支付，您有<font color ='#ff572c'>${bean.remark02}%</font>的概率 可获得<font color ='#ff572c'>全额免单</font>",null,CustomerTagHandler())
        }
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            dismiss()
        }
        findViewById<ImageView>(R.id.sure_iv)?.clickWithTrigger {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_member_activity
}
