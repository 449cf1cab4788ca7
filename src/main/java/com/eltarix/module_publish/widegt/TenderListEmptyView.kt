package com.eltarix.module_publish.widegt

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.eltarix.module_publish.R

/**
 * Shows a loading GIF for up to 6 seconds, then swaps it for the empty-data tip.
 */
class TenderListEmptyView : LinearLayout {

    private var inflate: View? = null
    private var emptyContainer: ConstraintLayout? = null
    private var loadingContainer: LinearLayout? = null
    private var textView: TextView? = null
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        inflate = LayoutInflater.from(context).inflate(
            R.layout.layout_tender_list_empty_view,
            this, true
        )
        initView()
    }

    private fun initView() {
        // The layout must contain these ids with these view types, or the casts fail.
        emptyContainer = inflate!!.findViewById<View>(R.id.empty_container) as ConstraintLayout
        loadingContainer = inflate!!.findViewById<View>(R.id.loading_container) as LinearLayout
        textView = inflate!!.findViewById<View>(R.id.tv_tip) as TextView
        Glide.with(this).asGif().load(R.drawable.loading)
            .into(inflate!!.findViewById<View>(R.id.loading) as ImageView)

        //开启倒计时6s
        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                //loading结束展示空数据提示
                emptyContainer!!.visibility = VISIBLE
                loadingContainer!!.visibility = GONE
                countDownTimer!!.cancel()
            }
        }.start()
    }

    fun setEmptyTv(text: String?) {
        textView!!.text = text
    }

    fun timerFinish(){
        // Calls onFinish directly to show the empty tip now. The cancel inside it also stops the
        // pending timer, so the swap does not fire a second time.
        countDownTimer!!.onFinish()
    }
}
