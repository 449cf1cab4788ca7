package com.eltarix.common_base.weight

import android.app.Activity
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Dialog with a close icon and an add button; the add button runs click and then closes the
 * dialog.
 */
class ThreadWithoutSubMemberPop(context: Activity, val click: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_thread_without_submember
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.tv_thread_no_member_close)?.clickWithTrigger {
            BuryingPointUtil.save(3000108221)
            dismiss()
        }
        findViewById<BLTextView>(R.id.blt_add_sub_member)?.clickWithTrigger {
            click()
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return context.resources.getDimension(R.dimen.dp_274).toInt()
    }

    override fun getMaxHeight(): Int {
        // Half the activity height, e.g. 1600 px gives 800; the library default is used when the
        // height is not positive.
        val height = ScreenUtils.getFullActivityHeight(context)
        return if (height > 0)
            (height * 0.5).toInt()
        else
            super.getMaxHeight()
    }

}
