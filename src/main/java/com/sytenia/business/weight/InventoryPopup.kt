package com.sytenia.business.weight

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class InventoryPopup(
    context: Context, val title: String?
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.popup_inventory
    }

    /**
     * Uses the full screen width when it is known. A width of zero or less falls back to the
     * default maximum.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        return if (screenWidth > 0) {
            screenWidth
        } else {
            super.getMaxWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.look_btn).clickWithTrigger {


            // 厂商盘点数据统计
            StatisticsUtil.statistics(10000265)
            // Navigation runs only after the dismiss finishes, so the popup is gone before the
            // next screen opens.
            dismissWith {
                ARouter.getInstance()
                    .build("/module_more/activity/ProjectInventoryActivity")
                    .navigation()
            }
        }
        // A null title leaves the TextView empty.
        findViewById<TextView>(R.id.title_tv).text = title

        findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
            dismiss()
        }

    }
}
