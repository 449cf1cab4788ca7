package com.sytenia.business.weight

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.noober.background.view.BLTextView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class SubWordsGuideHintPop(context: Context, val topDistance: Int) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.sub_words_guide_hint_pop
    }

    override fun onCreate() {
        super.onCreate()
        // topDistance is a pixel margin that pushes the background image down from the top of the
        // screen.
        val lp = findViewById<ImageView>(R.id.iv_bg).layoutParams as? ViewGroup.MarginLayoutParams
        lp?.topMargin = topDistance
        // Assigning the params back requests a new layout so the changed margin takes effect.
        findViewById<ImageView>(R.id.iv_bg).layoutParams = lp

        findViewById<BLTextView>(R.id.tv_know)?.clickWithTrigger {
            this.dismiss()
        }
    }


}
