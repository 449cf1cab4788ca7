package com.eltarix.moudle_search.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.clickWithTrigger

class LookExamplePopup(context: Context) : BottomPopupView(context) {
	override fun getImplLayoutId(): Int {
		return R.layout.popup_look_example
	}

	override fun onCreate() {
		super.onCreate()
		// The close icon is the only control wired here, and it only dismisses.
		findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
			dismiss()
		}
	}
}
