package com.sytenia.business.weight

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Full-width image popup whose image tap opens WebActiveActivity. popType picks which statistics
 * fire; values other than 1 to 4 fire none.
 */
class ActivePopup(context: Context, val url: String, val isContractor: String? = "",
                  val areaId: String? = null,
                  val incrementServiceType: Int = 0,
                  val searchWord: String? = null,
                  val contentId: String? = null,
                  val searchType: Int = 0,
                  val position: Int = 0,
                  val payType: Int = 0,
                  val popType: Int = -1,
                  val count: Int = -1,
                  val pointValue: String? = null,
                  val rightsType: String? = null,
                  val appreciation: String? = null) :
        CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_activity
    }

    /**
     * Falls back to the library's default when the screen width comes back as zero or negative.
     */
    override fun getMaxWidth(): Int {
        return if (ScreenUtils.getScreenWidth(context) > 0) {
            ScreenUtils.getScreenWidth(context)
        } else {
            super.getMaxWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // popType 2 and 4 record an exposure event as soon as the popup is created.
        if (popType == 2) {
            StatisticsUtil.statistics(104811)
        }

        if (popType == 4) {
            StatisticsUtil.statistics(351043)
            BuryingPointUtil.save(3191010003)
        }

        // The image is decoded at full screen width by 70% of screen height; for example, a
        // 1080x2340 screen gives 1080x1638.
        findViewById<ImageView>(R.id.activity_img_iv).loadImage(url,
                resultSize = Pair(ScreenUtils.getScreenWidth(context), (ScreenUtils.getScreenHeight(context) * 0.7).toInt()),
                useResultSize = true)

        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            if (popType == 1) {
                BuryingPointUtil.save(3191012001)
            }
            dismiss()

        }

        findViewById<ImageView>(R.id.activity_img_iv)?.clickWithTrigger {


            when (popType) {
                1 -> {
                    StatisticsUtil.statistics(1)
                    BuryingPointUtil.save(3191012002,pointValue)
                }
                2 -> {
                    StatisticsUtil.statistics(104813)
                }
                3 -> {
                    StatisticsUtil.statistics(120101)
                }
                4 -> {
                    StatisticsUtil.statistics(232)
                    BuryingPointUtil.save(3191010002)
                }
            }

            // Navigation is built only after the dismiss animation ends, so the popup is gone
            // before the next page opens.
            dismissWith {
                val router = ARouter.getInstance().build("/module_appactivity/WebActiveActivity")
                        .withInt("from", 1)

                if (!TextUtils.isEmpty(areaId)) {
                    router.withString("areaId", areaId)
                }

                if (!TextUtils.isEmpty(rightsType)) {
                    router.withString("rightsType", rightsType)
                }

                // The search extras travel as a group, only when searchWord is non-empty;
                // contentId may still be null here.
                if (!searchWord.isNullOrEmpty()) {
                    router.withString("searchWord", searchWord)
                    router.withString("contentId", contentId)
                    router.withInt("searchType", searchType)
                    router.withInt("position", position)
                    router.withInt("payType", payType)
                }

                if (!isContractor.isNullOrEmpty()) {
                    router.withString("isContractor", isContractor)
                }

                // Zero means no increment service, so the extra is left out entirely.
                if (incrementServiceType != 0) {
                    router.withInt("incrementServiceType", incrementServiceType)
                }

                // Unlike the other extras, appreciation is always put, even when null.
                router.withString("appreciation", appreciation)

                router.navigation()
            }

        }

    }


}
