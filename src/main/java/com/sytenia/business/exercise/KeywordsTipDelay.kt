package com.sytenia.business.exercise

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.eltarix.yfb.bean.UserInfoBean
import com.eltarix.yfb.constants.CommonConstants
import com.sytenia.business.weight.KeyWordsPopWindow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Waits 800 ms, then skips the tip if a member upgrade or notification popup is showing. The flags
 * are checked after the wait, so a popup opened during it also counts. num.element must be
 * non-null.
 */
private suspend fun showKeywordsTip(
    activity: Activity, userInfoBean: UserInfoBean,
    num: Ref.ObjectRef<Int?>,
          topDistance: Int) {
    delay(800)
        if (CommonConstants.memberUpgradePopIsShow || CommonConstants.notificationPopIsShow) return
        val keywordsPopWindow = KeyWordsPopWindow(
            activity,
            userInfoBean.dengji == 1,
            num.element!!,
            topDistance
        )
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(keywordsPopWindow)
            .show()
    }

/**
 * Entry for KeywordsTipCallback: wraps the keyword count for showKeywordsTip.
 */
internal suspend fun showKeywordsTipCoroutine(
    activity: Activity, userInfoBean: UserInfoBean,
    keywordCount: Int,
    topDistance: Int
) = showKeywordsTip(activity, userInfoBean, Ref.ObjectRef<Int?>().apply { element = keywordCount }, topDistance)
