package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.SupplierPopupCallback
import com.eltarix.common_base.util.ScreenUtils

/**
 * 注册成功
 */
class SupSuccRegisterPopup : CenterPopupView, View.OnClickListener {

    private var mCallback: SupplierPopupCallback? = null
    private var type = 1
    private fun initView() {
        findViewById<BLTextView>(R.id.supplier_tv)?.setOnClickListener(this)
        findViewById<BLTextView>(R.id.company_tv)?.setOnClickListener(this)
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.popup_sup_succ_register
    }

    /**
     * 72% of screen width, e.g. 1080 px gives 777 px. Falls back to the default when the result is
     * 0 or less.
     */
    protected override fun getMaxWidth(): Int {
        val w = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (w > 0) {
            return w
        }
        return super.getMaxWidth()
    }

    protected override fun onCreate() {
        super.onCreate()
        initView()
    }


    constructor(context: Context) : super(context) {}
    /**
     * type defaults to 0 here, while the one-argument constructor keeps the field's 1. Either
     * value goes to the callback unchanged.
     */
    constructor(
        context: Context,
        callback: SupplierPopupCallback? = null,
        type: Int = 0
    ) : super(context) {
        mCallback = callback
        this.type = type
    }

    /**
     * Each button passes type to the callback, then dismisses. With no callback, a tap only
     * dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.supplier_tv -> {
                mCallback?.showSupplier(type)
                dismiss()
            }
            R.id.company_tv -> {
                mCallback?.showMyWebsite(type)
                dismiss()
            }
        }
    }
}
