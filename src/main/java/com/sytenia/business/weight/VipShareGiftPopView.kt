package com.sytenia.business.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class VipShareGiftPopView(context: Context) : PartShadowPopupView(context) {

    //默认是网页版
    var msg="15天网页版权限"

    override fun getImplLayoutId(): Int {
        return R.layout.share_gift_vip2_popwindow
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_gift_msg)?.text = msg
        findViewById<ImageView>(R.id.iv_gift_bg_vip)?.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Call this before the popup is created, because msg is only read in onCreate. Types other
     * than 2, 4 and 6 leave msg unchanged.
     */
    fun setType(rewardType: Int) {
        if (rewardType == 2) {
            msg = "15天网页版权限"
        }
        if (rewardType== 4){
            msg = "7天附件下载包"
        }
        if (rewardType== 6){
            msg = "15天全国VIP会员"
        }
    }
}
