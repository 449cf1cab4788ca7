package com.sytenia.business.weight

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.BannerListBean
import com.sytenia.business.R

/**
 * Banner popup. Tapping the image runs callBack, then routes by bannerListBean type after
 * dismissal.
 */
class ActivityPopup(context: Context, private val bannerListBean: BannerListBean?,  val activityType: Int, val popupType: Int, val callBack: () -> Unit,
                    val closeCallBack: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_activity
    }

    override fun getMaxWidth(): Int {
        return if (ScreenUtils.getScreenWidth(context) > 0) {
            ScreenUtils.getScreenWidth(context)
        } else {
            super.getMaxWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The image loads only into a live Activity. Any other context, or a finishing one, leaves
        // the image empty.
        if (context is Activity) {
            val mActivity = context as Activity
            if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                findViewById<ImageView>(R.id.activity_img_iv).loadImage(
                    bannerListBean?.pictureUrl,
                    resultSize = Pair(
                        ScreenUtils.getScreenWidth(context),
                        (ScreenUtils.getScreenHeight(context) * 0.7).toInt()
                    ),
                    useResultSize = true
                )
            }
        }

        findViewById<ImageView>(R.id.activity_img_iv)?.clickWithTrigger {
            callBack?.let { it1 -> it1.invoke() }
            dismissWith {
                // A null banner or a type outside 1, 2, 4, 6 and 7 just dismisses without
                // navigating.
                when (bannerListBean?.type) {
                    1 -> {
                        //网站跳转
                        ARouter.getInstance()
                            .build("/module_search/activity/WebsiteActivity")
                            .withString("jumpUrl", bannerListBean?.jumpUrl)
                            .navigation()
                    }
                    2 -> {
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("popupType", popupType)
                            .withInt("from", 1)
                            .navigation()
                    }
                    // Same target as type 2, but it passes from as 0 instead of 1 and records a
                    // statistic.
                    4 -> {
                        StatisticsUtil.statistics(351200)
                        ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                            .withInt("popupType", popupType)
                            .withInt("from", 0)
                            .navigation()
                    }
                    6 -> {
                        StatisticsUtil.statistics(500089)
                        ARouter.getInstance()
                            .build("/module_more/activity/TenderTreasureBoxActivity")
                            .navigation()
                    }
                    // Reaching type 7 means bannerListBean was non-null, so the assertion below
                    // holds.
                    7 -> {
                        StatisticsUtil.statistics(500089)
                        ARouter.getInstance().build("/module_moreactivity/TreasureBoxDetailActivity")
                            .withInt("taskId", bannerListBean!!.taskId)
                            .navigation()

                    }
                }
            }
        }

        // Closing runs closeCallBack, never callBack, so the two outcomes stay distinguishable.
        findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
            closeCallBack?.let { it1 -> it1.invoke() }
            dismiss()
        }
    }


}
