package com.eltarix.module_me.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R
import com.eltarix.common_base.R as CommonR

/**
 * Purpose: 统一下载中心确认弹窗
 */
@SuppressLint("ViewConstructor")
class MyDownloadConfirmPopup(
    private val activity: Activity,
    private val title: String,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: () -> Unit,
) : CenterPopupView(activity) {
    private var titleView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_my_download_confirm

    override fun getMaxWidth(): Int = activity.resources.getDimension(CommonR.dimen.dp_272).toInt()

    /**
     * Views are looked up first because initContent and initListener act only on non-null views;
     * reversing the order would leave the title blank and the buttons without handlers.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initContent()
        initListener()
    }

    private fun initView() {
        titleView = findViewById(R.id.tv_title)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
    }

    private fun initContent() {
        titleView?.text = title
    }

    private fun initListener() {
        // Each callback runs before dismiss(); with onCancel null, cancel only closes the popup.
        cancelView?.clickWithTrigger {
            onCancel?.invoke()
            dismiss()
        }
        confirmView?.clickWithTrigger {
            onConfirm()
            dismiss()
        }
    }
}
