package com.eltarix.module_more.ui.weight

import android.content.Context
import android.os.Looper

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.module_more_non_member.view.*

/**
 * 非会员遮罩窗口
 */
class NonMemberWindow(context: Context, val callback: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.module_more_non_member
    }

    override fun getMaxWidth(): Int {
        val width = ScreenUtils.getScreenWidth(context)
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        iv_close?.clickWithTrigger {
            dismiss()
            // Only closing reports the point; the member button calls back without dismissing.
            uploadPoint(10000279)
        }
        become_member_btn?.clickWithTrigger {
            callback()
        }
    }

    private fun uploadPoint(point: Int) {
        // Posts the report for when this thread's queue is idle; returning false runs it once.
        Looper.myQueue().addIdleHandler {
            StatisticsUtil.statistics(point)
            false
        }
    }
}
