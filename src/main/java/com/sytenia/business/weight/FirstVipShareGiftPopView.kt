package com.sytenia.business.weight

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.GiveReward
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * desc   : 首开会员分享有礼
 */
class FirstVipShareGiftPopView(context: Context, var giveReward: GiveReward?) :
    PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.share_gift_vip_popwindow
    }

    /**
     * A tap on iv_bg or ll_bg dismisses. Both lookups are null-safe, so a layout without either
     * view still opens.
     */
    override fun onCreate() {
        super.onCreate()
        // 点空白区域关闭
        findViewById<ImageView?>(R.id.iv_bg)?.let { imageView ->
            imageView.clickWithTrigger {
                dismiss()
            }
        }

        findViewById<LinearLayout?>(R.id.ll_bg)?.let { linearLayout ->
            linearLayout.clickWithTrigger {
                dismiss()
            }
        }

        // Without giveReward, tv_message keeps its text from the layout.
        giveReward?.let {
            findViewById<TextView?>(R.id.tv_message)?.let { tvMessage ->
                tvMessage.text =
                    "${it.giveAttachmentDay}天附件下载包\n + \n${it.givePCDay}天网页版权限"
            }

        }
    }
}
