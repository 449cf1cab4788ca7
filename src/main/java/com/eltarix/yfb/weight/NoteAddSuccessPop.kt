package com.eltarix.yfb.weight

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R

/**
 * des: 添加成功弹框
 */
class NoteAddSuccessPop(context: Context) : CenterPopupView(context) {

    /**
     * This R is the common_base module's, so the layout must be defined there.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_note_add_success
    }

    override fun onCreate() {
        super.onCreate()
    }

}
