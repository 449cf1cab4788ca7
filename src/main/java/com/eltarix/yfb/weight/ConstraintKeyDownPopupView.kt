package com.eltarix.yfb.weight

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import com.eltarix.yfb.R

//自定义全屏弹窗
class ConstraintKeyDownPopupView(context: Context, val callback: () -> Unit) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_constraint_window

    inner class BackPressListener : OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Acts only on the back key's release. Other keys return false and pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (popupInfo.isDismissOnBackPressed) {
                    if (popupInfo.xPopupCallback?.onBackPressed(this@ConstraintKeyDownPopupView) != true) {
                        //执行隐藏
                        j();
                    }
                }
                // Runs on every back release, even when dismissal is off or the callback handled
                // it. Returning true consumes the key.
                callback()
                return true;
            }
            return false
        }
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        // Set after super, so this listener replaces the one super installed; a view holds one
        // OnKeyListener.
        setOnKeyListener(BackPressListener())
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 这里是处理点击弹窗空白区域。点击事件传递给弹窗下方的Activity
        val enent:MotionEvent = ev
        // 获取当前弹窗的Activity
        var acitivity:Activity? = null
        if(context is Activity){
            acitivity = context as Activity
        }
        // Whenever the context is an Activity, every touch goes to the Activity and the popup's
        // own dispatch is skipped.
        return if(acitivity != null){
            // 直接调用Activity的点击事件响应
            acitivity.dispatchTouchEvent(enent)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }
}
