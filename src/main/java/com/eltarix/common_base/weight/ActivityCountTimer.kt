package com.eltarix.common_base.weight

import android.os.CountDownTimer
import android.view.View

class ActivityCountTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    // 注:如非特殊需要可以采用LiveData传递
    private val count_down_view: AbsCountDownView?,
    /**
     * Gets gone.
     * 项目中可能存在这样一种需求，如果倒计时结束依旧显示0，所以在gone=false时，显示结束的0
     * 各个项目可以根据实际需要自定义自己的如何显示以及后续处理
     *
     * @return true的时候就是隐藏此view
     */
    val gone: Boolean = true
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // hour is the total hours, not hours within the day. For example, 90,061,500 ms gives day
        // 1, hour "25", minute "01", second "01" and tenth 5.
        val day = millisUntilFinished / (1000 * 60 * 60 * 24) // 总天数
        val hour =
            millisUntilFinished / (1000 * 60 * 60) // 总小时数
        val minute =
            millisUntilFinished % (1000 * 60 * 60) / (1000 * 60) // 取出分钟
        val second =
            millisUntilFinished % (1000 * 60) / 1000 // 取出秒
        val mistime = millisUntilFinished % 1000 / 100
        // With no view, or a detached one, the timer cancels itself, and onFinish is then not
        // called.
        if (this.count_down_view != null && this.count_down_view.isAttachedToWindow) {
            this.count_down_view.countDown(
                day.toString(),
                String.format("%02d", hour),
                String.format("%02d", minute),
                String.format("%02d", second),
                mistime.toString()
            )
        } else {
            //如果已经解绑，则取消计时
            cancel()
        }
    }

    override fun onFinish() {
        if (this.count_down_view != null) {
            if (this.gone) {
                this.count_down_view.visibility = View.GONE
            } else { //结束也应该显示0
                // Matches the tick format so the final frame reads zero.
                this.count_down_view.countDown("0", "00", "00", "00", "0")
            }
        }
    }
}
