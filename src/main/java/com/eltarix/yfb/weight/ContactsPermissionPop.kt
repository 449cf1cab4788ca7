package com.eltarix.yfb.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger
import android.view.View

/**
 * des: 开启通讯录弹框
 */
class ContactsPermissionPop(context: Context) : CenterPopupView(context) {

    /**
     * Each button fires both lisenter and this callback, in that order.
     */
    var clickCallback: ViewClickCallback? = null

    fun doClickResponse(e: ((View) -> Unit)) {
        lisenter = e
    }

    var lisenter: ((View) -> Unit) = {}

    /**
     * Uses 72% of the screen width, e.g. 1080 px gives 777 px. Falls back to the default when the
     * width is zero or less.
     */
    override fun getMaxWidth(): Int {
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (width > 0) return width
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Both buttons invoke the same handlers after dismissal, so callers tell cancel from ok by
        // the view's id.
        findViewById<TextView>(R.id.cancel_tv)?.clickWithTrigger {
            dismissWith {
                lisenter.invoke(it)
                clickCallback?.onClick(it)
            }
        }
        findViewById<TextView>(R.id.ok_tv)?.clickWithTrigger {
            dismissWith {
                lisenter.invoke(it)//通讯录权限
                clickCallback?.onClick(it)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_contacts_permiss
    }
}
