package com.eltarix.yfb.Utils

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    /**
     * Null views and clicks rejected by clickEnable never reach onLazyClick.
     */
    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) onLazyClick(v)
    }

    fun onLazyClick(v: View)

}
