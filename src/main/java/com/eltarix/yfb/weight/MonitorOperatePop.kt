package com.eltarix.yfb.weight

import android.content.Context
import android.view.MotionEvent
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * <p>
 *     description : 监控消息 精确和模糊匹配关键词Item点击操作弹框
 * </p>
 */
class MonitorOperatePop(context: Context, val callBack: (position: Int) -> Unit) : AttachPopupView(context) {

    /**
     * The values passed to callBack as position.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            const val EDIT_POSITION = 0 //编辑
            const val CANCEL_POSITION = 1 //取消关注
        }
    }

    private fun initView() {
        // The item clicks only report the choice; dismissing is left to onTouchEvent or to the
        // caller.
        findViewById<TextView>(R.id.tv_edit)?.clickWithTrigger { callBack?.invoke(TYPE.EDIT_POSITION) }
        findViewById<TextView>(R.id.tv_cancel)?.clickWithTrigger { callBack?.invoke(TYPE.CANCEL_POSITION) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_monitor_operate_view
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch the popup receives closes it, and the event still goes through the default
        // handling.
        dismiss()
        return super.onTouchEvent(event)
    }
}
