package com.eltarix.yfb.weight

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

class ExcludeWordsExplainPop(context: Context) : CenterPopupView(context) {
    /**
     * Uses 72% of screen width, e.g. 1080 px gives 777; it falls back to the default when the
     * result is not positive.
     */
    override fun getMaxWidth(): Int {
        val i = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (i > 0) {
            return i
        }
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BLTextView>(R.id.tv_know).clickWithTrigger {
            BuryingPointUtil.save(3000104205)
            dismiss()
        }
    }

    /**
     * The superclass runs first, then the event is recorded.
     */
    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000104301)
    }

    override fun getImplLayoutId() = R.layout.layout_exclude_words_explain
}
