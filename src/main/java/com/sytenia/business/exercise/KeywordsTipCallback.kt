package com.sytenia.business.exercise

import android.app.Activity
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private class KeywordsTipCallback(
    private val userInfoBean: UserInfoBean?,
    private val activity: Activity?,
    private val topDistance: Int,
) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Any false flag, or a missing user or activity, ends the call with no tip.
        if (!p1) return
        if (userInfoBean == null) return
        if (activity == null) return

        val subSetinfo = SPUtils.getInstance().getSubSetinfo("1") ?: return
        // "a,b,c" gives 3; null settings or keywords skip the tip.
        val keywordCount = subSetinfo.keywords?.split(",")?.size ?: return
        GlobalScope.launch(Dispatchers.Main) {
            showKeywordsTipCoroutine(activity, userInfoBean, keywordCount, topDistance)
        }
    }
}
