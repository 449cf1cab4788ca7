package com.eltarix.yfb.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 取消注销。弹出框
 */
class CancelLogoutPopup(context: Context, var cancelListener: (view: View) -> Unit = {}) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_cancel_logout

    override fun getMaxWidth(): Int {
        // 72% of screen width, e.g. 1080 px gives 777. Falls back to the default when the result
        // is not positive.
        val mMaxWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (mMaxWidth > 0) mMaxWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
    }

    private fun initView() {
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        // Does not dismiss. The caller's listener decides; the default does nothing.
        findViewById<BLTextView>(R.id.tv_cancel_logout).clickWithTrigger {
            cancelListener(it)
        }

    }

}
